// Stand-in for Glide's RequestBuilder: a resource is set at once, a URL is fetched and decoded off the
// main thread and then set on the main thread unless a later request has taken the view.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder<TranscodeType> {
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();
    private final String url;
    private final int resourceId;

    RequestBuilder(String url, int resourceId) {
        this.url = url;
        this.resourceId = resourceId;
    }

    public void into(final ImageView view) {
        if (view == null) throw new IllegalArgumentException("You must pass in a non null View");
        LATEST.put(view, this);
        if (url == null) {
            if (resourceId != 0) view.setImageResource(resourceId);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            final Bitmap bitmap = fetch(url);
            if (bitmap != null) {
                main.post(() -> {
                    if (LATEST.get(view) == this) view.setImageBitmap(bitmap);
                });
            }
        }, "Glide fetch");
        fetch.setDaemon(true);
        fetch.start();
    }

    /**
     * Every call downloads again with no memory or disk cache, unlike Glide; any failure gives
     * null and the view keeps its old image.
     */
    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
