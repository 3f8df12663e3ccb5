/*
 * Injects HomeActivity through Hilt. The constructor registers a context-available listener that
 * injects the activity once. The component manager is built lazily on first use and is shared by
 * generatedComponent and that injection path. getDefaultViewModelProviderFactory wraps the
 * platform factory with Hilt's, so view models obtained through it receive their dependencies.
 */
package net.ralrilor.cleaner.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseHomeActivity extends BasePermissionActivity implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked read in getComponentManager sees a fully built manager
     * from any thread.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    BaseHomeActivity() {
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseHomeActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        // The flag keeps injection to one run even if the listener fires again. Both casts require
        // the runtime object to be a HomeActivity and its component to implement
        // HomeActivityInjector.
        if (!injected) {
            injected = true;
            ((HomeActivityInjector) generatedComponent()).inject((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
