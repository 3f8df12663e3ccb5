/*
 * Logs the error text of a failed ad-config fetch and does nothing else; fetchAdConfig passes this
 * shared instance to sendGet as its error handler.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.cleaner.UiExtensions;

final class AdConfigErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final AdConfigErrorCallback instance = new AdConfigErrorCallback();

    AdConfigErrorCallback() {
        // The argument 1 is the lambda arity, matching the single String parameter of invoke.
        super(1);
    }

    public void handleError(String error) {
        UiExtensions.logDebug("ConfigManager", "fetchAdConfig error: " + error);
    }

    @Override
    public Unit invoke(String error) {
        handleError(error);
        return Unit.INSTANCE;
    }
}
