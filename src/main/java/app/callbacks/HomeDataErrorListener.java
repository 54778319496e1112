/*
 * A single shared, stateless error callback for the home-data request. Its only effect is a debug
 * log line.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The home-data request's error listener: the grid keeps what the database already holds. */
public final class HomeDataErrorListener implements Response.ErrorListener {
    public static final HomeDataErrorListener INSTANCE = new HomeDataErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text null, since Log.d rejects a null
        // message.
        Log.d("onErrorResponse-loadUrl:", String.valueOf(error.getMessage()));
    }
}
