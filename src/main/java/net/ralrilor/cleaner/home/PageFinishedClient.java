/*
 * WebViewClient whose onPageFinished only null-checks its arguments. Installing any client keeps
 * followed links inside the WebView instead of an external browser.
 */
package net.ralrilor.cleaner.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.jvm.internal.Intrinsics;

public final class PageFinishedClient extends WebViewClient {
    PageFinishedClient() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
