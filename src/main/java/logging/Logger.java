/*
 * Thin wrapper over android.util.Log for the app's debug output. The shared instance writes debug
 * lines under the fixed tag. tag hands out small objects bound to another tag, for debug lines and
 * for errors with their stack traces.
 */
package logging;

import android.util.Log;

/**
 * Debug log of the app. Lines go to the app log, under the tag
 * "Cleaner" or under the tag given to {@link #tag(String)}.
 */
public final class Logger {
    public static final String TAG = "Cleaner";
    public static final Logger INSTANCE = new Logger();
    /**
     * A second name for the same object, so both INSTANCE and instance work.
     */
    public static final Logger instance = INSTANCE;

    private Logger() {
    }

    public final void debug(String message) {
        Log.d(TAG, message);
    }

    public final Tagged tag(String tag) {
        // A new Tagged is made on every call; nothing is cached.
        return new Tagged(tag);
    }

    /** Log lines under one tag. */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public final void log(String message) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(message));
        }

        public final void error(Throwable error) {
            // A throwable without a message logs "null" as its text, with the stack trace still
            // attached.
            Log.e(tag, String.valueOf(error.getMessage()), error);
        }
    }
}
