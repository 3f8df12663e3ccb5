package net.ralrilor.cleaner.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the activity's ViewModelStore on demand, scoping ViewModels to that activity.
 */
public final class ViewModelStoreProvider extends zb.r_2<ViewModelStore> implements yb.a_2<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore b() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        zb.q_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
