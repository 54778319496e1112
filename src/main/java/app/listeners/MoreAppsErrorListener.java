/*
 * A single shared, stateless error callback for the more-apps request. It only logs, so
 * moreAppsList keeps its previous contents, which are empty at start.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoreAppsErrorListener implements Response.ErrorListener {

    public static final MoreAppsErrorListener INSTANCE = new MoreAppsErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("onErrorResponse-moreApps:", String.valueOf(error.getMessage()));
    }
}
