/*
 * Adds an entry interstitial on top of BaseActivity's native ad and points the native slot at
 * getInterAdUnitId(). The super call requests the native ad first, then the interstitial follows
 * if all three conditions hold.
 */
package ui;

import android.os.Bundle;

import kotlin.Unit;

/**
 * Base of screens with their own ad placements: the native ad goes to getInterAdUnitId()'s
 * placement, and on entry the interstitial of getInterAdUnitIdOrNull() shows when
 * shouldShowInterAd() says so.
 */
public abstract class BaseAdActivity extends BaseActivity {

    public boolean shouldShowInterAd() {
        return true;
    }

    public abstract long getInterAdUnitId();

    /**
     * Interstitial placement shown on entry; null means none.
     */
    public Long getInterAdUnitIdOrNull() {
        return null;
    }

    @Override
    public long getAdPlacementId() {
        // The native ad uses the interstitial unit id rather than the default placement.
        return getInterAdUnitId();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Long interPlacementId = getInterAdUnitIdOrNull();
        // Only a fresh start shows the interstitial, not a recreation after rotation.
        if (savedInstanceState == null && interPlacementId != null && shouldShowInterAd()) {
            // The callback passed returns at once without further work.
            getAdHolder().showInterstitial(interPlacementId, () -> Unit.INSTANCE);
        }
    }
}
