/*
 * Two-button confirmation screen. Yes calls finishAffinity, which finishes this activity and those
 * below it in the task with the same affinity. Any other click finishes only this one.
 */
package com.torlaro.pikashowfreecricketvtricks.market;

import android.os.Bundle;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.R;

import base.BaseActivity;

/**
 * Asks before leaving: Yes closes every screen of the app, No returns to the one below.
 */
public class ExitDialogActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit_dialog);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_yes) {
            finishAffinity();
        } else {
            finish();
        }
    }
}
