/*
 * Handles the body of a successful ad-config fetch. The wanted inner object is pulled out through
 * AdHttpUseCase.parseResponse. When its fvzryubkn equals 200, the object is stored in
 * AdConfigStore and AdPlacementManager gets a freshly parsed placement list. Any other result is
 * only logged. A thrown exception, for example from a non-numeric fvzryubkn, is caught and logged
 * as an error.
 */
package app.ads;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.cleaner.UiExtensions;

final class AdConfigSuccessCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final AdConfigSuccessCallback instance = new AdConfigSuccessCallback();

    AdConfigSuccessCallback() {
        super(1);
    }

    public void handleResponse(String response) {
        try {
            JsonObject json = AdHttpUseCase.parseResponse(AdHttpUseCase.instance, response);
            boolean isOK = json != null
                    && json.get("fvzryubkn") != null
                    && json.get("fvzryubkn").getAsInt() == 200;
            // The stored string and the parsed placements both come from json.toString(), so the
            // in-memory list matches what the next launch reads from getAdConfig.
            if (isOK){
                AdConfigStore.instance.saveAdConfig(json.toString());
                AdPlacementManager.INSTANCE.setPlacements(AdHttpUseCase.instance.parseLocalAdConfig(json.toString()));
            }
            UiExtensions.logDebug("ConfigManager", "fetchAdConfig success: " + json);
        } catch (Exception e) {
            UiExtensions.logDebug("ConfigManager", "fetchAdConfig error: " + e);
        }
    }

    @Override
    public Unit invoke(String response) {
        handleResponse(response);
        return Unit.INSTANCE;
    }
}
