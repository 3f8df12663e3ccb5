/*
 * Opens an InstallReferrerClient connection and turns its callbacks into a single call of the
 * given function. A good reply is read, saved through AdConfigStore and passed on. Any other reply
 * code, a RemoteException or a disconnect passes an empty string instead. The answered flag stops
 * a disconnect that comes after a reply from calling the function a second time.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads the Play install referrer once per start, saves it in AdConfigStore and hands it to the
 * callback. When the referrer service is missing or fails, the callback gets "" so the work that
 * follows (the ad-config fetch) still runs.
 */
public final class DeviceUseCase {
    public static final DeviceUseCase INSTANCE = new DeviceUseCase();

    private DeviceUseCase() {
    }

    public final void getInstallReferrer(Context context, final Function1<? super String, Unit> callback) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            // Set by the first answer. Each call of getInstallReferrer gets its own listener, so
            // the flag belongs to that call.
            private boolean answered;

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                String referrer = "";
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        referrer = client.getInstallReferrer().getInstallReferrer();
                        // A null referrer is turned into an empty string, so neither the save nor
                        // the callback sees null.
                        if (referrer == null) {
                            referrer = "";
                        }
                        // Saved only when the read succeeds. After a RemoteException, referrer is
                        // still empty and nothing is saved.
                        AdConfigStore.instance.saveInstallRefer(referrer);
                    } catch (RemoteException e) {
                        Logger.INSTANCE.tag("DeviceUseCase").log("getInstallReferrer: " + e);
                    }
                    // The connection is ended after an OK reply, whether or not the read threw.
                    client.endConnection();
                } else {
                    Logger.INSTANCE.tag("DeviceUseCase").log("install referrer unavailable: " + responseCode);
                }
                answer(referrer);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect before setup finishes answers with an empty string. After a reply,
                // answer ignores this call.
                answer("");
            }

            private void answer(String referrer) {
                if (!answered) {
                    answered = true;
                    callback.invoke(referrer);
                }
            }
        });
    }
}
