/*
 * AdManager reports a shown ad's display, clicks, earnings and end through these methods.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;

import net.ralrilor.cleaner.configv2.data.AdModel;

/**
 * Hears the display of an ad shown by AdManager.
 */
public interface AdShowCallback {
    /**
     * The shown ad was clicked.
     */
    void onAdClicked(AdModel adModel);

    void onAdShown(AdModel adModel);

    /**
     * The ad was closed, failed to show, or there was none to show.
     */
    void onAdClosed();

    /**
     * adValue carries the Google Mobile Ads amount and currency the ad earned.
     */
    void onAdPaid(AdValue adValue);
}
