/*
 * Home screen that shows storage usage and launches four cleaning features, numbered 1 fast clean,
 * 2 photo clean, 3 file clean and 4 app manager. Each opener logs an event, and all but the app
 * manager check permissions first. It then hands a callback that starts the target screen to
 * AdHolder.showInterstitial. When a check fails, the feature code goes into pendingAction, and
 * onResume retries it after the user returns from a prompt or settings. A launch can also name a
 * feature through the willOpenType extra. Storage figures come from HomeViewModel's LiveData and
 * are refreshed on every resume.
 */
package net.ralrilor.cleaner.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ads.AdHolder;

import analytics.EventLogger;

import app.binding.ActivityHomeBinding;
import app.binding.HomeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import net.ralrilor.cleaner.app_namager.AppManagerActivity;
import net.ralrilor.cleaner.fast_clean.FastCleanActivity;
import net.ralrilor.cleaner.fileclean.FileCleanActivity;
import net.ralrilor.cleaner.photo_clean.PhotoCleanActivity;

import storage.StorageStats;

import app.cleaner.FileSizeFormatter;
import app.cleaner.UiExtensions;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;

public final class HomeActivity extends BaseHomeActivity {
    /**
     * Single static entry point for starting this screen with a feature code.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * NONE thread safety means the binding must only be read on the main thread. It is inflated on
     * the first getBinding call, which onCreate makes inside setContentView.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    private final Lazy viewModel;

    /**
     * Feature code from the launching intent. 0 and any value outside 1 to 4 open nothing.
     */
    private int willOpenType;

    // Feature that is waiting for a permission; retried in onResume.
    private int pendingAction;

    /**
     * Set by EventLoggerInjector during injection; the shown code reads it only through
     * getEventLogger.
     */
    public EventLogger eventLogger;

