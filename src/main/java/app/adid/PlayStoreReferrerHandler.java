/*
 * Handles the end of a Play Store install referrer setup. On response code 0 it reads the referrer
 * bundle from the client, builds InstallReferrerDetails and passes it to the callback. On any
 * other code it passes null. Whatever the code, it then closes the client and drops its
 * connection, so this should be the last call made on that client.
 */
package app.adid;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.BaseBundle;

import ie.o_2;
import ie.p_2;

import referrer.InstallReferrerDetails;

import app.installreferrer.b_2;
import app.installreferrer.c_2;

import support.CoroutineLauncher;

public final class PlayStoreReferrerHandler {

    public final o_2 callback;
    public final b_2 client;

    public PlayStoreReferrerHandler(p_2 callback, b_2 client) {
        this.callback = callback;
        this.client = client;
    }

    /**
     * Code 0 is the only success path; every other code reaches callback M with null, and so does
     * any exception while reading.
     */
    public final void handleReferrerResponse(int responseCode) {
        CoroutineLauncher.log("getGooglePlayStoreReferrerDetails onInstallReferrerSetupFinished response code: " + responseCode);
        b_2 client = this.client;
        o_2 callback = this.callback;
        if (responseCode == 0) {
            InstallReferrerDetails referrerDetails = null;
            try {
                c_2 response = client.b();
                BaseBundle bundle = response.a;
                // A key missing from the bundle gives 0 for the two long timestamps and null for
                // the referrer string.
                referrerDetails = new InstallReferrerDetails(bundle.getLong("install_begin_timestamp_seconds"), bundle.getString("install_referrer"), bundle.getLong("referrer_click_timestamp_seconds"));
            } catch (Exception exception) {
                CoroutineLauncher.log("getGooglePlayStoreReferrerDetails installReferrer exception: " + exception);
            }
            ((p_2) callback).M(referrerDetails);
        } else {
            ((p_2) callback).M(null);
        }
        // Mark the client closed and release the service binding
        client.a = 3;
        // unbindService runs only when a connection is held, and the field is cleared so a repeat
        // call skips it.
        if (client.d != null) {
            com.bumptech.glide.e_2.g0("Unbinding from service.");
            ((Context) client.b).unbindService((ServiceConnection) client.d);
            client.d = null;
        }
        client.c = null;
    }

}
