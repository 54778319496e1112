// Stand-in for Picasso (obfuscated names kept): d() is the shared instance, e(url) starts a request.
package com.squareup.picasso;

public class l_2 {
    private static final l_2 INSTANCE = new l_2();

    public static l_2 d() {
        return INSTANCE;
    }

    public o_2 e(String url) {
        return new o_2(url);
    }
}
