/*
 * Supplies a ViewModelProvider factory for ViewModelLazy. Each invoke asks the activity for its
 * default factory, which in HiltBaseActivity subclasses is the Hilt-wrapped one, and it fails the
 * non-null check if the activity returns none.
 */
package net.ralrilor.cleaner.common;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;

        public DefaultViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

    @Override
    public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }
