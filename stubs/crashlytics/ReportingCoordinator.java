// Stand-in for Firebase Crashlytics' reporting coordinator: the report files it sends.
package crashlytics;

import reportstore.ReportPersistence;

public class ReportingCoordinator {
    public final ReportPersistence reportPersistence;

    public ReportingCoordinator(ReportPersistence reportPersistence) {
        this.reportPersistence = reportPersistence;
    }
}
