/*
 * Click handler for the app list screen's continue and reload actions. Mode 0 requests both
 * storage permissions with code 101 when they are missing. Otherwise it opens the next screen when
 * online, or shows the no-internet dialog when offline. Any other mode, when online, dismisses a
 * showing no-internet dialog and recreates the activity from its own Intent without transition
 * animations. Offline, it shows a short toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.utils.ConnectivityHelper;
import com.torlaro.pikashowfreecricketvtricks.Activities.AppListActivity;

public final class AppListReloadClickListener implements View.OnClickListener {

    /**
     * 0 selects the permission-gated continue action; any other value selects reload.
     */
    public final int mode;

    public final AppListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (!ConnectivityHelper.hasStoragePermission(activity)) {
                    // The request ends this click. Nothing opens until a later click after
                    // permission is granted.
                    compat.PermissionCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                } else if (ConnectivityHelper.isNetworkAvailable(this.activity)) {
                    activity.openNextScreen();
                } else if (activity.noInternetDialog != null && !activity.noInternetDialog.isShowing()) {
                    activity.noInternetDialog.show();
                    return;
                }
                return;
            default:
                if (ConnectivityHelper.isNetworkAvailable(this.activity)) {
                    // The dialog is dismissed before the activity finishes, so it does not outlive
                    // its window.
                    if (activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
                        activity.noInternetDialog.dismiss();
                    }
                    // Finishing and then starting getIntent() rebuilds this screen, and the zero
                    // transitions remove both animations.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);

                } else {
                    // An offline reload leaves the current screen as it is and only shows the
                    // toast.
                    Toast.makeText(activity.getApplicationContext(), "Please connect internet", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public AppListReloadClickListener(AppListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
