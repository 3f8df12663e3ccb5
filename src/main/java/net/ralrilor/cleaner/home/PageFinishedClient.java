package net.ralrilor.cleaner.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Only checks that its arguments are non-null; adds no work once a page finishes.
 */
public final class PageFinishedClient extends WebViewClient {
    PageFinishedClient() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        zb.q_2.f(view, "view");
        zb.q_2.f(url, "url");
    }
}
