/*
 * Handles clicks on the app list screen, with the branch fixed by a mode set at construction. Mode
 * 0 starts TestAdActivity through the activity's result launcher when the network is up. Offline,
 * it shows the no-internet dialog instead. Any other mode, when online, closes that dialog and
 * recreates the activity from its own Intent; offline, it shows a short toast.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.utils.ConnectivityHelper;
import com.torlaro.pikashowfreecricketvtricks.Activities.AppListActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.TestAdActivity;

public final class AppListAdClickListener implements View.OnClickListener {

    /**
     * 0 selects the test ad branch; any other value selects the reload branch.
     */
    public final int mode;

    public final AppListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if(ConnectivityHelper.isNetworkAvailable(activity)) {
                    Intent intent=new Intent(activity, TestAdActivity.class);
                    // The launch goes through activityLauncher rather than startActivity, so the
                    // launched screen's result is delivered back to the activity.
                    activity.activityLauncher.launch(intent, null);
                } else if(activity.noInternetDialog != null && !activity.noInternetDialog.isShowing()) {
                    activity.noInternetDialog.show();
                    return;
                }
                return;
            default:
                if(ConnectivityHelper.isNetworkAvailable(activity)) {
                    if(activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
                        activity.noInternetDialog.dismiss();
                    }
                    // Finishing and then starting getIntent() rebuilds the same screen. The zero
                    // transitions around both calls suppress the exit and entry animations.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);
                }else {
                    Toast.makeText(activity.getApplicationContext(), "Please connect internet", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public AppListAdClickListener(AppListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
