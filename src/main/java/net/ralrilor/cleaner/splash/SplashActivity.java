/*
 * Runs the splash screen: it shows the layout, logs an app start, readies the ad SDK and then
 * requests an open ad, preloading interstitial and native placements while a progress bar
 * animates. AdLoadCallback chooses what happens next. It shows the loaded open ad, or else an
 * interstitial that is already ready, or else goes straight home. Each shown ad gets a callback
 * that goes home when the ad finishes. navigateToHome's navigated flag is shared with the load
 * callback, so home starts once per instance and a result that arrives after leaving is dropped.
 * The static helpers let the inner callback classes reach this activity's private members.
 */
package net.ralrilor.cleaner.splash;

import app.ads.AdConfigStore;
import ads.AdManager;
import app.ads.AnalyticsLogger;
import app.ads.EventReporter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.adolfodeveloper.deepcleaner.R;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;

import analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ralrilor.cleaner.configv2.data.AdModel;
import net.ralrilor.cleaner.home.HomeActivity;

import ui.BaseActivity;

import app.cleaner.UiExtensionsKt;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends SplashBaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Set only by navigateToHome and read through isNavigated, so a second call to navigateToHome
     * returns early and a late ad result is ignored.
     */
    private boolean navigated;

    public EventLogger eventLogger;

    /**
     * Static bridges the inner callback classes use to read navigated and to call the private
     * navigation and ad-flow methods of a given activity.
     */
    public static final boolean isNavigated(SplashActivity activity) {
        return activity.navigated;
    }

    public static final void navigateHomeFrom(SplashActivity activity) {
        activity.navigateToHome();
    }

    public static final void startAdFlowFrom(SplashActivity activity) {
        activity.loadAndShowAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        app.cleaner.UiExtensions.setSystemBarColors$default(this, true, 0, 0, 6, null);
        AnalyticsLogger.INSTANCE.logEvent("app_start");
        // Must follow setContentView, because loadAndShowAd ends in startProgressAnimation, which
        // looks up R.id.progressBar in this layout.
        startAds();
    }

    private void startAds() {
        // When the ad SDK is already initialized, the request goes out at once. Otherwise
        // AdsInitializedCallback starts the same flow once initialization completes.
        if (AdManager.INSTANCE.getMobileAdsInitialized()) {
            loadAndShowAd();
        } else {
            AdManager.INSTANCE.initMobileAds(this, new AdsInitializedCallback());
        }
    }

    /**
     * The first call reports a first open when the store says so, starts HomeActivity and closes
     * the splash; later calls do nothing.
     */
    private void navigateToHome() {
        if (navigated) {
            return;
        }

        navigated = true;
        // Because of the guard above, first-open reporting runs at most once per activity
        // instance, and the stored false keeps later starts from reporting it again.
        if (AdConfigStore.instance.isFirstOpen()) {
            EventReporter.INSTANCE.reportStartup();
            AnalyticsLogger.INSTANCE.logEvent("first_open");
            AdConfigStore.instance.getPrefs().edit().putBoolean("first_open", false).apply();
        }

        startActivity(new Intent(this, HomeActivity.class));
        // Finishing right after starting home removes the splash from the back stack, so pressing
        // back on the home screen does not return here.
        finish();
    }

    private void loadAndShowAd() {
        // Only this open-ad request carries a result callback, and that result alone drives
        // navigation; the preloads below pass none.
        AdManager.INSTANCE.requestAd(this, 1776865990072733696L, AdModel.AD_TYPE_OPEN, 10, new AdLoadCallback());
        // Preload the remaining placements so they are ready when needed.
        AdManager.preloadAd$default(AdManager.INSTANCE, this, 1776865990131585024L, AdModel.AD_TYPE_INTER, null, null, 24, null);
        AdManager.preloadAd$default(AdManager.INSTANCE, this, BaseActivity.DEFAULT_NATIVE_PLACEMENT_ID, AdModel.AD_TYPE_NATIVE, null, null, 24, null);
        // Started together with the request rather than after its result, so the bar moves while
        // the ad loads.
        startProgressAnimation();
    }

    /**
     * Sets the target to 100 with an animation duration of 10000, so the bar fills gradually
     * instead of jumping to full.
     */
    private void startProgressAnimation() {
        AnimatedProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(100);
        progressBar.setAnimDuration(10000);
    }

    /**
     * Handed to initMobileAds; when invoked it starts the same request-and-preload flow that
     * startAds runs directly when the SDK is already initialized.
     */
    private final class AdsInitializedCallback extends Lambda implements Function0 {
        AdsInitializedCallback() {
            super(0);
        }

        public final void onInitialized() {
            startAdFlowFrom(SplashActivity.this);
        }

        @Override
        public Object invoke() {
            onInitialized();
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the open-ad load result through invoke; the second argument is only null-checked
     * and otherwise unused.
     */
    private final class AdLoadCallback extends Lambda implements Function2 {
        AdLoadCallback() {
            super(2);
        }

        public final void onResult(boolean loaded, String ignored) {
            Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 1>");
            UiExtensionsKt.logDebug("requestAd", "open isLoaded: " + loaded);
            // Drops a result that arrives after the splash already navigated, so no ad is shown
            // once home has started.
            if (isNavigated(SplashActivity.this)) {
                return;
            }
            // Fallback order, for example: the open ad fails and the interstitial preload is not
            // ready yet, so the last branch goes home at once and logs open_noad_start.
            if (loaded) {
                AdManager.showAd$default(AdManager.INSTANCE, SplashActivity.this, 1776865990072733696L, AdModel.AD_TYPE_OPEN, null, null, null,
                        new OpenAdFinishedCallback(SplashActivity.this), 56, null);
            } else if (AdManager.INSTANCE.isInterstitialReady(1776865990131585024L)) {
                UiExtensionsKt.logDebug("requestAd", "inter isLoaded: " + loaded);
                AdManager.showAd$default(AdManager.INSTANCE, SplashActivity.this, 1776865990131585024L, AdModel.AD_TYPE_INTER, null, null, null,
                        new InterstitialFinishedCallback(SplashActivity.this), 56, null);
            } else {
                navigateHomeFrom(SplashActivity.this);
                AnalyticsLogger.INSTANCE.logEvent("open_noad_start");
            }
        }

        /**
         * Runs when the shown open ad finishes: it goes home and then logs which ad preceded the
         * start; the log runs even if navigation had already happened.
         */
        final class OpenAdFinishedCallback extends Lambda implements Function0 {
            final SplashActivity activity;

            OpenAdFinishedCallback(SplashActivity activity) {
                super(0);
                this.activity = activity;
            }

            public final void onAdFinished() {
                navigateHomeFrom(activity);
                AnalyticsLogger.INSTANCE.logEvent("open_open_start");
            }

            @Override
            public Object invoke() {
                onAdFinished();
                return Unit.INSTANCE;
            }
        }

        /**
         * Same as the open-ad case but for the interstitial fallback, logging a separate event so
         * the two routes can be told apart.
         */
        final class InterstitialFinishedCallback extends Lambda implements Function0 {
            final SplashActivity activity;

            InterstitialFinishedCallback(SplashActivity activity) {
                super(0);
                this.activity = activity;
            }

            public final void onAdFinished() {
                navigateHomeFrom(activity);
                AnalyticsLogger.INSTANCE.logEvent("open_Interstitial_start");
            }

            @Override
            public Object invoke() {
                onAdFinished();
                return Unit.INSTANCE;
            }
        }

        @Override
        public Object invoke(Object first, Object second) {
            // The first argument is unboxed from Boolean, so a null load flag would throw here
            // before onResult runs.
            onResult((Boolean) first, (String) second);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
