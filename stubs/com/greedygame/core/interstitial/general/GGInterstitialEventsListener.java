// Stand-in for GreedyGame's interstitial events listener.
package com.greedygame.core.interstitial.general;

public interface GGInterstitialEventsListener {
    void onAdLoaded();

    void onAdLoadFailed(Object cause);

    void onAdOpened();

    void onAdClosed();
}
