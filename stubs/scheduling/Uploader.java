// Stand-in for Google DataTransport's uploader: the store its client-health metrics go to.
package scheduling;

import persistence.SQLiteEventStore;

public class Uploader {
    public final SQLiteEventStore metricsStore;

    public Uploader(SQLiteEventStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
