// Stand-in for Google DataTransport's SQLite event store, kept in memory: event times per transport context and
// dropped-event counts per log source and reason.
package persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import metrics.LogEventDropped;
import runtime.TransportContext;

/**
 * Events and counts live in plain maps for as long as the process does, unlike DataTransport's
 * store, which keeps them in a SQLite database.
 */
public class SQLiteEventStore implements EventStore {
    private static final long MAX_EVENT_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    public final Map<TransportContext, List<Long>> events = new HashMap<>();
    public final Map<String, Map<LogEventDropped.Reason, Long>> droppedCounts = new HashMap<>();

    // Removes events older than the maximum age; returns how many went.
    @Override
    public int cleanUp() {
        // The age limit is a fixed seven days here, where DataTransport reads it from its event
        // store configuration.
        long oldest = System.currentTimeMillis() - MAX_EVENT_AGE_MS;
        int removed = 0;
        for (List<Long> times : events.values()) {
            int before = times.size();
            times.removeIf(time -> time < oldest);
            removed += before - times.size();
        }
        return removed;
    }

    @Override
    public Iterable<TransportContext> loadActiveContexts() {
        List<TransportContext> active = new ArrayList<>();
        for (Map.Entry<TransportContext, List<Long>> entry : events.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                active.add(entry.getKey());
            }
        }
        return active;
    }

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        droppedCounts.computeIfAbsent(logSource, source -> new HashMap<>()).merge(reason, count, Long::sum);
    }

    public interface Function {
        Object executeRequest(Object input);
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        // The last argument is unused; callers pass null.
        public MetadataEntry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
