// Stand-in for Google DataTransport's retries: the request function retried.
package retries;

public final class Retries {
    private Retries() {
    }

    public interface Function {
        Object executeRequest(Object input);
    }
}
