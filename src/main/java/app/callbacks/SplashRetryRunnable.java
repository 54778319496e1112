/*
 * Reaches the splash screen through the listener's activity field and counts tries in the
 * activity's own retryCount, so the count carries across separate instances of this runnable.
 */
package app.callbacks;

import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;

/**
 * Delayed step after an unreadable configuration: asks again up to MAX_RETRIES times, then moves
 * the splash screen on without it.
 */
public class SplashRetryRunnable implements Runnable {
    public static final int MAX_RETRIES = 3;
    public final SplashDataResponseListener splashListener;

    public SplashRetryRunnable(SplashDataResponseListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        SplashActivity activity = splashListener.activity;
        // This is a post-increment. Runs that see 0, 1 and 2 ask again, and the run that sees 3
        // moves on, so at most three extra requests are made.
        if (activity.retryCount++ < MAX_RETRIES) {
            activity.getSplashData();
        } else {
            activity.goToNextScreen();
        }
    }
}
