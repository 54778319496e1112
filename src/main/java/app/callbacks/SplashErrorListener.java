package app.callbacks;

import android.os.Handler;
import android.util.Log;

import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;

public class SplashErrorListener implements q3.p_2.a_2 {
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override

    public void d(q3.t_2 error) {
        // Any network error still leaves the splash screen after 3000 ms, with no configuration
        // loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                activity.goToNextScreen();
            }
        }, 3000);
        Log.d("onErrorResponse-getSplashData:", String.valueOf(error.getMessage()));
    }
}
