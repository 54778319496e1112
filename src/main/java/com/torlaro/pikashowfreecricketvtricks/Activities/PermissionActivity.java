/*
 * Shows a permission dialog as soon as the screen is created. Its Allow and Cancel buttons are
 * handled by separate listener classes, and the screen's own button reopens the dialog. When the
 * result for request 102 arrives with the first permission granted, the app list screen replaces
 * this one. Any other outcome leaves the user here to try again.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.R;

import app.callbacks.PermissionDismissClickListener;
import app.callbacks.PermissionRequestClickListener;
import base.BaseActivity;

/**
 * Asks for the storage permission through a dialog; once granted the app list opens.
 */
public class PermissionActivity extends BaseActivity implements View.OnClickListener {

    public Dialog permissionDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission);
        permissionDialog = new Dialog(this);
        permissionDialog.setContentView(R.layout.dialog_permission);
        // Back and outside taps can't dismiss the dialog, so only its two buttons close it.
        permissionDialog.setCancelable(false);
        permissionDialog.findViewById(R.id.btn_allow).setOnClickListener(new PermissionRequestClickListener(this));
        permissionDialog.findViewById(R.id.btn_cancel).setOnClickListener(new PermissionDismissClickListener(this));
        findViewById(R.id.btn_permission).setOnClickListener(this);
        permissionDialog.show();
    }

    // The screen's button brings the dialog back after Cancel.
    @Override
    public void onClick(View view) {
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial, or an empty result from a cancelled request,
        // keeps this screen and its button.
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, AppListActivity.class));
            finish();
        }
    }
}
