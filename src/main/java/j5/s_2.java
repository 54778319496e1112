package j5;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The home-data request's error listener: the grid keeps what the database already holds. */
public final class s_2 implements Response.ErrorListener {
    public static final s_2 q = new s_2();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("onErrorResponse-loadUrl:", String.valueOf(error.getMessage()));
    }
}
