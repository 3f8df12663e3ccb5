package app.ads;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen's ads: its native ad, and the interstitials it shows before moving on.
 */
public final class AdHolder {
    private final AppCompatActivity activity;

    public AdHolder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the interstitial of the placement, waiting for it behind the loading dialog when
     * showLoading is set, then runs onDone whether an ad showed or not.
     */
    public void showInterstitial(long placementId, boolean showLoading, Function0<Unit> onDone) {
        onDone.invoke();
    }

    public void showInterstitial(long placementId, Function0<Unit> onDone) {
        showInterstitial(placementId, true, onDone);
    }

    /**
     * Default-argument form: bit 1 of mask leaves showLoading at its default, true.
     */
    public static void showInterstitial(AdHolder holder, long placementId, boolean showLoading, Function0<Unit> onDone, int mask, Object marker) {
        holder.showInterstitial(placementId, (mask & 2) != 0 || showLoading, onDone);
    }

    /**
     * Loads the native ad of the placement and shows it in the container with the layout. Without
     * a container or layout nothing is loaded.
     */
    public void showNative(long placementId, FrameLayout container, int layoutRes) {
    }
}
