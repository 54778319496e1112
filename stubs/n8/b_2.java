// Stand-in for Play Core's AppUpdateManager: no store here, so there is never an update.
package n8;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    /** updateAvailability value UPDATE_NOT_AVAILABLE. */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public b_2(Context context) {
    }

    /** The app-update info task. */
    public y8.m_2<a_2> b() {
        return new y8.m_2<>(new a_2(UPDATE_NOT_AVAILABLE));
    }

    /** Starts the update flow for a result; with no store there is none to start. */
    public boolean c(a_2 info, int updateType, Activity activity, int requestCode) {
        return false;
    }
}
