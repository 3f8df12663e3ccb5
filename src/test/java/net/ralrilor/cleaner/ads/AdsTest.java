/*
 * Robolectric tests of the app's ad flow against an in-process AdServer, whose address reaches the
 * app through a system property set before any test runs. Each test first waits, through
 * nextConfigRequest, for the config fetch the app makes as it starts, or for one it triggers with
 * fetchAdConfig. It then idles the main looper until the reply has been handled and checks what
 * AdConfigStore saved and what AdPlacementManager hands out per placement id. The server's
 * placement list, the saved config and the manager's placements are shared static state, so
 * forgetConfig resets all three after every test.
 */
package net.ralrilor.cleaner.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adolfodeveloper.deepcleaner.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AdConfigStore;
import app.ads.AdHttpUseCase;
import app.ads.AdPlacementManager;
import app.ads.ServerAddress;
import net.ralrilor.cleaner.app_namager.AppManagerActivity;
import net.ralrilor.cleaner.home.HomeActivity;
import server.AdServer;

/**
 * The ad config fetched at start from the config server (the loopback stand-in), saved and
 * applied to the placements;  bad replies leave what was there. The ads of the screens, shown
 * through the ad SDK stand-in, with paid values reported to the event server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Placement ids written into the served list; the tests query AdPlacementManager by the same
     * ids.
     */
    static final long HOME_NATIVE = 1776868223562813440L;
    static final long FEATURE_INTER = 1776867942597529600L;
    /**
     * Unit id served for HOME_NATIVE; finding it in the saved config text is how a test knows the
     * served reply was applied.
     */
    static final String SERVED_UNIT = "served/home-native";

    /**
     * One server for the whole class; configRequests counts the /getAds requests expected so far
     * across all tests, since await compares against the server's total, not a per-test count.
     */
    static AdServer server;
    static int configRequests;

    @BeforeClass
    public static void startServer() throws Exception {
        // The same app id, package name and secret are used again in
        // startSavesServedConfigAndUsesItsPlacements to recompute the Authorization header.
        server = new AdServer("YOUR_APP_ID", "com.example.tidyapp", "YOUR_APP_SECRET");
        server.setPlacements(served(false));
        // Set before any test builds the application, so the fetch the app makes as it starts
        // already goes to this server.
        System.setProperty(ServerAddress.PROPERTY, server.getAddress());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before closing so nothing run later in the same JVM picks up a closed server's
        // address.
        System.clearProperty(ServerAddress.PROPERTY);
        server.close();
    }

    /** Each test starts as a fresh install: nothing saved, the built-in placements in use. */
    @After
    public void forgetConfig() {
        // Undo a disabling or broken reply left by the test, so the next start-up fetch gets the
        // normal served list.
        server.setPlacements(served(false));
        // commit writes synchronously, unlike apply, so the removal is on disk before the next
        // read of the store.
        AdConfigStore.instance.getPrefs().edit().remove("ad_config").commit();
        // With the key gone, getAdConfig yields the built-in list, so parsing it puts the built-in
        // placements back into the manager.
        AdPlacementManager.INSTANCE.setPlacements(
                AdHttpUseCase.instance.parseLocalAdConfig(AdConfigStore.instance.getAdConfig()));
    }

    /** The home native placement (disabled or not) and the feature interstitial. */
    static String served(boolean nativeDisabled) {
        // served(true) gives a two-element JSON array whose first object has the HOME_NATIVE id,
        // SERVED_UNIT and "zqdrfrifvwkru":"1"; the second object always has it at "0".
        return "[" + placement(HOME_NATIVE, SERVED_UNIT, nativeDisabled) + ","
                + placement(FEATURE_INTER, "served/feature-inter", false) + "]";
    }

    static String placement(long placementId, String unitId, boolean disabled) {
        // The flag is sent as the string "1" or "0", not a JSON boolean, and the two trailing
        // numbers are 30 and 5 for every placement.
        return "{\"fwcqsavqx\":\"" + unitId + "\",\"ztbzdocr\":" + placementId + ",\"zqdrfrifvwkru\":\""
                + (disabled ? "1" : "0") + "\",\"tamncu\":30,\"nqvkelymudpej\":5}";
    }

    /** Waits for the server to have answered the next config request, then runs the main looper. */
    static AdServer.Request nextConfigRequest(BooleanSupplier handled) throws InterruptedException {
        // Incremented before waiting, so the nth call in a class run waits for the nth /getAds
        // request the server has seen.
        configRequests++;
        List<AdServer.Request> requests = server.await("/getAds", configRequests, 10_000);
        // Fails on any other total, for example an extra fetch the test did not expect.
        assertEquals("config requests", configRequests, requests.size());
        // The server can record the request before the app has handled the response, so the main
        // looper is idled every 20 ms until handled is true or 2 s pass.
        long end = System.currentTimeMillis() + 2_000;
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        } while (!handled.getAsBoolean() && System.currentTimeMillis() < end);
        // The request just counted, carrying the headers and status the signature test checks.
        return requests.get(configRequests - 1);
    }

    static boolean saved(String text) {
        // Plain substring test on the saved JSON text, not a parse.
        return AdConfigStore.instance.getAdConfig().contains(text);
    }

    /** Waits up to 5 s for an event post whose body holds all the parts. */
    static boolean eventReported(String... parts) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        do {
            for (AdServer.Request request : server.getRequests()) {
                // A request matches only if its path ends in /logBook/adds and its body holds
                // every part; called with no parts, any event post would match.
                boolean all = request.path.endsWith("/logBook/adds");
                for (String part : parts) {
                    all &= request.body.contains(part);
                }
                if (all) {
                    return true;
                }
            }
            // Polled every 20 ms because the event post is sent off the test thread and may arrive
            // after the assertion starts.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    static String md5(String text) throws Exception {
        // The digest is taken over the UTF-8 bytes of the text.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as positive, and %032x pads to 32 hex digits so a
        // digest whose first byte is below 0x10 keeps its leading zeros.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void startSavesServedConfigAndUsesItsPlacements() throws Exception {
        // No fetchAdConfig call is made here; this waits for the request the app sent as it
        // started.
        AdServer.Request request = nextConfigRequest(() -> saved(SERVED_UNIT));

        assertTrue(saved(SERVED_UNIT));
        assertEquals(SERVED_UNIT, AdPlacementManager.INSTANCE.getAdUnitId(HOME_NATIVE));
        // Signed: MD5 of app id, package, secret and the timestamp header, as the server checks.
        String timestamp = request.headers.getFirst("timestamp");
        assertEquals("com.example.tidyapp", request.headers.getFirst("pName"));
        // The four values are concatenated with no separator, the timestamp taken verbatim from
        // the request's own header.
        assertEquals(md5("YOUR_APP_ID" + "com.example.tidyapp" + "YOUR_APP_SECRET" + timestamp),
                request.headers.getFirst("Authorization"));
        // The status the server answered with, so a rejected signature would fail here.
        assertEquals(200, request.status);
    }

    @Test
    public void nonOkCodeKeepsDefaultList() throws Exception {
        // Consume the start-up request first so configRequests stays in step with the server.
        nextConfigRequest(() -> saved(SERVED_UNIT));
        // Reset to the built-in config so the 500 reply is judged against it rather than against
        // the served list.
        forgetConfig();
        String builtIn = AdConfigStore.instance.getAdConfig();
        server.setConfigCode(500);

        AdHttpUseCase.instance.fetchAdConfig();
        // The supplier is always false because nothing should change; the wait still lets a
        // wrongly applied reply land.
        nextConfigRequest(() -> false);

        assertEquals(builtIn, AdConfigStore.instance.getAdConfig());
        // The built-in list maps HOME_NATIVE to this unit, so seeing it proves the placements were
        // not replaced by the failed fetch.
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", AdPlacementManager.INSTANCE.getAdUnitId(HOME_NATIVE));
    }

    @Test
    public void malformedReplyChangesNothing() throws Exception {
        // Unlike the previous test, the served config stays saved, so the malformed reply must
        // leave the served values in place.
        nextConfigRequest(() -> saved(SERVED_UNIT));
        String saved = AdConfigStore.instance.getAdConfig();
        // The body breaks off inside the array and cannot be parsed as JSON.
        server.setRawConfigReply("{\"pmdqnokbrxy\": [not json");

        AdHttpUseCase.instance.fetchAdConfig();
        nextConfigRequest(() -> false);

        assertEquals(saved, AdConfigStore.instance.getAdConfig());
        assertEquals(SERVED_UNIT, AdPlacementManager.INSTANCE.getAdUnitId(HOME_NATIVE));
    }

    @Test
    public void featureFromHomePassesThroughInterstitial() throws Exception {
        nextConfigRequest(() -> saved(SERVED_UNIT));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the ad SDK's posted callbacks, which load and bind the home native ad.
        ShadowLooper.idleMainLooper();
        FrameLayout adContainer = home.getAdContainer();
        TextView headline = adContainer.findViewById(R.id.headline);
        // Headline filled from the loaded native ad, showing the served home placement produced a
        // view.
        assertEquals("Test Ad", headline.getText().toString());

        // Drains what HomeActivity started on its own, so the next started intent read is the one
        // the click causes.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // Home's own start (the permission request) is not what this test follows.
        }
        home.findViewById(R.id.cl_app_manager).performClick();
        // The click starts nothing at once; the interstitial has to be shown first.
        assertNull(shadowOf(home).peekNextStartedActivity());
        // Runs the interstitial's posted steps, after which the feature screen is started.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(
                log -> log.msg.startsWith("InterstitialAd shown over HomeActivity")));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AppManagerActivity.class.getName(), next.getComponent().getClassName());
        // The interstitial's paid value went to the event server as an ad event of its placement.
        assertTrue(eventReported("paid", Long.toString(FEATURE_INTER)));
    }

    @Test
    public void disabledPlacementLoadsNothing() throws Exception {
        // The start's fetch may be answered before the test runs, so the disabling reply comes
        // from a fetch of its own.
        nextConfigRequest(() -> saved(SERVED_UNIT));
        server.setPlacements(served(true));
        AdHttpUseCase.instance.fetchAdConfig();
        // A disabled placement makes getAdUnitId return null, so the wait ends as soon as the
        // disabling list has been applied.
        nextConfigRequest(() -> AdPlacementManager.INSTANCE.getAdUnitId(HOME_NATIVE) == null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // No native ad view was added to the container.
        assertEquals(0, home.getAdContainer().getChildCount());
        // No ad log line names the served unit, so no load was even attempted for the disabled
        // placement.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.contains(SERVED_UNIT)));
    }
}
