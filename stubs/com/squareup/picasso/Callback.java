// Stand-in for Picasso's Callback: told on the main thread how a load into a view ended.
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
