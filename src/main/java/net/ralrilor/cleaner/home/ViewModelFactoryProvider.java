package net.ralrilor.cleaner.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the activity's default factory on demand. For BaseHomeActivity subclasses that is the
 * factory returned by its override.
 */
public final class ViewModelFactoryProvider extends zb.r_2<ViewModelProvider.Factory> implements yb.a_2<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory b() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        zb.q_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
