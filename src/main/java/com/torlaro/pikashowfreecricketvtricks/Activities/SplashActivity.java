/*
 * Launcher screen: it seeds default sort orders and fetches the splash configuration over Volley,
 * with the response and error handled by listener classes. startSplashAds picks one ad path from
 * the configured priority. goToNextScreen then opens MainActivity, PermissionActivity or
 * AppListActivity. Two flags make both the ad chain and the hand-off one-shot, so repeated
 * configurations, ad callbacks and Back presses open at most one next screen.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;

import app.callbacks.SplashAppOpenAdCallback;
import app.callbacks.SplashDataResponseListener;
import app.callbacks.SplashErrorListener;
import app.callbacks.SplashInterstitialCallback;
import app.callbacks.SplashMopubInterstitialListener;
import app.utils.ConnectivityHelper;
import base.BaseActivity;
import utils.PreferenceStore;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Launcher: loads the configuration, runs the splash ad chain chosen by
 * spalsh_interstitial_priority and then moves on, once.
 */
public class SplashActivity extends BaseActivity {

    // The one font of the app.
    public static Typeface BASEFONT = Typeface.DEFAULT;

    /**
     * Only mopubInterstitial is assigned in this class.
     */
    public MoPubInterstitial mopubInterstitial, mopubInterstitialTwo;
    /**
     * Full-screen callback for the app-open ad, built once per activity with this activity and a
     * tag.
     */
    public FullScreenContentCallback appOpenCallback = new SplashInterstitialCallback(this, "splashActivity");
    public int retryCount;
    /**
     * adChainStarted guards startSplashAds and nextScreenOpened guards goToNextScreen. Both start
     * false and are only ever set to true, so each body runs at most once per activity instance.
     */
    private boolean adChainStarted, nextScreenOpened;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Every list reads the stored orders; the first run orders by priority.
        if (PreferenceStore.getString("ORDERBYONHOME").equals("")) {
            PreferenceStore.putString("ORDERBYONHOME", "Priority");
        }
        if (PreferenceStore.getString("ORDERBYINDROPDOWN").equals("")) {
            PreferenceStore.putString("ORDERBYINDROPDOWN", "Priority");
        }
        // The request runs asynchronously, and the splash layout stays up until a listener reacts.
        getSplashData();
    }

    public void getSplashData() {
        StringRequest request = new StringRequest(Request.Method.GET, ConnectivityHelper.splashDataUrl,
                new SplashDataResponseListener(this), new SplashErrorListener(this));
        // AppController builds its shared queue on the first request that reaches it.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * "1" and "5": Google app-open ad, then GreedyGame if it fails to show; "2": GreedyGame;
     * "3": MoPub one and two; "4": MoPub one and two, then the fallback ad; else none. It runs
     * once, however many configurations arrive.
     */
    public void startSplashAds() {
        // A second configuration response returns here, so a second ad never loads over the first.
        if (adChainStarted) {
            return;
        }
        adChainStarted = true;
        // Switching on a null string throws a NullPointerException; any value not listed goes
        // straight to the next screen.
        switch (ConnectivityHelper.spalsh_interstitial_priority) {
            case "1":
            case "5":
                showFallbackAd();
                break;
            case "2":
                loadGgAd(this);
                break;
            case "3":
            case "4":
                mopubInterstitial = new MoPubInterstitial(this, ConnectivityHelper.mopub_Interstitial_splash);
                // The listener gets this activity and the tag, so it can reach mopubInterstitial
                // and the next-screen methods.
                mopubInterstitial.setInterstitialAdListener(new SplashMopubInterstitialListener(this, "showMopub"));
                mopubInterstitial.load();
                break;
            default:
                goToNextScreen();
        }
    }

    // The Google app-open ad, also the last resort after MoPub.
    public void showFallbackAd() {
        // Loads in portrait with the unit id from ConnectivityHelper; what happens once the load
        // ends is left to SplashAppOpenAdCallback.
        AppOpenAd.load(this, ConnectivityHelper.google_open_ads, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new SplashAppOpenAdCallback(this, "splashAppOpenAd"));
    }

    /**
     * The anonymous listener captures the ad and the activity. A load shows the ad at once, a
     * failure or a close both lead to goToNextScreen, and opening does nothing.
     */
    public static void loadGgAd(final SplashActivity activity) {
        final GGInterstitialAd ggInterstitialAd = new GGInterstitialAd(activity, ConnectivityHelper.gg_interstitial);
        ggInterstitialAd.setListener(new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                ggInterstitialAd.show();
            }

            @Override
            public void onAdLoadFailed(Object cause) {
                Log.d("showGgAd", "onAdLoadFailed: " + cause);
                activity.onSplashAdFailed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                activity.goToNextScreen();
            }
        });
        ggInterstitialAd.loadAd();
    }

    public void onSplashAdFailed() {
        // Every failure moves on through the same one-shot guard, so a failure after Back opens
        // nothing more.
        goToNextScreen();
    }

    public void goToNextScreen() {
        if (nextScreenOpened) {
            return;
        }
        nextScreenOpened = true;
        // The skip flag is checked before the permission, so with it set MainActivity opens even
        // without storage permission. The literal comes first, so a null flag is simply false, and
        // "Y" counts as well.
        if ("y".equalsIgnoreCase(ConnectivityHelper.isActivitySkip)) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (!ConnectivityHelper.hasStoragePermission(this)) {
            startActivity(new Intent(this, PermissionActivity.class));
        } else {
            startActivity(new Intent(this, AppListActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        goToNextScreen();
    }
}
