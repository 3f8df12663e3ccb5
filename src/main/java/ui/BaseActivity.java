/*
 * Gives every screen an AdHolder and asks it to fill the native ad slot after the subclass's
 * onCreate. Subclasses override the three getters to choose the container, layout and placement.
 * The defaults are a null container, layout 0 and DEFAULT_NATIVE_PLACEMENT_ID.
 */
package ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHolder;

/**
 * Base of the app's screens. A screen that gives an ad container and a native-ad layout gets the
 * native ad of its placement there once its own onCreate has set the content.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Native placement of screens that name none of their own.
     */
    public static final long DEFAULT_NATIVE_PLACEMENT_ID = 1776868223562813440L;

    /**
     * Built with this activity and kept for its life; subclasses reach it through getAdHolder.
     */
    private final AdHolder adHolder = new AdHolder(this);

    /**
     * The frame the native ad goes into; null means the screen shows no native ad.
     */
    public FrameLayout getAdContainer() {
        return null;
    }

    /**
     * Layout of the native ad, its root a NativeAdView; 0 means none.
     */
    public int getAdLayoutRes() {
        return 0;
    }

    public long getAdPlacementId() {
        return DEFAULT_NATIVE_PLACEMENT_ID;
    }

    public AdHolder getAdHolder() {
        return adHolder;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate, so the container it returns already
        // belongs to the content that was set.
        adHolder.showNative(getAdPlacementId(), getAdContainer(), getAdLayoutRes());
    }
}
