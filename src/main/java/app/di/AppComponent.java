/*
 * Builds every shared service once, lazily, inside synchronized getters on this component. The
 * same instances go to the application, to each activity and to each view model. The Hilt runtime
 * walks down from here. retainedComponentBuilder gives a retained component, whose
 * activityComponentBuilder gives an ActivityComponentImpl for one activity. That component's
 * factory in turn builds ViewModelComponentImpl. Activities receive only the shared EventLogger.
 * View models are new on each request but are built from the same shared services.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.Configuration;

import app.ads.AdHttpUseCase;
import app.cache.ApplicationCacheModelMapper;
import app.cleaner.PreferencesHelper;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import analytics.EventLogger;

import net.ralrilor.cleaner.BeaverApplication;
import net.ralrilor.cleaner.config.ConfigCache;
import net.ralrilor.cleaner.config.ConfigRepository;
import net.ralrilor.cleaner.config.ConfigViewModel;
import net.ralrilor.cleaner.config.ConfigViewModelProvider;
import net.ralrilor.cleaner.splash.SplashActivity;
import net.ralrilor.cleaner.splash.SplashActivityFields;
import net.ralrilor.cleaner.splash.SplashActivityInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Factory;

/**
 * Hand-written component graph in place of the one Hilt's compiler would generate: the singleton
 * component (this class) with the activity-retained, activity and view-model components that
 * hilt-android's ActivityComponentManager and DefaultViewModelFactories ask for.
 *
 * An activity is injected through its XInjector interface on
 * {@link ActivityComponentImpl}; a view model is one entry of {@link #viewModelProviders()}, keyed by
 * the name its key class gives and created with the constructor arguments it declares.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * Context for the default shared preferences, the storage scanner and the view models that
     * take the application.
     */
    private final Application application;

    /**
     * Null until first asked for; each getter below creates its object once and returns that
     * object afterwards. All getters lock this component. Java locks are reentrant, so one getter
     * can call another, as configRepository does.
     */
    private EventLogger eventLogger;
    private Gson gson;
    private Configuration workConfiguration;
    private PreferencesHelper preferencesHelper;
    private ConfigCache configCache;
    private ConfigRepository configRepository;
    private ApplicationCacheModelMapper applicationCacheModelMapper;
    private gd.StorageScanner storageScanner;

    AppComponent(Application application) {
        this.application = application;
    }

    /** Sets the application's injected fields (BeaverApplication's config, workConfiguration, eventLogger). */
    void injectApplication(GeneratedApplication app) {
        // Throws ClassCastException for any GeneratedApplication that is not a BeaverApplication.
        BeaverApplication application = (BeaverApplication) app;
        // AdHttpUseCase, the repository's HTTP client, builds its request queue from
        // BeaverApplication's instance when its class loads, so the instance is published first
        // (BeaverApplication.onCreate publishes the same one again).
        BeaverApplication.Companion.setInstance(application);
        // configRepository builds gson, configCache (and with it preferencesHelper) and
        // eventLogger along the way. The eventLogger set below is therefore the same one the
        // repository holds.
        application.config = configRepository();
        application.workConfiguration = workConfiguration();
        application.eventLogger = eventLogger();
    }

    // ---- singletons ----

    public synchronized EventLogger eventLogger() {
        if (eventLogger == null) {
            eventLogger = new EventLogger();
        }
        return eventLogger;
    }

    public synchronized Gson gson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public synchronized Configuration workConfiguration() {
        if (workConfiguration == null) {
            // WorkManager then logs from INFO level up.
            workConfiguration = new Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build();
        }
        return workConfiguration;
    }

    public synchronized PreferencesHelper preferencesHelper() {
        if (preferencesHelper == null) {
            // One PreferencesHelper over the app's default shared preferences, wrapped for Rx, is
            // shared by every view model and the config cache.
            preferencesHelper = new PreferencesHelper(RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(application)));
        }
        return preferencesHelper;
    }

    public synchronized ConfigCache configCache() {
        if (configCache == null) {
            // Shares its Gson with the repository and its PreferencesHelper with the view models.
            configCache = new ConfigCache(preferencesHelper(), gson());
        }
        return configCache;
    }

    public synchronized ConfigRepository configRepository() {
        if (configRepository == null) {
            // Takes the shared gson, configCache and eventLogger, along with AdHttpUseCase's own
            // shared instance.
            configRepository = new ConfigRepository(application, gson(), AdHttpUseCase.instance, configCache(), eventLogger());
        }
        return configRepository;
    }

    public synchronized ApplicationCacheModelMapper applicationCacheModelMapper() {
        if (applicationCacheModelMapper == null) {
            applicationCacheModelMapper = new ApplicationCacheModelMapper();
        }
        return applicationCacheModelMapper;
    }

    public synchronized gd.StorageScanner storageScanner() {
        if (storageScanner == null) {
            // One scanner serves AppViewModel, FastCleanViewModel and CleanResultViewModel.
            storageScanner = new gd.StorageScanner(application);
        }
        return storageScanner;
    }

    // ---- view models ----

    /** Every injected view model, keyed by its class name (the names its key classes give). */
    Map<String, Provider<ViewModel>> viewModelProviders() {
        // A new map on each call. Each provider makes a new view model on every get, while the
        // services it passes in are the shared ones. Keys come from each view model's key class;
        // if two entries gave the same key, only the later provider would remain.
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put(ConfigViewModelProvider.key(), () -> new ConfigViewModel(application, configRepository()));
        map.put(net.ralrilor.cleaner.home.HomeViewModelKeyProvider.getKey(),
                () -> new net.ralrilor.cleaner.home.HomeViewModel(preferencesHelper(), configRepository()));
        map.put(net.ralrilor.cleaner.app_namager.AppManagerViewModelKey.className(),
                () -> new net.ralrilor.cleaner.app_namager.AppManagerViewModel(application, applicationCacheModelMapper(), preferencesHelper()));
        map.put(net.ralrilor.cleaner.app_namager.AppViewModelKey.className(),
                () -> new net.ralrilor.cleaner.app_namager.AppViewModel(application, preferencesHelper(), storageScanner()));
        map.put(net.ralrilor.cleaner.home.FileViewModelKeyProvider.getKey(),
                () -> new net.ralrilor.cleaner.home.FileViewModel(preferencesHelper()));
        // This key is the plain class name, read straight from the class.
        map.put(net.ralrilor.cleaner.photo_clean.PhotoCleanActivityViewModel.class.getName(),
                () -> new net.ralrilor.cleaner.photo_clean.PhotoCleanActivityViewModel(application, preferencesHelper()));
        map.put(net.ralrilor.cleaner.fast_clean.FastCleanViewModelProvider.key(),
                () -> new net.ralrilor.cleaner.fast_clean.FastCleanViewModel(preferencesHelper(), storageScanner()));
        // CommonFileViewModel takes no services.
        map.put(gd.ViewModelNameProvider.getViewModelName(),
                () -> new net.ralrilor.cleaner.file.CommonFileViewModel());
        map.put(net.ralrilor.cleaner.common.CleanResultViewModelKeyProvider.getViewModelKey(),
                () -> new net.ralrilor.cleaner.common.CleanResultViewModel(preferencesHelper(), storageScanner()));
        return map;
    }

    // ---- components below the singleton one ----

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A fresh builder on each call; its build takes no inputs.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponent build() {
                // A new retained component on every build. It holds its own lifecycle but shares
                // this component's singletons.
                return new RetainedComponentImpl();
            }
        };
    }

    final class RetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * One ActivityRetainedLifecycle per retained component, made through Hilt's lifecycle
         * factory and returned by getActivityRetainedLifecycle.
         */
        private final ActivityRetainedLifecycle lifecycle =
                (ActivityRetainedLifecycle) ((Factory<?>) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity must be set before build; otherwise the component gets null.
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Each build makes a new activity component bound to the activity set last.
                    return new ActivityComponentImpl(activity);
                }
            };
        }
    }

    final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            SplashActivityInjector,
            net.ralrilor.cleaner.photo_clean.PhotoCleanActivityInjector,
            net.ralrilor.cleaner.fast_clean.FastCleanActivityInjector,
            net.ralrilor.cleaner.app_namager.AppManagerInjector,
            net.ralrilor.cleaner.common.CleanResultActivityInjector,
            net.ralrilor.cleaner.home.HomeActivityInjector {
        /**
         * Kept from the builder; the inject methods below reach their activity through their
         * argument.
         */
        final Activity activity;

        ActivityComponentImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void inject(net.ralrilor.cleaner.home.HomeActivity homeActivity) {
            // Every activity gets the one shared EventLogger, each through its own injector
            // helper; PhotoCleanActivity has its field set directly.
            net.ralrilor.cleaner.home.EventLoggerInjector.setEventLogger(homeActivity, eventLogger());
        }

        @Override
        public void inject(net.ralrilor.cleaner.common.CleanResultActivity cleanResultActivity) {
            net.ralrilor.cleaner.common.ActivityEventLoggerInjector.setEventLogger(cleanResultActivity, eventLogger());
        }

        @Override
        public void inject(net.ralrilor.cleaner.app_namager.AppManagerActivity appManagerActivity) {
            net.ralrilor.cleaner.app_namager.EventLoggerInjector.injectEventLogger(appManagerActivity, eventLogger());
        }

        @Override
        public void inject(net.ralrilor.cleaner.fast_clean.FastCleanActivity fastCleanActivity) {
            net.ralrilor.cleaner.fast_clean.FastCleanActivityInjection.setEventLogger(fastCleanActivity, eventLogger());
        }

        @Override
        public void inject(net.ralrilor.cleaner.photo_clean.PhotoCleanActivity photoCleanActivity) {
            photoCleanActivity.eventLogger = eventLogger();
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            SplashActivityFields.setEventLogger(splashActivity, eventLogger());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Only the key names are passed here. They tell the factory which view models are
            // injected, and the providers themselves are read later through
            // ViewModelComponentImpl.
            Set<String> keys = viewModelProviders().keySet();
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    // The SavedStateHandle is not kept, so no view model here receives one; none
                    // of the constructors in viewModelProviders takes one.
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // A new view-model component for each build, with no state of its own.
                    return new ViewModelComponentImpl();
                }
            });
        }
    }

    final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Rebuilds the provider map on each call, so it holds the same keys that were given to
            // the factory above.
            return viewModelProviders();
        }
    }
}
