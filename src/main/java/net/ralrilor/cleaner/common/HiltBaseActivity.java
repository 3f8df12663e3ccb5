/*
 * Base class for Hilt-injected ad activities. The constructor registers a listener so that, once a
 * context is available, inject asks the lazily created ActivityComponentManager for the generated
 * component and injects this instance as a CleanResultActivity. The default view model factory is
 * wrapped by Hilt's activity factory.
 */
package net.ralrilor.cleaner.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.BaseAdActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends BaseAdActivity implements GeneratedComponentManager {
   /**
    * Built at most once by double-checked locking: the volatile field makes the finished manager
    * visible to other threads, and the lock lets only one thread create it.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object lock = new Object();
   private boolean injected = false;

   HiltBaseActivity() {
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltBaseActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      // The flag makes injection happen only once; repeated calls do nothing.
      if (!this.injected) {
         this.injected = true;

         ((CleanResultActivityInjector) this.generatedComponent()).inject((CleanResultActivity) UnsafeCasts.unsafeCast(this));

      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
