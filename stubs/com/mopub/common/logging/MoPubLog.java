// Stand-in for MoPub's logger: writes the adapter events to logcat.
package com.mopub.common.logging;

import android.util.Log;

public class MoPubLog {

    public enum AdapterLogEvent { EXPIRED }

    public static void log(AdapterLogEvent event, String... args) {
        Log.d("MoPub", event + " " + String.join(" ", args));
    }
}
