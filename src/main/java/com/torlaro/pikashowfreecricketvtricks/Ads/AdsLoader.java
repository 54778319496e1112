/*
 * Pre-loads ads. Every public loader except the app-open one builds a new GreedyGame interstitial
 * for a configured unit id, makes this object its listener and starts the load. Nothing keeps the
 * loaded ad, and the callbacks only log failures, so a load here shows nothing by itself. The
 * app-open load likewise only logs its failure.
 */
package com.torlaro.pikashowfreecricketvtricks.Ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

import app.utils.ConnectivityHelper;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Asks the ad networks ahead for the app's ads by the configured unit ids: the app-open ad from
 * Google, the others from GreedyGame (its native unit also serves banners).
 */
public class AdsLoader implements GGInterstitialEventsListener {

    public final Context context;

    public AdsLoader(Context context) {
        this.context = context;
    }

    public void loadInterstitialAd() {
        // Interstitial, exit and rewarded use the same unit, and so do native and banner, so these
        // methods differ only by name.
        load(ConnectivityHelper.gg_interstitial);
    }

    public void loadExitInterstitialAd() {
        load(ConnectivityHelper.gg_interstitial);
    }

    public void loadNativeAd() {
        load(ConnectivityHelper.gg_native);
    }

    public void loadBannerAd() {
        load(ConnectivityHelper.gg_native);
    }

    public void loadRewardedAd() {
        load(ConnectivityHelper.gg_interstitial);
    }

    public void loadAppOpenAd() {
        AppOpenAd.load(context, ConnectivityHelper.google_open_ads, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AdsLoader", "app open: " + loadAdError);
            }
        });
    }

    /**
     * Each call makes a fresh ad object, all sharing this one listener, so a failure log can't
     * tell which unit failed.
     */
    private void load(String unitId) {
        GGInterstitialAd ad = new GGInterstitialAd(context, unitId);
        ad.setListener(this);
        ad.loadAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoadFailed(Object cause) {
        Log.d("AdsLoader", "onAdLoadFailed: " + cause);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }
}
