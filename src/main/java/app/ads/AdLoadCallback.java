package app.ads;

import net.ralrilor.cleaner.configv2.data.AdModel;

/**
 * Hears an ad load of AdManager.
 */
public interface AdLoadCallback {
    /**
     * A request for the slot has started.
     */
    void onAdRequested(AdModel adModel);

    /**
     * The load ended: loaded tells whether the slot now holds an ad, msg says why.
     */
    void onAdFinished(AdModel adModel, boolean loaded, String msg);
}
