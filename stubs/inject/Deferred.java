// Stand-in for Firebase components' Deferred: its handler for a provider that becomes available.
package inject;

public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
