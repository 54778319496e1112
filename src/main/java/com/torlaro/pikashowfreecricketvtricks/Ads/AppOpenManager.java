/*
 * Counts started and stopped activities through the application's lifecycle callbacks to notice
 * when the app returns from the background. It then loads a fresh app-open ad and shows it on the
 * activity coming forward. Nothing is cached between returns, and a failed load is only logged.
 */
package com.torlaro.pikashowfreecricketvtricks.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;

import app.utils.ConnectivityHelper;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows a Google app-open ad when the app comes back to the foreground. Only the first instance
 * per application registers, so building one per splash response keeps a single listener.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    // The application this manager's callbacks are registered with.
    private static AppController registeredWith;
    // It is built while a screen is showing, so that screen counts as started.
    private int startedActivities = 1;
    /**
     * Set when the count falls to zero, and cleared by the next start whether or not an ad was
     * shown.
     */
    private boolean wasInBackground;

    public AppOpenManager(AppController application) {
        // A second manager for the same application finds registeredWith equal and registers
        // nothing, so its own counter never moves.
        if (registeredWith != application) {
            registeredWith = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void showAdIfAvailable(final Activity activity) {
        AppOpenAd.load(activity, ConnectivityHelper.google_open_ads, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                // The ad is shown on the activity that triggered the load, even if the user has
                // moved on by the time it arrives.
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The splash screen runs its own ad chain.
        if (startedActivities++ == 0 && wasInBackground && !(activity instanceof SplashActivity)) {
            showAdIfAvailable(activity);
        }
        wasInBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
