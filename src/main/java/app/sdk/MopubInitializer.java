/*
 * Starts MoPub with the interstitial unit from ConnectivityHelper, which must already hold the
 * splash configuration value.
 */
package app.sdk;

import android.content.Context;

import com.mopub.common.MoPub;

import app.utils.ConnectivityHelper;

public class MopubInitializer {

    /** Starts the MoPub SDK with the configured interstitial unit. */
    public static void init(Context context) {
        MoPub.initializeSdk(context, ConnectivityHelper.mopub_Interstitial);
    }
}
