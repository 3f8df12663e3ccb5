/*
 * A BaseViewModel holding a context and a ConfigRepository, both null-checked at construction, so
 * a missing dependency fails when the view model is created.
 */
package net.ralrilor.cleaner.config;

import android.content.Context;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigViewModel extends BaseViewModel {

    private final Context context;
    private final ConfigRepository configRepository;

    public ConfigViewModel(Context context, ConfigRepository configRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        this.context = context;
        this.configRepository = configRepository;
    }
}
