/*
 * Click handler for the app list screen's dialog buttons, with the branch chosen by mode. Mode 0
 * only dismisses the no-internet dialog if it is showing. Any other mode first checks storage
 * permission and, if it is missing, requests both read and write storage with request code 101.
 * With permission granted, it opens the next screen when online or shows the no-internet dialog
 * when offline.
 */
package app.callbacks;

import android.view.View;

import app.utils.ConnectivityHelper;
import com.torlaro.pikashowfreecricketvtricks.Activities.AppListActivity;

public final class AppListDialogClickListener implements View.OnClickListener {

    /**
     * 0 selects dismiss-only; any other value selects the permission-gated continue action.
     */
    public final int mode;
    public final AppListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (this.activity.noInternetDialog != null && this.activity.noInternetDialog.isShowing()) {
                    this.activity.noInternetDialog.dismiss();
                    return;
                }
                return;
            default:
                AppListActivity appListActivity = this.activity;
                if (!ConnectivityHelper.hasStoragePermission(appListActivity)) {
                    // This click ends after the request. Nothing opens here, so continuing needs a
                    // later click once permission is granted.
                    compat.PermissionCompat.requestPermissions(appListActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                } else if (ConnectivityHelper.isNetworkAvailable(appListActivity)) {
                    appListActivity.openNextScreen();
                } else if (appListActivity.noInternetDialog != null && !appListActivity.noInternetDialog.isShowing()) {
                    appListActivity.noInternetDialog.show();
                    return;
                }
        }

    }

    public AppListDialogClickListener(AppListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
