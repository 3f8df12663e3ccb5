/* Stand-in for Google Mobile Ads (not served here), not the app's code: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.StandIn;
import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads for one ad unit; each loadAd delivers one ad, or the failure. */
public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request is ignored in this stub, and the ad is made locally from the unit id unless
     * checkAdUnit reports an error, unlike the SDK, which sends the request over the network.
     */
    public void loadAd(AdRequest adRequest) {
        StandIn.post(() -> {
            LoadAdError error = StandIn.checkAdUnit(adUnitId);
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            NativeAd nativeAd = new NativeAd(context, adUnitId, adListener);
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(nativeAd);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
