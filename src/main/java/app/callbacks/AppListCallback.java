/*
 * Receives results for the app list screen. onActivityResult moves from the list to
 * AppServicesActivity when a launched screen returns OK. onErrorResponse handles failed Volley
 * requests: mode 1 hides the progress and reports an app list failure, and any other mode reports
 * a slider failure.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torlaro.pikashowfreecricketvtricks.Activities.AppListActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.AppServicesActivity;

public final class AppListCallback implements ActivityResultCallback, com.android.volley.Response.ErrorListener {
    /**
     * Only onErrorResponse reads this: 1 marks the app list request and any other value marks the
     * slider request.
     */
    public final int mode;
    public final AppListActivity activity;

    @Override
    public void onActivityResult(Object value) {
        AppListActivity appListActivity = this.activity;
        ActivityResult result = (ActivityResult) value;
        // Only an OK result whose Intent carries no data URI moves on to
        // AppServicesActivity. getData() is dereferenced, so an OK result must come with an
        // Intent.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData().getData() == null) {
            appListActivity.startActivity(new Intent(appListActivity, AppServicesActivity.class));
            // Finishing removes the list screen from the back stack, so going back from
            // AppServicesActivity does not return here.
            appListActivity.finish();
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        switch (mode) {
            case 1:
                AppListActivity appListActivity = this.activity;
                // Progress is hidden before the error view appears. The slider branch below leaves
                // progress untouched.
                appListActivity.hideProgress();
                appListActivity.showAppListError();
                return;
            default:
                appListActivity = this.activity;
                // String.valueOf logs the slider list's current contents, or "null" if the field
                // is unset.
                Log.d("GlobS onErrorResponse", String.valueOf(appListActivity.sliderList));
                appListActivity.showSliderError();

        }
    }

    public AppListCallback(AppListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
