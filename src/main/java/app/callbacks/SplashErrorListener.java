/*
 * Volley error handler for the splash config request. It logs the error message and, after a
 * 3-second delay on the current thread's Handler, sends the splash activity to its next screen
 * whatever the error was.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;

import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;

public class SplashErrorListener implements com.android.volley.Response.ErrorListener {
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override

    public void onErrorResponse(com.android.volley.VolleyError error) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                activity.goToNextScreen();
            }
        }, 3000);
        // String.valueOf turns a missing message into the text "null", so the log call always
        // receives a string.
        Log.d("onErrorResponse-getSplashData:", String.valueOf(error.getMessage()));
    }
}
