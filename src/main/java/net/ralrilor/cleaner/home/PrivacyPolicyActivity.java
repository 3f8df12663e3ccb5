/*
 * Shows the privacy policy in a WebView and is started through the static launcher from the home
 * drawer. The back view only finishes the activity. The WebView runs JavaScript and, through
 * PageFinishedClient, keeps navigation inside itself.
 */
package net.ralrilor.cleaner.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.adolfodeveloper.deepcleaner.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public static final Launcher launcher = new Launcher(null);

    private static final void onBackClick(PrivacyPolicyActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        PrivacyPolicyActivity activity = this;
        // Back returns to the screen underneath; when that is home, its onStop has already closed
        // the drawer.
        findViewById(R.id.v_back).setOnClickListener(view -> onBackClick(activity, view));
        WebView webView = findViewById(R.id.web_view);
        // JavaScript stays enabled for the policy page and for anything it navigates to within the
        // view.
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network on every open.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new PageFinishedClient());
        webView.loadUrl("http://legal.tidyphone.example/policy.html");
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A plain explicit intent with no flags, so the context should be able to start activities
         * without a new task.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
        }
    }
}
