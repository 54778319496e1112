/*
 * Listener for the second MoPub splash interstitial, which the first listener creates after its
 * own ad fails. When loaded, the ad is shown; on dismissal it is destroyed and onBackPressed is
 * called. On failure it is destroyed and the MoPub chain ends: showFallbackAd runs when the splash
 * priority is "4", and onSplashAdFailed otherwise.
 */
package app.callbacks;

import android.util.Log;

import app.utils.ConnectivityHelper;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class SplashMopubInterstitialTwoListener implements MoPubInterstitial.InterstitialAdListener {

    public final SplashActivity activity;

    /**
     * The String argument is not stored.
     */
    public SplashMopubInterstitialTwoListener(SplashActivity activity, String MopubInterstitialExit) {

        this.activity = activity;
    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        Log.d("showMopubTwo", " Loaded");
        // Shows through mopubInterstitialTwo, so that field must hold the ad this listener is
        // attached to.
        activity.mopubInterstitialTwo.show();

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Log.d("showMopubTwo", "Failed : " + errorCode.toString());

        activity.mopubInterstitialTwo.destroy();
        // "4" is the only priority that tries another ad here. spalsh_interstitial_priority must
        // be non-null at this point.
        if (ConnectivityHelper.spalsh_interstitial_priority.equals("4"))

        {
            activity.showFallbackAd();
        } else
            activity.onSplashAdFailed();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        activity.mopubInterstitialTwo.destroy();

        activity.onBackPressed();


    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }
}
