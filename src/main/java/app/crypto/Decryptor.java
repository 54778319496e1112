package app.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Decodes the "data" field of the server's envelopes: Base64 of UTF-8 JSON. */
public class Decryptor {

    /** Input that is not Base64 gives "", which the callers' JSON parsing rejects. */
    public static String decrypt(String data) {
        try {
            return new String(Base64.getDecoder().decode(data.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
