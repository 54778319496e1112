/*
 * Click handler for SliderViewActivity whose mode picks one of two actions, each gated on
 * ConnectivityHelper.isNetworkAvailable. In mode 0 it launches TestAdActivity through the
 * activity's launcher when online, and otherwise shows the activity's no-internet dialog. Any
 * other mode acts as a retry: once online it hides that dialog and restarts the activity, and
 * while still offline it shows a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torlaro.pikashowfreecricketvtricks.Activities.SliderViewActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.TestAdActivity;

import app.utils.ConnectivityHelper;

/**
 * Click listener for UI components in {@link SliderViewActivity}.
 * Handles different UI actions based on the mode.
 */
public final class SliderClickListener implements View.OnClickListener {

    public final int mode;
    public final SliderViewActivity activity;

    public SliderClickListener(SliderViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Open TestAdActivity if internet is available
                if (ConnectivityHelper.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity, TestAdActivity.class);
                    activity.launcher.launch(intent, null);
                } else if (activity.noInternetDialog != null && !activity.noInternetDialog.isShowing()) {
                    activity.noInternetDialog.show();
                }
                break;

            default:
                // Retry loading if internet becomes available
                if (ConnectivityHelper.isNetworkAvailable(activity)) {
                    if (activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
                        activity.noInternetDialog.dismiss();
                    }
                    // Relaunching with the activity's own intent reloads it from scratch. Zero
                    // transitions around both the finish and the start make this look like an
                    // in-place refresh.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please connect internet", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
