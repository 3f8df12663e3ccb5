/* Stand-in for Google Mobile Ads (not served here), not the app's code: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.StandIn;

public final class MobileAds {
    private MobileAds() {
    }

    /** Completes on the main thread, after the caller's code has returned. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(StandIn.TAG, "initialize " + context.getPackageName());
        InitializationStatus status = new InitializationStatus() {
        };
        StandIn.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(status);
            }
        });
    }
}
