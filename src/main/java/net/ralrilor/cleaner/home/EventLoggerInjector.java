/*
 * Sets the eventLogger field of the given HomeActivity directly, with no null check.
 */
package net.ralrilor.cleaner.home;

import analytics.EventLogger;

public final class EventLoggerInjector {
    public static void setEventLogger(HomeActivity instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
