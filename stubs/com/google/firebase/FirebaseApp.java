/*
 * Stand-in for com.google.firebase.FirebaseApp (Firebase is not served here); not the app's code.
 * Plain: it keeps the one default app per process.
 */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    /** Creates the default app on the first call and returns it; later calls return the same one. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                // Created with no options at all, where Firebase reads them from the app's
                // resources and returns null when none are found.
                defaultApp = new FirebaseApp();
                Log.i("FirebaseApp", "Default FirebaseApp initialized for " + app.getPackageName());
            }
            return defaultApp;
        }
    }

    /** The default app; throws when initializeApp has not run in this process, as Firebase does. */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }
}
