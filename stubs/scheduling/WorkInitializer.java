// Stand-in for Google DataTransport's work initializer: the event store and the scheduler it starts from.
package scheduling;

import persistence.EventStore;

public class WorkInitializer {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public WorkInitializer(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
