/*
 * Callback for connectivity changes, told whether the device is online now.
 */
package network;

public interface NetworkStateListener {
    void onNetworkStateChanged(boolean isConnected);
}
