/*
 * Wraps ConnectivityHelper.isNetworkAvailable around a stored context, so callers can ask
 * isConnected without passing one.
 */
package connectivity;

import android.content.Context;

import app.utils.ConnectivityHelper;

public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return ConnectivityHelper.isNetworkAvailable(context);
    }
}
