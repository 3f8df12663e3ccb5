/*
 * Volley string request that sends an optional JSON body and a set of signed headers. getHeaders
 * builds a new timestamp and signature on each call through AdHttpUseCase.buildSign, so every
 * header map it returns carries its own signature. A null body is sent as empty content.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.cleaner.UiExtensions;

public final class AdJsonRequest extends StringRequest {
    final JSONObject body;

    AdJsonRequest(int method,
                  String url,
                  JSONObject body,
                  Response.Listener<String> listener,
                  Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // A null body gives an empty byte array, never null.
        String bodyStr = body != null ? body.toString() : "";
        UiExtensions.logDebug("HttpUseCase", "getBody: " + bodyStr);
        return bodyStr.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();

        // One timestamp feeds both the timestamp header and the Authorization signature, so the
        // two always agree.
        long timestamp = System.currentTimeMillis();

        headers.put("pName", "com.example.tidyapp");
        headers.put("verSign", "101");
        headers.put("timestamp", String.valueOf(timestamp));
        String sign;
        try {
            sign = AdHttpUseCase.instance.buildSign(timestamp);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform is required to provide, so this rethrow turns
            // the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
        headers.put("Authorization", sign);
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
