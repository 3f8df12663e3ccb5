/* Stand-in for Google Mobile Ads (not served here), not the app's code: only the members the app calls. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.StandIn;

public class InterstitialAd extends FullScreenAd {
    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /** The result arrives on the main thread after the request. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        StandIn.post(() -> {
            LoadAdError error = StandIn.checkAdUnit(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                // Here a non-blank id always loads; the SDK also fails on network errors or when
                // no ad is available.
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }
}
