/*
 * Assigns an EventLogger into FastCleanActivity's public field, which getEventLogger needs set.
 */
package net.ralrilor.cleaner.fast_clean;

import analytics.EventLogger;

public final class FastCleanActivityInjection {
  public static void setEventLogger(FastCleanActivity target, EventLogger eventLogger) {
    target.eventLogger = eventLogger;
  }
}
