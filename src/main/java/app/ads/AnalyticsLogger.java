/*
 * One shared instance that wraps an EventLogger of its own, separate from the one AppComponent
 * injects.
 */
package app.ads;

import analytics.EventLogger;

/**
 * App-wide event logger for code that has no injected EventLogger (the splash screen); events go
 * to the same app log.
 */
public final class AnalyticsLogger {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private final EventLogger eventLogger = new EventLogger();

    private AnalyticsLogger() {
    }

    /**
     * Always logs without parameters, so the line is the bare name.
     */
    public final void logEvent(String name) {
        eventLogger.logEvent(name, null);
    }
}
