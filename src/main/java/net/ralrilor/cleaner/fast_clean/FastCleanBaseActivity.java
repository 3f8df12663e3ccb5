/*
 * Base activity that sets up dependency injection for FastCleanActivity. A listener added in the
 * constructor calls inject once a context is available, and inject asks the lazily built activity
 * component for an injector and injects this instance. The component manager is created at most
 * once through double-checked locking. View model factories go through the Hilt default activity
 * factory, which wraps the superclass factory.
 */
package net.ralrilor.cleaner.fast_clean;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import gd.AbstractDeleteActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FastCleanBaseActivity extends AbstractDeleteActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
   * once another thread has stored it.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;FastCleanBaseActivity() {
    setupComponentListener();
  }

  private void setupComponentListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
      }

      @Override
      public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
      }

      public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    // The flag makes injection run at most once, even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((FastCleanActivityInjector) generatedComponent()).inject((FastCleanActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }}
