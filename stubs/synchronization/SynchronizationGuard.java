// Stand-in for Google DataTransport's synchronization guard: a section run under it.
package synchronization;

public interface SynchronizationGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
