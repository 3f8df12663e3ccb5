/*
 * Ties ad display to one activity. Every request goes through AdManager with this activity, and
 * every load callback checks isGone before showing anything. An interstitial either hands onDone
 * to showAd or runs onDone itself. It runs it itself at once for a placement without an ad unit,
 * and after the load when the load fails or the activity has gone. Native ads have no follow-up;
 * they appear in their container when loaded.
 */
package app.ads;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import app.cleaner.UiExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.ralrilor.cleaner.ads.InterAdLoadingDialog;
import net.ralrilor.cleaner.configv2.data.AdModel;

/**
 * A screen's ads: its native ad, and the interstitials it shows before moving on.
 */
public final class AdHolder {
    /**
     * How long a screen waits for an interstitial that is not loaded yet.
     */
    public static final int INTER_TIMEOUT_SEC = 5;
    /**
     * Passed as the timeout of each native request, as INTER_TIMEOUT_SEC is for interstitials.
     */
    public static final int NATIVE_TIMEOUT_SEC = 10;

    private final AppCompatActivity activity;

    public AdHolder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads finish after the call has returned, so callbacks test this to avoid showing an ad on
     * an activity that is finishing or destroyed.
     */
    private boolean isGone() {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Shows the interstitial of the placement, then runs onDone whether an ad showed or not. An
     * ad not loaded yet is waited for, behind the loading dialog when showLoading is set.
     */
    public void showInterstitial(long placementId, boolean showLoading, Function0<Unit> onDone) {
        AdManager adManager = AdManager.INSTANCE;
        // AdPlacementManager gives null for unknown ids as well as disabled ones, so both go
        // straight to onDone.
        if (AdPlacementManager.INSTANCE.getAdUnitId(placementId) == null) {
            // A disabled placement shows nothing and keeps no one waiting.
            onDone.invoke();
            return;
        }
        // A ready ad is shown at once, with no loading dialog and no new request.
        if (adManager.isInterstitialReady(placementId)) {
            adManager.showAd(activity, placementId, AdModel.AD_TYPE_INTER, null, null, null, onDone);
            return;
        }
        InterAdLoadingDialog loadingDialog = showLoading ? new InterAdLoadingDialog() : null;
        if (loadingDialog != null) {
            UiExtensions.showDialogFragment(loadingDialog, activity.getSupportFragmentManager(), "InterAdLoadingDialog");
        }
        // The dialog is dismissed first in both outcomes, so it never outlives the request.
        adManager.requestAd(activity, placementId, AdModel.AD_TYPE_INTER, INTER_TIMEOUT_SEC, (loaded, msg) -> {
            if (loadingDialog != null) {
                UiExtensions.dismissSafely(loadingDialog);
            }
            // Example: an ad that finishes loading after the user has left finds isGone true. It
            // is not shown, and onDone still runs.
            if (loaded && !isGone()) {
                adManager.showAd(activity, placementId, AdModel.AD_TYPE_INTER, null, null, null, onDone);
            } else {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    public void showInterstitial(long placementId, Function0<Unit> onDone) {
        showInterstitial(placementId, true, onDone);
    }

    /**
     * Default-argument form: bit 1 of mask leaves showLoading at its default, true.
     */
    public static void showInterstitial(AdHolder holder, long placementId, boolean showLoading, Function0<Unit> onDone, int mask, Object marker) {
        // Example: mask 2 with showLoading false still shows the dialog (true); mask 0 passes
        // false through.
        holder.showInterstitial(placementId, (mask & 2) != 0 || showLoading, onDone);
    }

    /**
     * Loads the native ad of the placement and shows it in the container with the layout. Without
     * a container or layout nothing is loaded.
     */
    public void showNative(long placementId, FrameLayout container, int layoutRes) {
        // 0 is never a valid resource id, so it stands for no layout.
        if (container == null || layoutRes == 0) {
            return;
        }
        AdManager adManager = AdManager.INSTANCE;
        adManager.requestAd(activity, placementId, AdModel.AD_TYPE_NATIVE, NATIVE_TIMEOUT_SEC, (loaded, msg) -> {
            if (loaded && !isGone()) {
                // A native ad leads nowhere after showing, so its done callback does nothing.
                adManager.showAd(activity, placementId, AdModel.AD_TYPE_NATIVE, container, layoutRes, null,
                        () -> Unit.INSTANCE);
            }
            return Unit.INSTANCE;
        });
    }
}
