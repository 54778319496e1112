// Stand-in for MoPub's fullscreen ad adapter: holds its load listener until invalidated.
package com.mopub.mobileads;

public class MoPubFullscreen {

    public static final String ADAPTER_NAME = "MoPubFullscreen";

    public AdLifecycleListener.LoadListener mLoadListener;

    public void onInvalidate() {
        mLoadListener = null;
    }
}
