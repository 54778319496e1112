/*
 * Runnable posted by SplashDataResponseListener when the config body is null or empty. It sends
 * the listener's activity on to its next screen.
 */
package app.callbacks;

public class SplashTimeoutRunnable implements Runnable {
    public final SplashDataResponseListener splashListener;

    public SplashTimeoutRunnable(SplashDataResponseListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        splashListener.activity.goToNextScreen();
    }
}
