/*
 * Exercises the home screen against the storage folder that Phone lays out. It covers the storage
 * summary and progress, the drawer's share, rate and privacy items, the permission gate in front
 * of a feature, and the willOpenType code that opens a feature on arrival. Tests that need
 * features to open grant the media read permissions through the shadow application. waitForStart
 * idles the main looper in 100 ms steps until a screen with a component starts, because feature
 * launches are delayed. figures() rebuilds the expected summary from java.io.File space readings
 * of the same folder.
 */
package net.ralrilor.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.adolfodeveloper.deepcleaner.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import net.ralrilor.cleaner.app_namager.AppManagerActivity;
import net.ralrilor.cleaner.fast_clean.FastCleanActivity;
import net.ralrilor.cleaner.fileclean.FileCleanActivity;
import net.ralrilor.cleaner.home.HomeActivity;
import net.ralrilor.cleaner.home.HomeViewModel;
import net.ralrilor.cleaner.home.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.cleaner.FileSizeFormatter;
import storage.StorageStats;

/** Home screen: storage summary, drawer, permissions and feature opening. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Once granted, these two permissions let home open features without asking. The refusal test
     * starts without them.
     */
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File root;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a new folder from TemporaryFolder, which layOut mounts as the primary
        // storage volume.
        root = Phone.layOut(tmp.newFolder("phone"));
    }

    @Test
    public void showsUsedAndTotalOfTheStorageVolume() throws Exception {
        shadowOf(app).grantPermissions(MEDIA);
        // The folder's space is read both before and after the screen loads, because free space on
        // the host disk can change in between. The screen must match one of the two readings.
        String before = figures();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView usedText = home.findViewById(R.id.tv_storage_used_text);
        // Waits up to about 2 s for the background storage read to fill the used text, then runs
        // another 1.5 s of looper time so that delayed UI updates settle.
        for (int i = 0; i < 100 && usedText.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        String after = figures();

        // Joined as "used/total percent progress". The progress bar's float is truncated to int,
        // which is why figures() writes the percent twice.
        String shown = usedText.getText() + " " + ((TextView) home.findViewById(R.id.tv_storage_precentage)).getText()
                + " " + (int) ((CircularProgressBar) home.findViewById(R.id.circularProgressBar)).getProgress();
        // The volume's free space may move between the screen's reading and the test's.
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        StorageStats stats = new ViewModelProvider(home).get(HomeViewModel.class).getStorageStats().getValue();
        // The view model splits the whole volume: free space plus apps size equals the folder's
        // total space, so apps size holds everything that is not free.
        assertEquals(root.getTotalSpace(), stats.getFreeSpace() + stats.getAppsSize());
    }

    /** "used/total percent percent" of the phone's storage folder, as the home screen shows it. */
    private String figures() {
        long total = root.getTotalSpace();
        long used = total - root.getUsableSpace();
        // Long division truncates, so 379 used of 1000 gives 37. The total must be non-zero, which
        // holds for a real folder.
        long percent = 100 * used / total;
        return FileSizeFormatter.formatFileSize(used) + "/" + FileSizeFormatter.formatFileSize(total)
                + " " + percent + " " + percent;
    }

    @Test
    public void drawerItemsShareRateAndShowThePrivacyPolicy() {
        shadowOf(app).grantPermissions(MEDIA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.iv_navigation).performClick();
        // Sixty 16 ms frames, about 1 s. computeScroll advances the drawer's slide each frame,
        // because nothing draws the view here.
        for (int i = 0; i < 60; i++) {
            // The drawer slides in as it is drawn.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        home.findViewById(R.id.share).performClick();
        // Share wraps an ACTION_SEND text intent in a chooser; the inner intent travels in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

        // No store app: the rate item starts nothing and the screen stays.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(app).checkActivities(false);
        // With the store app the listing opens there.
        Intent view = new Intent(Intent.ACTION_VIEW).setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, store);
        home.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals("com.android.vending", rate.getPackage());
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        home.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // Builds the policy screen from the very intent home started, so any extras it reads are
        // present.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView web = policy.findViewById(R.id.web_view);
        assertEquals("http://legal.tidyphone.example/policy.html", shadowOf(web).getLastLoadedUrl());
        policy.findViewById(R.id.v_back).performClick();
        // The back view finishes the policy screen.
        assertTrue(policy.isFinishing());
    }

    @Test
    public void refusedPermissionKeepsTheFeatureUntilItIsGranted() {
        // No permissions are granted before setup here, so the first feature click must ask.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tv_fast_clean).performClick();
        // The click asked for storage access (the app's request 1024) and opened nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        // Refused: home resumes, asks again and still opens nothing.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        // Pausing and resuming mimics the permission dialog closing. Home asks again, and the
        // request's intent carries no component, so waitForStart skips it and returns null.
        controller.pause().resume();
        assertNull(waitForStart(home));

        // After access is granted, the next resume opens the feature clicked before the refusal.
        shadowOf(app).grantPermissions(MEDIA);
        controller.pause().resume();
        assertEquals(FastCleanActivity.class.getName(), waitForStart(home).getComponent().getClassName());
    }

    @Test
    public void willOpenTypeFromTheResultScreenOpensThatFeature() {
        shadowOf(app).grantPermissions(MEDIA);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The launcher starts home itself with code 3. That intent is fed back through newIntent,
        // and code 3 opens file clean, as code 4 opens the app manager below.
        HomeActivity.launcher.start(home, 3);
        controller.newIntent(shadowOf(home).getNextStartedActivity());
        assertEquals(FileCleanActivity.class.getName(), waitForStart(home).getComponent().getClassName());

        // A home screen started fresh with the code opens the feature too.
        HomeActivity fresh = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("willOpenType", 4)).setup().get();
        assertEquals(AppManagerActivity.class.getName(), waitForStart(fresh).getComponent().getClassName());
    }

    /**
     * Runs the main looper up to 8 s (the interstitial's wait included) for the next started screen
     * of the app; the system's permission dialog is passed over.
     */
    private static Intent waitForStart(Activity activity) {
        // Eighty 100 ms steps make 8 s of looper time. It returns null when nothing with a
        // component starts, and the refusal test relies on that.
        for (int i = 0; i < 80; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as the permission dialog's, are dropped and the
            // wait continues.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return null;
    }
}
