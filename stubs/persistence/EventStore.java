// Stand-in for Google DataTransport's event store.
package persistence;

import runtime.TransportContext;

public interface EventStore {
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();
}
