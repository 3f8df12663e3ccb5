package net.ralrilor.cleaner.splash;

import analytics.EventLogger;

/**
 * Static setter for adHelper. Each call overwrites any value already assigned.
 */
public final class SplashActivityFields {
    public static void setAdHelper(SplashActivity instance, EventLogger adHelper) {
        instance.adHelper = adHelper;
    }
}
