/*
 * Lazily created singleton receiver that keeps a list of listeners. On each broadcast it checks
 * availability once and passes the same result to every listener, in the order they were added.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.utils.ConnectivityHelper;

import java.util.ArrayList;

/**
 * One receiver for the whole app, registered for connectivity changes; it tells each listener
 * whether the device is online now.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static NetworkStateReceiver instance;
    /**
     * Adding the same listener twice keeps one entry, so each listener is told once per broadcast.
     */
    private final ArrayList<NetworkStateListener> listeners = new ArrayList<>();

    public static synchronized NetworkStateReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkStateReceiver();
        }
        return instance;
    }

    public void addListener(NetworkStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkStateListener listener) {
        // Removing a listener that isn't in the list does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = ConnectivityHelper.isNetworkAvailable(context);
        // A copy, so a listener may remove itself while being told.
        for (NetworkStateListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkStateChanged(connected);
        }
    }
}
