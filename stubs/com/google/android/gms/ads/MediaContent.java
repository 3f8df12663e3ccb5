/* Stand-in for Google Mobile Ads (not served here), not the app's code: only the members the app calls. */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();

    float getAspectRatio();
}
