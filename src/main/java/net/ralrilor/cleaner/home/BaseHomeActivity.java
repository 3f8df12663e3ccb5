package net.ralrilor.cleaner.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets up dependency injection for HomeActivity: a single lazily created component manager and
 * one-time injection.
 */
public abstract class BaseHomeActivity extends BasePermissionActivity implements ya.b_2 {
    private final Object componentLock = new Object();
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private boolean injected = false;

    BaseHomeActivity() {
        // Registered in the constructor, before any lifecycle callback can run.
        setupInjection();
    }

    private void setupInjection() {
        q(new c.b_2() {
            @Override
            public void a(Context context) {
                BaseHomeActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Volatile field plus a lock and a second null check ensure one manager is created even
        // with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wa.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        // The flag stops a second injection if the callback fires again.
        if (!injected) {
            injected = true;
            ((HomeActivityInjector) d()).inject((HomeActivity) ya.c_2.a(this));
        }
    }
}
