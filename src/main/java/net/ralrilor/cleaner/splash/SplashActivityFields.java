package net.ralrilor.cleaner.splash;

import analytics.EventLogger;

/**
 * Static setter for eventLogger. Each call overwrites any value already assigned.
 */
public final class SplashActivityFields {
    public static void setEventLogger(SplashActivity instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
