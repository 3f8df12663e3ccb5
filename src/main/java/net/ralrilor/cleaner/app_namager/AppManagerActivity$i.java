package net.ralrilor.cleaner.app_namager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, which scopes CommonFileViewModel to the activity and
 * keeps it across configuration changes.
 */
public final class AppManagerActivity$i extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $this_viewModels;
    
    public AppManagerActivity$i(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }
    
    @Override
    public final ViewModelStore invoke() {
        ComponentActivity $this$viewModelStore_u24default = this.$this_viewModels;
        ViewModelStore viewModelStore = $this$viewModelStore_u24default.getViewModelStore();
        return viewModelStore;
    }
}
