/*
 * Turns an encoded server field back into text by trimming it, Base64-decoding the bytes and
 * reading them as UTF-8.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Decodes the "data" field of the server's envelopes: Base64 of UTF-8 JSON. */
public class Decryptor {

    /** Input that is not Base64 gives "", which the callers' JSON parsing rejects. */
    public static String decrypt(String data) {
        try {
            return new String(Base64.decode(data.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
