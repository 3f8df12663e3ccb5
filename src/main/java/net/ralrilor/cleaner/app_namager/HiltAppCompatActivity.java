/*
 * Base activity that fills an AppManagerActivity's injected fields through Hilt before the
 * subclass's onCreate body runs. The constructor registers a context-available listener, and that
 * listener calls inject. inject takes the component from a lazily created ActivityComponentManager
 * and passes this activity to AppManagerInjector.inject. The default view-model factory is wrapped
 * by Hilt's activity factory, so both lazy view models in the subclass are built through it.
 */
package net.ralrilor.cleaner.app_namager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import gd.AbstractDeleteActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAppCompatActivity extends AbstractDeleteActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltAppCompatActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltAppCompatActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked creation: the volatile read skips the lock once the manager exists, and the
   * lock stops two threads from building separate managers.
   */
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

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated listener call does nothing. The cast
      // requires this object to be an AppManagerActivity.
      injected = true;
      ((AppManagerInjector) generatedComponent()).inject((AppManagerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
