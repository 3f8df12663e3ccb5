/*
 * Gives hilt-android's runtime the application-level component through generatedComponent. That
 * call delegates to an ApplicationComponentManager, whose supplier builds an AppComponent around
 * this application. onCreate casts that component to AppComponent and injects into the application
 * before it calls the framework's onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application base that hilt-android's runtime asks for the singleton component (what Hilt's
 * compiler would generate as Hilt_BeaverApplication). The component is the hand-written
 * {@link AppComponent}; the application's own fields are injected before its onCreate body runs.
 */
public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // GeneratedApplication.this is the running application, not the anonymous supplier, so
            // the component is built around the app instance.
            return new AppComponent(GeneratedApplication.this);
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppComponent) generatedComponent()).injectApplication(this);
        super.onCreate();
    }
}
