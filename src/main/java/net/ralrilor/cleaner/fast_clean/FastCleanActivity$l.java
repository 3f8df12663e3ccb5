package net.ralrilor.cleaner.fast_clean;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity's ViewModelStore, so CommonFileViewModel lives as long as this activity.
 */
public final class FastCleanActivity$l extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public FastCleanActivity$l(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    final ComponentActivity activity;
}
