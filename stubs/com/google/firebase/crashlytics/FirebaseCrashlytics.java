/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not served here);
 * not the app's code. Plain: while collection is enabled, uncaught exceptions are written to the
 * log (tag "FirebaseCrashlytics") before the previous handler runs; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private volatile boolean collectionEnabled;
    private boolean handlerInstalled;

    private FirebaseCrashlytics() {
    }

    /** Needs the default FirebaseApp, as the real one does. */
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept only in memory for this instance, while Crashlytics stores the choice so it lasts
        // across launches.
        collectionEnabled = enabled;
        if (enabled && !handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable error) {
                    if (collectionEnabled) {
                        Log.e("FirebaseCrashlytics", "Uncaught exception in " + thread.getName(), error);
                    }
                    if (previous != null) {
                        previous.uncaughtException(thread, error);
                    }
                }
            });
        }
    }
}
