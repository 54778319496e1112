// Stand-in for MoPub's native ad click handler.
package com.mopub.nativeads;

import android.view.View;

public interface ClickInterface {
    void handleClick(View view);
}
