/*
 * Click handler that hides the permission dialog held by a PermissionActivity. When that dialog is
 * null or already hidden, the click does nothing.
 */
package app.callbacks;

import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.PermissionActivity;

public class PermissionDismissClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PermissionDismissClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 🔹 Dismiss the permission dialog if it is showing
        if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
    }
}
