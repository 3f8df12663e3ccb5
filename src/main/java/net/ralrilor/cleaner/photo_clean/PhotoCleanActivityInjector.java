/*
 * Implemented by the Hilt component; PhotoCleanActivity casts generatedComponent() to it inside
 * inject().
 */
package net.ralrilor.cleaner.photo_clean;

/**
 * Called once per activity, as soon as PhotoCleanActivity has a context; sets its eventLogger.
 */
public interface PhotoCleanActivityInjector {
    void inject(PhotoCleanActivity target);
}
