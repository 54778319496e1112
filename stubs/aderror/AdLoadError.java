// Stand-in for an ad SDK's load error: message, code and whether the network caused it.
package aderror;

public class AdLoadError {
    public final String message;
    public final int code;
    public final boolean networkError;

    public AdLoadError(String message, int code, boolean networkError) {
        this.message = message;
        this.code = code;
        this.networkError = networkError;
    }
}
