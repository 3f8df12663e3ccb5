package net.ralrilor.cleaner.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.adolfodeveloper.deepcleaner.R;

import zb.j_2;

/**
 * Shows the privacy policy page in a WebView with JavaScript enabled. The back view only finishes
 * this activity.
 */
public final class PrivacyPolicyActivity extends AppCompatActivity {
    public static final Launcher launcher = new Launcher(null);

    private static final void onBackClick(PrivacyPolicyActivity activity, View it) {
        zb.q_2.f(activity, "this$0");
        activity.finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        PrivacyPolicyActivity activity = this;
        findViewById(R.id.v_back).setOnClickListener(onClickListener -> onBackClick(activity, onClickListener));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // WebSettings cache mode 2 is LOAD_NO_CACHE, so the page is fetched from the network on
        // every open.
        webView.getSettings().setCacheMode(2);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webView.setWebViewClient(new PageFinishedClient());
        webView.loadUrl("http://legal.tidyphone.example/policy.html");
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(j_2 marker) {
            this();
        }

        public final void start(Context context) {
            zb.q_2.f(context, "context");
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
        }
    }
}
