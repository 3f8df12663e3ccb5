package net.ralrilor.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdManager;
import analytics.EventLogger;
import kotlin.Unit;
import app.ads.AdConfigStore;
import app.ads.AdPlacementManager;
import app.ads.DeviceUseCase;
import app.scheduler.TaskScheduler;
import net.ralrilor.cleaner.configv2.data.AdModel;
import net.ralrilor.cleaner.configv2.data.AdPlacement;
import net.ralrilor.cleaner.home.HomeActivity;
import net.ralrilor.cleaner.splash.SplashActivity;

/** App start, event log and scheduler through the real BeaverApplication. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private static final long OPEN_AD = 1776865990072733696L;
    private static final long SPLASH_INTERSTITIAL = 1776865990131585024L;

    @Before
    public void phone() throws Exception {
        Phone.layOut(Files.createTempDirectory("phone-storage").toFile());
    }

    /** The placements outlive the test in this class loader: back to the saved or built-in list. */
    @After
    public void defaultPlacements() {
        AdPlacementManager.INSTANCE.setPlacements(null);
    }

    @Test
    public void launcherReachesHomeThroughTheRealApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BeaverApplication);
        placements(true, true);
        // A new install: the store's preferences outlive earlier tests in this class loader.
        AdConfigStore.instance.getPrefs().edit().remove("first_open").commit();

        Activity screen = Phone.follow(Robolectric.buildActivity(SplashActivity.class).setup(), 2_000);

        assertTrue(screen instanceof HomeActivity);
        List<String> events = events();
        assertTrue(events.toString(), events.containsAll(Arrays.asList("app_start", "first_open", "open_open_start")));

        // A second start is no first open.
        ShadowLog.clear();
        assertTrue(Phone.follow(Robolectric.buildActivity(SplashActivity.class).setup(), 2_000) instanceof HomeActivity);
        assertFalse(events().contains("first_open"));
    }

    @Test
    public void workManagerRunsFromTheAppConfiguration() throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());

        List<WorkInfo> start = workManager.getWorkInfosForUniqueWork(TaskScheduler.START_WORK).get();
        List<WorkInfo> daily = workManager.getWorkInfosForUniqueWork(TaskScheduler.PERIODIC_WORK).get();
        assertEquals(1, start.size());
        assertEquals(WorkInfo.State.ENQUEUED, start.get(0).getState());
        assertEquals(1, daily.size());
    }

    @Test
    public void interstitialShownWhenThereIsNoOpenAd() {
        placements(false, true);
        // Loaded as an earlier start's preload leaves it.
        AdManager.INSTANCE.preloadAd(Robolectric.buildActivity(Activity.class).get(), SPLASH_INTERSTITIAL, AdModel.AD_TYPE_INTER, null, null);
        ShadowLooper.idleMainLooper();

        Activity screen = Phone.follow(Robolectric.buildActivity(SplashActivity.class).setup(), 1_000);

        assertTrue(screen instanceof HomeActivity);
        assertTrue(events().contains("open_Interstitial_start"));
    }

    @Test
    public void noAdGoesStraightHome() {
        placements(false, false);

        Activity screen = Phone.follow(Robolectric.buildActivity(SplashActivity.class).setup(), 1_000);

        assertTrue(screen instanceof HomeActivity);
        assertTrue(events().contains("open_noad_start"));
    }

    @Test
    public void secondNavigationOpensHomeOnce() {
        placements(true, true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = splash.get();

        SplashActivity.navigateHomeFrom(activity);
        SplashActivity.navigateHomeFrom(activity);
        // The ad flow's own result arrives later and must not open home again either.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installReferrerWithoutPlayStoreAnswersEmpty() {
        List<String> answers = new ArrayList<>();

        DeviceUseCase.INSTANCE.getInstallReferrer(RuntimeEnvironment.getApplication(), referrer -> {
            answers.add(referrer);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(""), answers);
    }

    /** The splash placements: the open ad and the splash interstitial, each on or off. */
    private static void placements(boolean openAd, boolean interstitial) {
        AdPlacementManager.INSTANCE.setPlacements(Arrays.asList(
                new AdPlacement("open-unit", OPEN_AD, openAd ? "0" : "1", 20, 5),
                new AdPlacement("interstitial-unit", SPLASH_INTERSTITIAL, interstitial ? "0" : "1", 20, 5)));
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EventLogger.TAG)) {
            names.add(item.msg);
        }
        return names;
    }
}
