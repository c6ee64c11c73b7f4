/*
 * Reacts to connectivity broadcasts in one of two modes chosen at construction, remembering the
 * last seen state in connected. Mode 0 compares a Buffer's readiness with that flag and calls
 * setReady only when it changes. Any other mode queries ConnectivityManager and calls the owner's
 * handler when the network comes back.
 */
package app.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import network.ConnectivityOwner;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final Object owner;
    public int mode;
    /**
     * Holds the last state seen by onReceive. Because it starts false, a first broadcast that
     * finds a connection counts as a restore.
     */
    public boolean connected = false;

    public NetworkChangeReceiver(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                Buffer buffer = (Buffer) owner;
                boolean ready = buffer.isReady();
                // Acts only on changes: false to true calls setReady(true), and true to false
                // calls setReady(false). An unchanged state makes no call.
                if (buffer.isReady() && !this.connected) {
                    buffer.setReady(true);
                } else if (!ready && this.connected) {
                    buffer.setReady(false);
                }
                this.connected = ready;
                break;
            default:
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean wasConnected = this.connected;
                // No active network counts as disconnected.
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                this.connected = isConnected;
                // Fires only on a change from disconnected to connected; two broadcasts that both
                // find a connection trigger one call, on the first.
                if (isConnected && !wasConnected) {
                    ((ConnectivityOwner) owner).handler.onConnectivityRestored();
                }
                break;
        }
    }

    /**
     * Builds a mode 0 receiver that takes the Buffer path.
     */
    public NetworkChangeReceiver(Buffer buffer) {
        this(buffer, 0);
    }

    /**
     * Mode 1 selects the ConnectivityManager path; any nonzero mode behaves the same.
     */
    public NetworkChangeReceiver(ConnectivityOwner connectivityOwner) {
        this(connectivityOwner, 1);
    }
}
