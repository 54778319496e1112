/*
 * Full-screen callback for the splash interstitial. Dismissal continues to the next screen. A
 * failure to show picks a fallback from ConnectivityHelper.spalsh_interstitial_priority: it loads
 * the GreedyGame ad when the value is "1" or "5", and otherwise calls onSplashAdFailed.
 */
package app.callbacks;

import android.util.Log;

import app.utils.ConnectivityHelper;
import com.google.android.gms.ads.AdError;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SplashInterstitialCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    /**
     * The String argument is ignored.
     */
    public SplashInterstitialCallback(SplashActivity activity, String splashActivity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.goToNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("showGoogleInstitialTwo", "onAdFailedToShowFullScreenContent: " + adError);
        // The priority must be non-null here, so the splash config must have set it before this ad
        // is shown. For example, "5" goes to loadGgAd, while "2" or "4" goes to onSplashAdFailed.
        if (ConnectivityHelper.spalsh_interstitial_priority.equals("1") || ConnectivityHelper.spalsh_interstitial_priority.equals("5")) {
            SplashActivity.loadGgAd(activity);
        } else {
            activity.onSplashAdFailed();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.d("showGoogleInstitialTwo", "onAdShowedFullScreenContent");
    }

}
