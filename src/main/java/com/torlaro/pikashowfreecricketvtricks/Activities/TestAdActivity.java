/*
 * Loads one MoPub interstitial as the screen is created, shows it if it loads, and gives up at
 * once otherwise. Every ending funnels into returnResult: a failed load, a refused show, a
 * dismissal or Back. A flag makes returnResult run only once, so the caller gets a single result.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.utils.ConnectivityHelper;
import base.BaseActivity;

/**
 * One interstitial between two screens. However it ends (no fill, dismissed, Back) the caller gets
 * RESULT_OK with its "where" and no data Uri, and moves on.
 */
public class TestAdActivity extends BaseActivity implements MoPubInterstitial.InterstitialAdListener {

    public MoPubInterstitial interstitial;
    private boolean resultSent;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String unitId = ConnectivityHelper.mopub_Interstitial;
        // A null or empty configured unit id falls back to
        // ConnectivityHelper.defaultMopubInterstitial.
        interstitial = new MoPubInterstitial(this, unitId != null && !unitId.equals("") ? unitId : ConnectivityHelper.defaultMopubInterstitial);
        interstitial.setInterstitialAdListener(this);
        interstitial.load();
    }

    public void returnResult() {
        // Without the flag, a dismissal followed by Back would destroy the ad twice and call
        // setResult and finish again.
        if (resultSent) {
            return;
        }
        resultSent = true;
        interstitial.destroy();
        Intent data = new Intent();
        // Echoing the caller's own extra lets it tell its requests apart; a missing extra comes
        // back as null.
        data.putExtra("where", getIntent().getStringExtra("where"));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // When show returns false nothing is displayed and no dismissal will follow, so the result
        // is sent here.
        if (!interstitial.show()) {
            returnResult();
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Log.d("TestAdActivity", "Failed : " + errorCode);
        returnResult();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        returnResult();
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }
}