    public HomeActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The store and factory providers are read when getViewModel first runs. HomeViewModel is
        // therefore found in this activity's store or, if new, built by the Hilt-wrapped factory
        // from BaseHomeActivity.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    private final void launchShare(Intent intent, String title) {
        // Wraps the intent in a system chooser; startActivitySafely logs and drops any failure.
        Intent chooser = Intent.createChooser(intent, "share");
        Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(\n         \u2026\"share\"\n                )");
        startActivitySafely(this, chooser);
    }

    /**
     * Retries the feature whose permission check failed, using the same codes as willOpenType. The
     * code is cleared before the open* call, so a retry that fails again keeps its feature for the
     * next resume.
     */
    private final void runPendingAction() {
        int action = this.pendingAction;
        // Code 0 means nothing is waiting, so a normal resume does no work here.
        if (action != 0) {
            this.pendingAction = 0;
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action == 4) {
                            openAppManager();
                        }
                    } else {
                        openFileClean();
                    }
                } else {
                    openPhotoClean();
                }
            } else {
                openFastClean();
            }
        }
    }

    private final ActivityHomeBinding getBinding() {
        return (ActivityHomeBinding) this.binding.getValue();
    }

    private final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    private final void setupClickListeners() {
        HomeActivity activity = this;
        // The toolbar icon and the drawer's setting row only toggle the drawer. Share and rate
        // toggle it after their action, which closes it again.
        getBinding().content.navigationIcon.setOnClickListener(view -> onNavigationIconClick(activity, view));
        getBinding().drawer.settingLayout.setOnClickListener(view -> onDrawerHeaderClick(activity, view));
        getBinding().drawer.shareLayout.setOnClickListener(view -> onShareClick(activity, view));
        getBinding().drawer.rateLayout.setOnClickListener(view -> onRateClick(activity, view));
        getBinding().drawer.privacyLayout.setOnClickListener(view -> onPrivacyClick(activity, view));
        NavigationView navigationView = getBinding().drawer.navigationDrawer;
        Intrinsics.checkNotNullExpressionValue(navigationView, "binding.drawer.navigationDrawer");
        // Passing true leaves the drawer unlocked so it can also be swiped.
        setDrawerLock(true, navigationView);
    }

    private static final void onNavigationIconClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.toggleDrawer();
    }

    private static final void onDrawerHeaderClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.toggleDrawer();
    }

    private static final void onShareClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.shareApp();
        activity.toggleDrawer();
    }

    private static final void onRateClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openStoreListing();
        activity.toggleDrawer();
    }

    private static final void onPrivacyClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The drawer stays open here, and onStop closes it once the policy screen covers this one.
        PrivacyPolicyActivity.launcher.start(activity);
    }

    private final void setupFeatureClicks() {
        HomeBinding content = getBinding().content;
        HomeActivity activity = this;
        content.fastCleanLayout.setOnClickListener(view -> onFastCleanLayoutClick(activity, view));
        // Tapping the storage ring opens fast clean, the same as its own row.
        content.circularProgressBar.setOnClickListener(view -> onProgressBarClick(activity, view));
        content.photoCleanLayout.setOnClickListener(view -> onPhotoCleanClick(activity, view));
        content.fileCleanLayout.setOnClickListener(view -> onFileCleanClick(activity, view));
        content.appManagerLayout.setOnClickListener(view -> onAppManagerClick(activity, view));
    }

    private static final void onProgressBarClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openFastClean();
    }

    private static final void onPhotoCleanClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openPhotoClean();
    }

    private static final void onFileCleanClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openFileClean();
    }

    private static final void onAppManagerClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openAppManager();
    }

    private static final void onFastCleanLayoutClick(HomeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openFastClean();
    }

    private final void openStoreListing() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.sample.tidyphone"));
        // Restricted to the Play Store app package, so on a device without it the start fails and
        // startActivitySafely returns false.
        intent.setPackage("com.android.vending");
        startActivitySafely(this, intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, so a non-activity Context can start it. Any
     * exception, such as no matching activity, is logged and reported as false.
     */
    private final boolean startActivitySafely(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final void setDrawerLock(boolean unlocked, View view) {
        // true maps to LOCK_MODE_UNLOCKED and false to LOCK_MODE_LOCKED_CLOSED, for the given
        // drawer view only.
        getBinding().drawerLayout.setDrawerLockMode(!unlocked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED, view);
    }

    private final void observeStorage() {
        HomeActivity activity = this;
        // With this activity as owner, stats are delivered only while it is started, and the
        // observer is dropped on destroy. New values come from refreshStorageStats.
        getViewModel().getStorageStats().observe(this, stats -> onStorageStats(activity, stats));
    }

    private static final void onStorageStats(HomeActivity activity, StorageStats stats) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The ring is reset to 0 and animated to the percent over 1000 ms. The counter text
        // animates from 0 to the percent cast to int, so 63.8 shows 63. Any exception is printed,
        // and views not yet updated keep their old values.
        try {
            Long total = stats.getTotal();
            String totalText = total != null ? FileSizeFormatter.format(total.longValue()) : null;
            Long used = stats.getUsed();
            String usedText = used != null ? FileSizeFormatter.format(used.longValue()) : null;
            HomeBinding content = activity.getBinding().content;
            content.storageUsedText.setText(usedText + "/" + totalText);
            content.circularProgressBar.setProgress(0.0F);
            CircularProgressBar progressBar = content.circularProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "circularProgressBar");
            progressBar.setProgressWithAnimation(stats.getPercent(), 1000L);
            content.storagePercentage.setAnimationDuration(1000L).countAnimation(0, (int) stats.getPercent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void shareApp() {
        // Shares the store page as plain text through launchShare's chooser.
        Intent intent = new Intent().setAction("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=org.sample.tidyphone").setType("text/plain");
        Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n            .se\u2026   .setType(\"text/plain\")");
        launchShare(intent, "share_error");
    }

    private final void openAppManager() {
        // App manager needs no storage permission, so it opens at once and never sets
        // pendingAction.
        EventLogger.logEvent(getEventLogger(), "sc_home_app_click", null, 2, null);
        AdHolder adHolder = getAdHolder();
        if (adHolder != null) {
            final class OpenAppManager extends Lambda implements Function0 {
                OpenAppManager() {
                    super(0);
                }

                public final void open() {
                    AppManagerActivity.launcher.start(HomeActivity.this);
                }

                @Override
                public Object invoke() {
                    open();
                    return Unit.INSTANCE;
                }
            }
            // The opener is passed as a callback; when getAdHolder returns null nothing opens.
            AdHolder.showInterstitial(adHolder, 1776867942597529600L, false, new OpenAppManager(), 2, null);
        }
    }

    private final void openFastClean() {
        EventLogger.logEvent(getEventLogger(), "sc_home_fastidentify_click", null, 2, null);
        // Needs media permission and all-files access. On failure code 1 is stored, so onResume
        // retries after the prompts.
        if (checkFileAccess()) {
            AdHolder adHolder = getAdHolder();
            if (adHolder != null) {
                final class OpenFastClean extends Lambda implements Function0 {
                    OpenFastClean() {
                        super(0);
                    }

                    public final void open() {
                        FastCleanActivity.launcher.start(HomeActivity.this);
                    }

                    @Override
                    public Object invoke() {
                        open();
                        return Unit.INSTANCE;
                    }
                }
                AdHolder.showInterstitial(adHolder, 1776867942597529600L, false, new OpenFastClean(), 2, null);
            }
            // Cleared even when no ad holder exists, so a null holder ends the attempt without a
            // retry.
            this.pendingAction = 0;
            return;
        }
        this.pendingAction = 1;
    }

    private final void openFileClean() {
        EventLogger.logEvent(getEventLogger(), "sc_home_file_click", null, 2, null);
        // Same flow as fast clean, but a failed check stores code 3.
        if (checkFileAccess()) {
            AdHolder adHolder = getAdHolder();
            if (adHolder != null) {
                final class OpenFileClean extends Lambda implements Function0 {
                    OpenFileClean() {
                        super(0);
                    }

                    public final void open() {
                        FileCleanActivity.launcher.start(HomeActivity.this);
                    }

                    @Override
                    public Object invoke() {
                        open();
                        return Unit.INSTANCE;
                    }
                }
                AdHolder.showInterstitial(adHolder, 1776867942597529600L, false, new OpenFileClean(), 2, null);
            }
            this.pendingAction = 0;
            return;
        }
        this.pendingAction = 3;
    }

    private final void openPhotoClean() {
        EventLogger.logEvent(getEventLogger(), "sc_home_phone_click", null, 2, null);
        // Photo clean needs only the media permission, not all-files access.
        if (checkMediaPermission()) {
            AdHolder adHolder = getAdHolder();
            if (adHolder != null) {
                final class OpenPhotoClean extends Lambda implements Function0 {
                    OpenPhotoClean() {
                        super(0);
                    }

                    public final void open() {
                        PhotoCleanActivity.launcher.start(HomeActivity.this);
                    }

                    @Override
                    public Object invoke() {
                        open();
                        return Unit.INSTANCE;
                    }
                }
                AdHolder.showInterstitial(adHolder, 1776867942597529600L, false, new OpenPhotoClean(), 2, null);
            }
            this.pendingAction = 0;
            return;
        }
        // On failure it also starts an EasyPermission storage request, then stores code 2 for the
        // resume retry.
        withStoragePermission(new PermissionCallback());
        this.pendingAction = 2;
    }

    private final void toggleDrawer() {
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        // sc_setting_show is logged only when opening, not when closing.
        if (drawerLayout.isDrawerOpen(getBinding().drawer.navigationDrawer)) {
            drawerLayout.closeDrawer(getBinding().drawer.navigationDrawer);
            return;
        }
        drawerLayout.openDrawer(getBinding().drawer.navigationDrawer);
        EventLogger.logEvent(getEventLogger(), "sc_setting_show", null, 2, null);
    }

    private final void handlePendingOpen() {
        // Runs each time a launch intent arrives. The chosen opener's own checks then decide
        // whether the feature starts or waits in pendingAction.
        int openType = this.willOpenType;
        if (openType != 1) {
            if (openType != 2) {
                if (openType != 3) {
                    if (openType == 4) {
                        openAppManager();
                    }
                } else {
                    openFileClean();
                }
            } else {
                openPhotoClean();
            }
        } else {
            openFastClean();
        }
    }

    public final EventLogger getEventLogger() {
        EventLogger logger = this.eventLogger;
        if (logger != null) {
            return logger;
        }
        // Throws UninitializedPropertyAccessException when injection has not set the field, so the
        // null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
        return null;
    }

    public final void refreshStorageStats() {
        try {
            // checkMediaPermission requests the permission when it is missing, so every resume
            // without it asks again. Stats load only once the permission is held, and any
            // exception is printed and ignored.
            if (checkMediaPermission()) {
                getViewModel().processInternalStorageStats();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ad hooks of the base activity: the home content's adContainer and the large native ad
     * layout.
     */
    @Override
    public FrameLayout getAdContainer() {
        FrameLayout frameLayout = getBinding().content.adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.content.adContainer");
        return frameLayout;
    }

    @Override
    public int getAdLayoutRes() {
        return com.adolfodeveloper.deepcleaner.R.layout.native_ad_large_v6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding here inflates the layout, and the click setup and the observer after it use
        // that same binding.
        setContentView(getBinding().getRoot());
        UiExtensions.setSystemBarColors$default(this, false, com.adolfodeveloper.deepcleaner.R.color.color_statusBar_home, 0, 5, null);
        setupClickListeners();
        setupFeatureClicks();
        observeStorage();
        EventLogger.logEvent(getEventLogger(), "sc_home_show", null, 2, null);
        // A re-created screen keeps its intent; the feature opened on the first create only.
        if (savedInstanceState == null) {
            this.willOpenType = getIntent().getIntExtra("willOpenType", 0);
            handlePendingOpen();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent gives code 0, which opens nothing.
        this.willOpenType = intent != null ? intent.getIntExtra("willOpenType", 0) : 0;
        handlePendingOpen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshStorageStats();
        // Runs on every resume, including the return from a permission prompt or the all-files
        // settings screen, which is what makes the pendingAction retry happen.
        runPendingAction();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing on stop means the drawer is shut whenever the user comes back to this screen.
        getBinding().drawerLayout.closeDrawer(getBinding().drawer.navigationDrawer);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The feature code travels as the willOpenType extra. No FLAG_ACTIVITY_NEW_TASK is added,
         * so the context should be one that can start activities without it, such as an Activity.
         */
        public final void start(Context context, int willOpenType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("willOpenType", willOpenType);
            context.startActivity(intent);
        }
    }
}
