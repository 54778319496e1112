// Stand-in for Firebase Crashlytics' shared executor.
package crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsExecutors {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private CrashlyticsExecutors() {
    }
}
