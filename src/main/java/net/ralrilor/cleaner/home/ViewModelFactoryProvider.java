/*
 * Deferred supplier of the activity's default view model factory for HomeActivity's ViewModelLazy.
 * For HomeActivity it returns BaseHomeActivity's Hilt-wrapped factory, and it is called only when
 * the view model is first accessed.
 */
package net.ralrilor.cleaner.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
