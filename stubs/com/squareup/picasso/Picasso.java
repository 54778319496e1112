// Stand-in for Picasso: get() is the shared instance, load(url) starts a request.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
