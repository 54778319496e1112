// Stand-in for Firebase encoders' EncodingException: a value that has no encoder.
package encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
