/*
 * Asks the app-wide ad loader for an interstitial ahead of time whenever a screen is left.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import app.utils.ConnectivityHelper;

/**
 * Work done when a screen is left for home: the home screen's interstitial is asked for ahead.
 */
public final class NavigationHelper {

    public static void onLeaveScreen() {
        // The static loader stays null until AppController.onCreate sets it, and then nothing is
        // requested.
        if (ConnectivityHelper.adLoader != null) {
            ConnectivityHelper.adLoader.loadInterstitialAd();
        }
    }
}
