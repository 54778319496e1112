/*
 * Starts the GreedyGame SDK. gg_app_id must already be filled from the splash configuration, or
 * the SDK receives null.
 */
package app.sdk;

import android.content.Context;

import com.greedygame.core.GreedyGameAds;

import app.utils.ConnectivityHelper;

public class GreedyGameInitializer {

    /** Starts the GreedyGame SDK with the configured app id; listener may be null. */
    public static void init(Context context, GreedyGameAds.InitListener listener) {
        GreedyGameAds.initWith(context, ConnectivityHelper.gg_app_id, listener);
    }
}
