// Stand-in for Glide's RequestManager: starts a load of a URL or a drawable resource.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {
    RequestManager() {
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(url, 0);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(null, resourceId == null ? 0 : resourceId);
    }
}
