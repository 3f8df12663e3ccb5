/*
 * Lets the generated component fill a SplashActivity's injected fields.
 */
package net.ralrilor.cleaner.splash;

public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
