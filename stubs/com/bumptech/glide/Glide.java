// Stand-in for Glide: with(context) gives a RequestManager that loads resources and URLs into ImageViews.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /**
     * Context is ignored here, unlike Glide.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
