// Stand-in for MoPub's ad lifecycle listeners.
package com.mopub.mobileads;

public interface AdLifecycleListener {

    interface LoadListener {
        void onAdLoadFailed(MoPubErrorCode errorCode);
    }
}
