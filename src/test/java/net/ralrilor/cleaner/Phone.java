/*
 * Builds a phone for Robolectric tests. layOut resets androidx.startup state, writes default files
 * into an empty root, mounts the root as primary emulated storage and as the external dir, points
 * MediaStoreProvider at it, and installs four packages. It must run before any activity is built,
 * because screens read the volume, MediaStore and ContextProvider as they start. The other helpers
 * write sized files, add fast-clean junk, and install apps backed by real APK bytes. follow walks
 * a chain of started screens and grants each permission request once through
 * allowPermissionRequest. ANSWERED is static and tracks requests by identity across every test in
 * the class loader.
 */
package net.ralrilor.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import phone.MediaStoreProvider;

/** The host's part of a phone: a mounted storage volume with files, installed apps, MediaStore. */
public final class Phone {
    private Phone() {
    }

    /** Mounts {@code root} as the internal shared storage; fills it with the default set when empty. */
    public static File layOut(File root) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Reset comes first so that ContextProvider holds this test's application before anything
        // reads it.
        freshProcess(app);
        root.mkdirs();
        String[] children = root.list();
        // list() gives null when root is not a directory. A root the caller has filled already, as
        // PhotoCleanTest does, keeps its files and gets no defaults.
        if (children == null || children.length == 0) {
            defaultFiles(root);
        }
        StorageManager storage = app.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", root,
                "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        // The same folder is the primary external storage (Environment.isExternalStorageManager reads it).
        ShadowEnvironment.addExternalDir(root.getPath());
        // The provider gets the root, then is registered under "media", MediaStore's authority, so
        // the app's content resolver queries reach it.
        MediaStoreProvider.setRoot(root);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Three user apps with flags 0 and one FLAG_SYSTEM app, so screens that list or filter
        // apps see both kinds.
        installApp("com.example.notes", "Notes", 0);
        installApp("com.example.music", "Music Player", 0);
        installApp("com.example.maps", "City Maps", 0);
        installApp("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        return root;
    }

    /**
     * Robolectric keeps one class loader for many tests, so process-wide singletons outlive the
     * application of the test that made them. androidx.startup's AppInitializer is one: it would
     * keep ContextProvider on an earlier test's application. This gives it the state of a new
     * process for this test's application (what BeaverApplication.onCreate's startup step sees on
     * a phone).
     */
    public static void freshProcess(Application app) {
        try {
            // Clears the static singleton by reflection; if the field cannot be found or set, the
            // IllegalStateException reports it.
            java.lang.reflect.Field instance = AppInitializer.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs ContextProvider's initializer on the fresh instance, as the startup step would at
        // launch.
        AppInitializer.getInstance(app).initializeComponent((Class) ContextProvider.class);
    }

    public static void installApp(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = label;
        // The path does not exist on the host, so File.length() on it gives 0; the four-argument
        // overload gives the app a real APK.
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Installs an app whose APK file holds {@code apkSize} bytes: the size the app falls back to
     * when the storage stats give none, as they do on this host.
     */
    public static void installApp(String packageName, String label, int flags, int apkSize) throws IOException {
        // Each call makes its own temp directory, so two apps never share an APK file.
        File apk = write(java.nio.file.Files.createTempDirectory("apk").toFile(), "base.apk", apkSize);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static File write(File root, String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The whole file is built in memory. Bytes follow i*31 plus the path length, wrapping
            // mod 256. For a 14-character path they start 14, 45, 76, so files of equal size but
            // different path lengths differ in content.
            byte[] data = new byte[size];
            for (int i = 0; i < size; i++) {
                data[i] = (byte) (i * 31 + path.length());
            }
            out.write(data);
        }
        return file;
    }

    private static void defaultFiles(File root) throws IOException {
        // Decimal sizes; FileCleanTest's group totals and its 98 000-byte delete derive from
        // these.
        write(root, "Music/song.mp3", 48_000);
        write(root, "Movies/clip.mp4", 120_000);
        write(root, "Documents/report.pdf", 24_000);
        write(root, "Download/old-app.apk", 64_000);
        write(root, "DCIM/Camera/IMG_0001.jpg", 30_000);
        write(root, "Pictures/Screenshots/Screenshot_1.png", 20_000);
    }

    /**
     * Adds what fast clean looks for: app cache (Android/data, .cache), residual files
     * (Android/obb, logs), ad files (names starting "admob"/"temp"); the default set holds the
     * leftover APK (Download/old-app.apk).
     */
    public static void junkFiles(File root) throws IOException {
        // Six junk files totalling 40 000 + 16 000 + 90 000 + 12 000 + 20 000 + 8 000 = 186 000
        // bytes.
        write(root, "Android/data/com.example.notes/cache/thumb_01.bin", 40_000);
        write(root, ".cache/web_9f3.bin", 16_000);
        write(root, "Android/obb/com.removed.game/patch.obb", 90_000);
        write(root, "logs/crash_0.log", 12_000);
        write(root, "Documents/admob_banner.dat", 20_000);
        write(root, "Documents/temp_upload.tmp", 8_000);
    }

    /** Runs the main looper for {@code millis}, following each activity start to its new screen. */
    public static Activity follow(ActivityController<? extends Activity> first, long millis) {
        List<Activity> started = new ArrayList<>();
        Activity current = first.get();
        ActivityController<? extends Activity> controller = first;
        started.add(current);
        // Each step advances the looper 100 ms and sleeps 10 ms of real time, so 1000 millis make
        // 10 steps.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Permission requests are answered before the next start is looked for, so a screen
            // that asks and then launches can do so within the same step.
            allowPermissionRequest(controller);
            // Real time too, for the work the app hands to background threads.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            // Only intents with a component are followed. The previous screen is left as it is,
            // not paused or destroyed.
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    // setup runs create, start and resume, so the new screen's own startup work is
                    // queued for the next steps.
                    controller = Robolectric.buildActivity(type, next).setup();
                    current = controller.get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // The last screen started, or the first one if nothing started.
        return current;
    }

    /**
     * The user answers the system's permission dialog with "allow": the permissions the activity
     * last asked for are granted and delivered to it, and it resumes as the dialog closes.
     */
    public static void allowPermissionRequest(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // getLastRequestedPermission keeps returning the same object until a new request replaces
        // it, so an answered request must be skipped.
        if (request == null || ANSWERED.contains(request)) {
            return;
        }
        ANSWERED.add(request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Every requested permission is reported as granted, matching the grant made just above.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The pause and resume stand for the dialog covering and then leaving the activity, so
        // resume logic that waits for the grant runs.
        controller.pause().resume();
    }

    /**
     * Compares requests by reference, so two separate requests with equal contents are each
     * answered once.
     */
    private static final java.util.Set<ShadowActivity.PermissionsRequest> ANSWERED =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The texts of the visible views under {@code view}. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view hides its whole subtree; ancestors above the given view are
        // not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Collected depth-first with a parent before its children; empty or null texts are
        // skipped.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return out;
    }

}
