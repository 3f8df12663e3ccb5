/*
 * Assigns the event logger to a CleanResultActivity by writing its public field directly.
 */
package net.ralrilor.cleaner.common;

import analytics.EventLogger;

public final class ActivityEventLoggerInjector {
  public static void setEventLogger(CleanResultActivity activity, EventLogger eventLogger) {
    activity.eventLogger = eventLogger;
  }
}
