package net.ralrilor.cleaner.fast_clean;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory to create FastCleanViewModel; a null factory throws
 * here.
 */
public final class FastCleanActivity$i extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public FastCleanActivity$i(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue((Object) defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    final ComponentActivity activity;
}
