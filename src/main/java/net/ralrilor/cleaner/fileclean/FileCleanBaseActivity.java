/*
 * Supplies the dependency component and the view-model factory to its subclass. The component
 * manager is created lazily on first use and then reused, and generatedComponent forwards to it.
 * Overriding the default factory routes every ViewModelLazy in the subclass through the wrapped
 * factory.
 */
package net.ralrilor.cleaner.fileclean;

import androidx.lifecycle.ViewModelProvider;

import gd.AbstractDeleteActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Gives FileCleanActivity its activity component, built on demand, so its view models are created
 * through the Hilt view-model factory. The screen has no injected fields.
 */
public abstract class FileCleanBaseActivity extends AbstractDeleteActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the fully built manager visible to other threads once it is assigned, which
     * the unlocked first check depends on.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Package-private, so only classes in this package can extend it.
     */
    FileCleanBaseActivity() {
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field, so only one component manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply another manager. The locking means it is called at most
     * once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so FileViewModel gets its injected PreferencesHelper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
