package net.ralrilor.cleaner.app_namager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the factory for the AppManagerViewModel lazy. It returns the activity's default
 * factory, which HiltAppCompatActivity wraps for injected view models.
 */
public final class AppManagerActivity$f extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity $this_viewModels;
    
    public AppManagerActivity$f(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity $this$defaultViewModelProviderFactory_u24default = this.$this_viewModels;
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this$defaultViewModelProviderFactory_u24default.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
