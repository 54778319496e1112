/*
 * Click handler on PermissionActivity that acts only while a network is available. It dismisses
 * the permission dialog if it is showing. It then asks for read and write external storage unless
 * ConnectivityHelper reports them granted. When offline, it shows a short toast instead and leaves
 * the dialog open.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.torlaro.pikashowfreecricketvtricks.Activities.PermissionActivity;

import compat.PermissionCompat;
import app.utils.ConnectivityHelper;

public class PermissionRequestClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PermissionRequestClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 🌐 Check for active internet connection
        if (ConnectivityHelper.isNetworkAvailable(activity)) {

            // 🔹 Dismiss dialog if it's currently showing
            if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
                activity.permissionDialog.dismiss();
            }

            // 🔐 Request READ/WRITE permissions if not already granted
            if (!ConnectivityHelper.hasStoragePermission(activity)) {
                // Request code 102 comes back with the permission result, so any result handler
                // that tells requests apart must check this value.
                PermissionCompat.requestPermissions(activity,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"},
                        102);
            }

        } else {
            // 🚫 No internet connection
            Toast.makeText(activity.getApplicationContext(),
                    "Please connect internet",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
