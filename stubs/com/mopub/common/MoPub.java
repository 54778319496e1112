// Stand-in for the MoPub SDK entry point: initialisation only, no ad network.
package com.mopub.common;

import android.content.Context;

public class MoPub {

    private static boolean sdkInitialized;

    public static void initializeSdk(Context context, String adUnitId) {
        sdkInitialized = true;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }
}
