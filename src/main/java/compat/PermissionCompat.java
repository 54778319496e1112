/*
 * Passes a runtime permission request straight to Activity.requestPermissions, whose result comes
 * back through onRequestPermissionsResult.
 */
package compat;

import android.app.Activity;

public class PermissionCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
