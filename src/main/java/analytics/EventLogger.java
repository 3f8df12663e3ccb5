/*
 * Each event becomes one info-level line under TAG; Log.i is its only output.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Writes the app's analytics events to the app log (tag "EventLogger"), one line per event:
 * the event name, then its parameters when there are any.
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";

    public EventLogger() {
    }

    public final void logEvent(String name, Bundle params) {
        // An empty Bundle logs just the name, the same as null.
        if (params == null || params.isEmpty()) {
            Log.i(TAG, name);
            return;
        }
        StringBuilder line = new StringBuilder(name);
        for (String key : params.keySet()) {
            // Keys come in the Bundle's keySet order and values go through String.valueOf. For
            // example, name "scan" with size=5 gives "scan size=5", and a null value prints as
            // null.
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }

    /**
     * Call form with default arguments: bit 1 of the mask means params was left out.
     */
    public static void logEvent$default(EventLogger logger, String name, Bundle params, int mask, Object marker) {
        // Example: mask 2 drops any params passed, so only the name is logged; mask 0 passes
        // params on unchanged.
        if ((mask & 2) != 0) {
            params = null;
        }
        logger.logEvent(name, params);
    }

    /** The same default-argument call under the name some callers use. */
    public static void logEvent(EventLogger logger, String name, Bundle params, int mask, Object marker) {
        logEvent$default(logger, name, params, mask, marker);
    }
}
