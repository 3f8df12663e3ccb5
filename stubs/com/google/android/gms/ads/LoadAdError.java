/* Stand-in for Google Mobile Ads (not served here), not the app's code: only the members the app calls. */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
