/* Stand-in for Google Mobile Ads (not served here), not the app's code: only the members the app calls. */
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

/** Shared parts of the stand-in: the main-thread hand-off and the ad unit check. */
public final class StandIn {
    public static final String TAG = "Ads";
    public static final String DOMAIN = "com.google.android.gms.ads";

    private static Handler handler;

    private StandIn() {
    }

    /** Runs the task on the main thread later, as the SDK's callbacks arrive. */
    public static synchronized void post(Runnable task) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }

    /** Any non-blank ad unit id loads; a blank one fails as the SDK does. */
    public static LoadAdError checkAdUnit(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(1, "Invalid ad unit ID.", DOMAIN);
        }
        return null;
    }
}
