package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;

public class SplashAppOpenAdCallback extends q5.a_2.a_3 {


    public final SplashActivity activity;

    /**
     * The string argument is ignored.
     */
    public SplashAppOpenAdCallback(SplashActivity activity, String adOpenCallback) {

        this.activity = activity;
    }

    @Override
    public void onAdLoaded(q5.a_2 appOpenAd) {
        super.onAdLoaded(appOpenAd);
        Log.d("splashAppOpenAd", "onAdLoaded");
        appOpenAd.b(activity.appOpenCallback);
        appOpenAd.c(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("splashAppOpenAd", "onAdLoaded");
        // A load failure moves the splash chain on through onSplashAdFailed.
        activity.onSplashAdFailed();
    }


}
