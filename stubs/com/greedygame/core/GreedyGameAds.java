// Stand-in for the GreedyGame SDK entry point: initialisation only, no ad network.
package com.greedygame.core;

import android.content.Context;

public class GreedyGameAds {

    public interface InitListener {
        void onInitSuccess();
    }

    public static final GreedyGameAds INSTANCE = new GreedyGameAds();

    private boolean sdkInitialized;

    public static void initWith(Context context, String appId, InitListener listener) {
        INSTANCE.sdkInitialized = true;
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    public boolean isSdkInitialized() {
        return sdkInitialized;
    }
}
