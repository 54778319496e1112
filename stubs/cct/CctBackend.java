// Stand-in for Google DataTransport's CCT backend: its read timeout, JSON encoder, request and response.
package cct;

import java.net.URL;

import jsonencoding.JsonDataEncoder;

public class CctBackend {
    public final int readTimeout;
    /**
     * This is a generic org.json encoder, while the real backend's encoder is set up with the CCT
     * batch encoders.
     */
    public final JsonDataEncoder dataEncoder = new JsonDataEncoder();

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
