/* Stand-in for Google Mobile Ads (not served here), not the app's code: only the members the app calls. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.internal.StandIn;

/**
 * A loaded native ad: the stand-in's test creative for its ad unit. Its impression (first bind to
 * a NativeAdView) reports the paid value; clicks on its views reach the loader's AdListener.
 */
public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private final Image icon;
    private final MediaContent mediaContent;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;

    public NativeAd(Context context, String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.icon = new Image() {
            // Icon and main image are plain colour fills here, unlike the SDK, which gives the
            // creative's own images.
            private final Drawable drawable = new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4));

            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
        Drawable mainImage = new ColorDrawable(Color.rgb(0xDD, 0xE6, 0xF5));
        this.mediaContent = new MediaContent() {
            @Override
            public Drawable getMainImage() {
                return mainImage;
            }

            @Override
            public float getAspectRatio() {
                return 16f / 9f;
            }
        };
    }

    public String getHeadline() {
        // Headline, body and call to action are fixed text here, where the SDK gives the
        // creative's own.
        return "Test Ad";
    }

    public String getBody() {
        return "Native ad of " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Called by NativeAdView when the ad is bound; only the first time counts. */
    public void recordImpression() {
        if (impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        Log.i(StandIn.TAG, "NativeAd shown: " + adUnitId);
        StandIn.post(() -> {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
            }
        });
    }

    /** Called by NativeAdView when one of the ad's views is clicked. */
    public void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
