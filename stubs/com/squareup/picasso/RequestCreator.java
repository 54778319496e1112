// Stand-in for Picasso's RequestCreator: placeholder(res) sets the placeholder, into(view, callback)
// shows it at once, fetches the URL off the main thread and sets the image on it.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestCreator {
    private final String url;
    private int placeholderResId;

    RequestCreator(String url) {
        this.url = url;
    }

    public RequestCreator placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /**
     * Unlike Picasso, this skips the main-thread check, keeps no cache and cancels no earlier load
     * into the same view, so a slower earlier fetch can overwrite a newer image.
     */
    public void into(final ImageView target, final Callback callback) {
        if (target == null) return;
        if (placeholderResId != 0) target.setImageResource(placeholderResId);
        final Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Exception failure = result == null && error == null ? new Exception("Undecodable image") : error;
            main.post(() -> {
                if (result != null) target.setImageBitmap(result);
                if (callback != null) {
                    if (result != null) callback.onSuccess();
                    else callback.onError(failure);
                }
            });
        }, "Picasso fetch");
        fetch.setDaemon(true);
        fetch.start();
    }

}
