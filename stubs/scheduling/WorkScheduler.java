// Stand-in for Google DataTransport's work scheduler: one upload alarm per transport context, later per attempt.
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import runtime.TransportContext;

public class WorkScheduler {
    private static final long BACKOFF_MS = 30000L;
    private final Context context;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    public void schedule(TransportContext transportContext, int attemptNumber) {
        Intent intent = new Intent("scheduling.UPLOAD").setPackage(context.getPackageName())
                .putExtra("backendName", transportContext.backendName).putExtra("attemptNumber", attemptNumber);
        PendingIntent operation = PendingIntent.getBroadcast(context, transportContext.backendName.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The delay is 30 s times the attempt, so attempt 0 fires at once; DataTransport takes its
        // backoff from its scheduler configuration.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + BACKOFF_MS * attemptNumber,
                operation);
    }
}
