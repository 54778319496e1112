/*
 * Listener for the splash screen's first MoPub interstitial. Once loaded, the ad is shown at once;
 * on dismissal it is destroyed and the activity's onBackPressed is called. On failure it is
 * destroyed and MoPub is initialized if needed. A second interstitial is then built in
 * mopubInterstitialTwo with SplashMopubInterstitialTwoListener and loaded.
 */
package app.callbacks;

import android.util.Log;

import app.sdk.MopubInitializer;
import app.utils.ConnectivityHelper;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class SplashMopubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {

    public final SplashActivity activity;

    /**
     * The String argument is not stored.
     */
    public SplashMopubInterstitialListener(SplashActivity activity, String MopubInterstitialExit) {

        this.activity = activity;
    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        Log.d("showMopub", " Loaded");
        // Shows through the activity's field rather than the interstitial parameter, so that field
        // must hold the ad this listener is attached to.
        activity.mopubInterstitial.show();

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Log.d("showMopub", "Failed : " + errorCode.toString());
        activity.mopubInterstitial.destroy();
        // fall back to the second MoPub interstitial
        if (!MoPub.isSdkInitialized()) {
            MopubInitializer.init(activity);
        }
        String exitUnitId = ConnectivityHelper.mopub_Interstitial_exit;
        // A null or empty exit unit ID falls back to ConnectivityHelper.defaultMopubInterstitial.
        if (exitUnitId != null && !exitUnitId.equals("")) {
            activity.mopubInterstitialTwo = new MoPubInterstitial(activity, ConnectivityHelper.mopub_Interstitial_exit);
        } else {
            activity.mopubInterstitialTwo = new MoPubInterstitial(activity, ConnectivityHelper.defaultMopubInterstitial);
        }
        // The listener is attached before load so the second ad's loaded and failed events are
        // received.
        activity.mopubInterstitialTwo.setInterstitialAdListener(new SplashMopubInterstitialTwoListener(activity, "showMopubTwo"));
        activity.mopubInterstitialTwo.load();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        activity.mopubInterstitial.destroy();
        // The dismiss path leaves through onBackPressed rather than goToNextScreen.
        activity.onBackPressed();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }
}
