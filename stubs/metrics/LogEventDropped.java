// Stand-in for Google DataTransport's dropped-event metric: why events were dropped.
package metrics;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD,
        /**
         * Holds only two of DataTransport's drop reasons, with no numeric codes.
         */
        INVALID_PAYLOD
    }
}
