/*
 * Builds and sends the app's Volley HTTP requests and parses the ad-config responses.
 * fetchAdConfig assembles the query parameters, sendGet appends them to the URL, and createRequest
 * wraps the two callbacks in Volley listeners inside an AdJsonRequest addressed through
 * ServerAddress.resolve. Every request goes onto one static queue. The two parsing methods take
 * the same static ReentrantLock, so only one parse runs at a time across threads.
 */
package app.ads;

import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import net.ralrilor.cleaner.BeaverApplication;
import net.ralrilor.cleaner.configv2.data.AdPlacement;
import net.ralrilor.cleaner.configv2.data.AdPlacementResponse;

import app.cleaner.UiExtensions;

import org.json.JSONObject;

public final class AdHttpUseCase {
    public static final AdHttpUseCase instance = new AdHttpUseCase();

    /**
     * Created from the application context when the class loads and shared by every request this
     * class sends.
     */
    private static final RequestQueue requestQueue;

    static {
        requestQueue = Volley.newRequestQueue(BeaverApplication.Companion.getInstance());
    }

    public void fetchAdConfig() {
        // When logging is enabled, the test device's id is sent in place of the stored one.
        Map<String, String> queryParams = MapsKt.mapOf(
                TuplesKt.to("kbeslvacf", "YOUR_APP_ID"),
                TuplesKt.to("nhsgglx", UiExtensions.isLogEnabled() ? TestDevice.INSTANCE.getGaid() : AdConfigStore.instance.getGaid()),
                TuplesKt.to("uyjlbho", "0"),
                TuplesKt.to("hayayxxjj", "1")
        );
        UiExtensions.logDebug("HttpUseCase", "fetchAdConfig: " + queryParams);
        sendGet("https://config.example/wares/stand/savant/tag.2/getAds",
                queryParams,
                AdConfigSuccessCallback.instance,
                AdConfigErrorCallback.instance);
    }

    private AdHttpUseCase() {}

    private final StringRequest createRequest(int method,
                                              String url,
                                              JSONObject body,
                                              Function1 onSucceed,
                                              Function1 onError) {
        // Volley's default delivery runs these listeners on the main thread, so the callbacks run
        // there too.
        Response.Listener<String> listener = response -> onSucceed.invoke(response);
        Response.ErrorListener errorListener = error -> {
            // onError runs before the log line, so an exception thrown from it skips the logging.
            onError.invoke(error.toString());
            UiExtensions.logDebug("HttpUseCase", "url: " + url + " post: error: " + error);
        };
        // A null body is allowed; AdJsonRequest then sends an empty byte array.
        return new AdJsonRequest(method, ServerAddress.resolve(url), body, listener, errorListener);
    }

    // MD5 over app id, package name, app secret and timestamp, as 32 hex digits
    public String buildSign(long timestamp) throws NoSuchAlgorithmException {
        String encryptInfo = "YOUR_APP_ID" +
                "com.example.tidyapp" +
                "YOUR_APP_SECRET" +
                timestamp;

        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(encryptInfo.getBytes(StandardCharsets.UTF_8));
        BigInteger bigInt = new BigInteger(1, digest);
        // Signum 1 keeps the number non-negative, and toString(16) drops leading zeros; a digest
        // whose first byte is 0x0f gives 31 digits, and padStart restores the 32nd '0'.
        return StringsKt.padStart(bigInt.toString(16), 32, '0');
    }

    public void sendGet(String url,
                               Map<String, String> queryParams,
                               Function1<? super String, Unit> onSucceed,
                               Function1<? super String, Unit> onError) {

        Uri.Builder uri = Uri.parse(url).buildUpon();

        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            // appendQueryParameter percent-encodes each key and value, so callers pass raw
            // strings.
            uri.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String fullUrl = uri.toString();
        StringRequest stringRequest = createRequest(StringRequest.Method.GET, fullUrl, null, onSucceed, onError);
        requestQueue.add(stringRequest);
    }

    public List<AdPlacement> parseLocalAdConfig(String jsonString) {
        lock.lock();
        try{
            UiExtensions.logDebug("ConfigManager", "localAdConfig: " + jsonString);
            // Gson returns null for an empty input string, which makes getAdLocations throw; the
            // catch below turns that into an empty list.
            return new Gson().fromJson(jsonString, AdPlacementResponse.class).getAdLocations();
        } catch (Exception e) {
            UiExtensions.logDebug("getAdConfig",  e.toString());
        }finally {
            lock.unlock();
        }
        // Reached only after an exception, so callers receive an empty list instead of null.
        return CollectionsKt.emptyList();
    }

    // Uses the stored ad config when bit 0 of mask is set
    public static List parseLocalAdConfig$default(AdHttpUseCase useCase, String jsonString, int mask, Object marker) {
        // With mask 1 the jsonString argument is ignored and the stored or built-in config is
        // parsed; with mask 0 jsonString is parsed as given.
        return useCase.parseLocalAdConfig((mask & 1) != 0 ? AdConfigStore.instance.getAdConfig() : jsonString);
    }

    /**
     * Static, so both parsing methods and every caller share one lock; being reentrant, a thread
     * already holding it can take it again.
     */
    private static final ReentrantLock lock = new ReentrantLock();


    public void postJson(String url,
                                JSONObject body,
                                Function1<? super String, Unit> onSucceed,
                                Function1<? super String, Unit> onError) {

        // The URL is passed to ServerAddress.resolve inside createRequest, the same as for
        // sendGet.
        StringRequest request = createRequest(StringRequest.Method.POST, url, body, onSucceed, onError);
        requestQueue.add(request);
    }

    public static JsonObject parseResponse(AdHttpUseCase useCase, String response) {
        return useCase.extractAdConfig(response);
    }

    private final JsonObject extractAdConfig(String response) {
        lock.lock();
        try{
            JsonElement root = JsonParser.parseString(response);
            JsonObject rootObj = root.getAsJsonObject();
            // A missing outer key throws and the exception is caught, while a missing inner key
            // yields null directly; either way the caller receives null.
            return rootObj.getAsJsonObject("pmdqnokbrxy").getAsJsonObject("mekjrvfgwfvz");
        }catch (Exception e){
            UiExtensions.logDebug("getAdConfig",  e.toString());
        }finally {
            lock.unlock();
        }
        return null;
    }
}
