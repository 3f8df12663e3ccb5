package net.ralrilor.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.ads.ServerAddress;
import server.AdServer;

import analytics.EventLogger;

/**
 * The app's start (README): lays out a phone, starts the manifest's LAUNCHER activity, lets the
 * splash run, prints the screen reached and saves a screenshot. Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static AdServer server;

    /** The ad-config and event servers' stand-in on loopback, serving the app's placements. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServer("YOUR_APP_ID", "com.example.tidyapp", "YOUR_APP_SECRET");
        server.setPlacements("[" + placement(1776865990072733696L, "served/splash-open") + ","
                + placement(1776865990131585024L, "served/splash-inter") + ","
                + placement(1776867942597529600L, "served/feature-inter") + ","
                + placement(1776868223562813440L, "served/home-native") + "]");
        System.setProperty(ServerAddress.PROPERTY, server.getAddress());
    }

    private static String placement(long placementId, String unitId) {
        return "{\"fwcqsavqx\":\"" + unitId + "\",\"ztbzdocr\":" + placementId
                + ",\"zqdrfrifvwkru\":\"0\",\"tamncu\":30,\"nqvkelymudpej\":5}";
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }
    @Test
    public void start() throws Exception {
        String dir = System.getProperty("phone.dir");
        File root = dir != null && !dir.isEmpty() ? new File(dir)
                : Files.createTempDirectory("phone-storage").toFile();
        Phone.layOut(root);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity screen = Phone.follow(Robolectric.buildActivity(launcher, launch).setup(), 15_000);
        View content = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Phone.visibleTexts(content)) {
            System.out.println("  " + text);
        }
        for (ShadowLog.LogItem event : ShadowLog.getLogsForTag(EventLogger.TAG)) {
            System.out.println("Event logged: " + event.msg);
        }
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
