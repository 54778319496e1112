// Stand-in for MoPub's static native ad: keeps its click destination URL.
package com.mopub.nativeads;

import android.view.View;

public class StaticNativeAd implements ClickInterface {

    private String clickDestinationUrl;

    public String getClickDestinationUrl() {
        return clickDestinationUrl;
    }

    public void setClickDestinationUrl(String clickDestinationUrl) {
        this.clickDestinationUrl = clickDestinationUrl;
    }

    @Override
    public void handleClick(View view) {
    }
}
