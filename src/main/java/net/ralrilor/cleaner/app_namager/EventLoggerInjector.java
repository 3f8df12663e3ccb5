/*
 * Writes the given EventLogger into the activity's public field, which getEventLogger then
 * returns.
 */
package net.ralrilor.cleaner.app_namager;

import analytics.EventLogger;

public final class EventLoggerInjector {
  public static void injectEventLogger(AppManagerActivity appManagerActivity,
      EventLogger eventLogger) {
    appManagerActivity.eventLogger = eventLogger;
  }
}
