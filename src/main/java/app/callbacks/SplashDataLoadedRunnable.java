/*
 * Posted as a delayed task. When it runs, it calls startSplashAds on the SplashActivity reached
 * through the listener it was given.
 */
package app.callbacks;

/**
 * Delayed step that starts the splash ad chain once the configuration is stored.
 */
public class SplashDataLoadedRunnable implements Runnable {
    public final SplashDataResponseListener splashListener;

    public SplashDataLoadedRunnable(SplashDataResponseListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        splashListener.activity.startSplashAds();
    }
}
