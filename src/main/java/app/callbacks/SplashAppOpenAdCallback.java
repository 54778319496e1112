/*
 * Load callback for the splash screen's app open ad. On load, it attaches the activity's
 * appOpenCallback as the full-screen callback and shows the ad over the activity. On failure, it
 * hands off to the activity's onSplashAdFailed.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashAppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {


    public final SplashActivity activity;

    /**
     * The String argument is neither stored nor used.
     */
    public SplashAppOpenAdCallback(SplashActivity activity, String adOpenCallback) {

        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        Log.d("splashAppOpenAd", "onAdLoaded");
        // The callback is attached before show, so the ad's dismissal and show-failure events
        // reach the activity.
        appOpenAd.setFullScreenContentCallback(activity.appOpenCallback);
        appOpenAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("splashAppOpenAd", "onAdLoaded");
        // Logs the same "onAdLoaded" text as the success path, so the log alone cannot tell
        // success from failure.
        activity.onSplashAdFailed();
    }


}
