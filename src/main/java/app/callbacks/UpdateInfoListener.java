/*
 * Success callback for the app-update query. Only the UPDATE_AVAILABLE state leads to action. Any
 * other state is ignored, and MainActivity stays as it is.
 */
package app.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;

/**
 * Receives the app-update info of MainActivity.checkForAppUpdate: when an update is available it starts the
 * immediate update flow for request 5000, whose result MainActivity.onActivityResult handles.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;
    public final AppUpdateManager manager;

    public UpdateInfoListener(MainActivity activity, AppUpdateManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
            // An IMMEDIATE flow blocks the app until the update ends. Request code 5000 must match
            // the code MainActivity.onActivityResult checks, or the flow's result goes unhandled.
            manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 5000);
        }
    }
}
