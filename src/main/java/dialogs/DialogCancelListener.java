/*
 * Cancel button of the slider screen's no-internet dialog. It dismisses the dialog only if one
 * exists and is showing, so a repeated click does nothing.
 */
package dialogs;

import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.SliderViewActivity;

public final class DialogCancelListener implements View.OnClickListener {

    public final SliderViewActivity activity;

    public DialogCancelListener(SliderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
            activity.noInternetDialog.dismiss();
        }
    }
}
