// Stand-in for a Firebase Crashlytics report: the session it belongs to.
package crashlytics;

public class ReportWithSessionId {
    private final String sessionId;

    public ReportWithSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
