// Stand-in for Google DataTransport's transport context: the backend events go to.
package runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
