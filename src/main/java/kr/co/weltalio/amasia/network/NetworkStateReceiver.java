/*
 * Tracks connectivity as a three-state Boolean and forwards it to registered NetworkListener
 * callbacks. Each broadcast re-reads the active network, updates the state and notifies every
 * listener. A newly added listener is told the current state at once, but only after a broadcast
 * has set it.
 */
package kr.co.weltalio.amasia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {

    protected List<NetworkListener> listeners;
    /**
     * Null means no broadcast has settled the state yet, and listeners are not called while it
     * stays null.
     */
    protected Boolean connected;

    public NetworkStateReceiver() {
        listeners = new ArrayList<>();
        connected = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) return;

            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // If the network is neither connected nor flagged with EXTRA_NO_CONNECTIVITY, for
            // example while still connecting, the previous value is kept. Listeners are still
            // notified of that unchanged value.
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
            } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                connected = false;
            }
            notifyListeners();
    }

    // Notify with current connection status


    private void notifyListeners() {
        for (NetworkListener listener : listeners) {
            notifyListener(listener);
        }
    }

    private void notifyListener(NetworkListener listener) {
        // The null check covers null entries, which addListener accepts without checking.
        if (connected == null || listener == null) return;


        if (connected) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    public void addListener(NetworkListener listener) {
        // Duplicates are not rejected, so a listener added twice is called twice on each
        // broadcast.
        listeners.add(listener);
        notifyListener(listener);
    }

    public interface NetworkListener {
        public void onConnected();

        public void onDisconnected();
    }
}
