/*
 * Sets the application up when the process starts. onCreate first stores the application in a
 * static field that Companion.getInstance reads, then runs the ContextProvider initializer,
 * registers the LifecycleManager singleton, turns on Crashlytics collection, asks DeviceUseCase
 * for the install referrer, and finally starts TaskScheduler. WorkManager gets its configuration
 * from the workConfiguration field through getWorkManagerConfiguration. If that field is still
 * null when asked, getWorkConfiguration throws.
 */
package net.ralrilor.cleaner;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import app.ads.DeviceUseCase;
import app.di.GeneratedApplication;
import analytics.EventLogger;
import app.scheduler.TaskScheduler;
import androidx.startup.AppInitializer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.ralrilor.cleaner.config.ConfigRepository;
import net.ralrilor.cleaner.util.LifecycleManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Main application class. */
public final class BeaverApplication extends GeneratedApplication implements Configuration.Provider {
  public static final Companion Companion = new Companion(null);
  /**
   * Set at the start of onCreate; before that, getInstance finds null and calls Intrinsics.throwUninitializedPropertyAccessException.
   */
  public static BeaverApplication instance;
  public ConfigRepository config;
  public Configuration workConfiguration;
  public EventLogger eventLogger;
   private int currentStep = -1;

   public final Configuration getWorkConfiguration() {
      Configuration configuration = this.workConfiguration;
      if (configuration == null) {
         // Intrinsics.throwUninitializedPropertyAccessException always throws, so the null
         // assignment after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("workConfiguration");
         configuration = null;
      }

      return configuration;
   }

   private final void initCrashReporting() {
      // FirebaseApp is initialized first because FirebaseCrashlytics.getInstance needs a default
      // FirebaseApp to exist.
      FirebaseApp.initializeApp(this);
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
   }

   private final void registerLifecycleObserver() {
      LifecycleManager manager = LifecycleManager.Companion.getInstance();
      registerActivityLifecycleCallbacks(manager);
      // The same manager object gets both per-activity callbacks and process-wide lifecycle
      // events.
      ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
   }

   private final void startWorker() {
      TaskScheduler.Companion scheduler = TaskScheduler.Companion;
      // In Kotlin's default-argument mask, bit 2 marks the second parameter as defaulted, so the
      // 0L passed here is ignored and the method's own default is used.
      TaskScheduler.start$default(scheduler.getInstance(), this, 0L, 2, null);
      scheduler.getInstance().register(this);
   }

   @Override
   public Configuration getWorkManagerConfiguration() {
      return this.getWorkConfiguration();
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // The instance is stored before any other step, so code run later in onCreate can call
      // Companion.getInstance without it throwing.
      Companion.setInstance(this);
      // initializeComponent runs ContextProvider.create right away, so the static application
      // context is set before lifecycle, crash and scheduler setup.
      AppInitializer.getInstance(this).initializeComponent((Class) ContextProvider.class);
      this.registerLifecycleObserver();
      this.initCrashReporting();
      // FetchAdConfigAction is the callback; when called it ignores its string and calls
      // fetchAdConfig.
      DeviceUseCase.INSTANCE.getInstallReferrer(this, FetchAdConfigAction.INSTANCE);
      this.startWorker();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final BeaverApplication getInstance() {
         BeaverApplication application = BeaverApplication.instance;
         if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            application = null;
         }

         return application;
      }

      public final void setInstance(BeaverApplication application) {
         Intrinsics.checkNotNullParameter(application, "<set-?>");
         BeaverApplication.instance = application;
      }
   }
}
