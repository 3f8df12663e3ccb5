/*
 * Deferred supplier of the activity's ViewModelStore for ViewModelLazy. The store is read at first
 * view model access instead of during construction, before the activity is attached and its store
 * can be obtained.
 */
package net.ralrilor.cleaner.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
