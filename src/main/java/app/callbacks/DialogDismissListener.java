/*
 * Click listener that dismisses its stored dialog, with the action code choosing between an
 * unconditional dismiss and one guarded by isShowing. Codes 0, 2, 3 and 4 dismiss directly, while
 * 1, 5, 6 and any other value dismiss only when the dialog is currently showing. No other state is
 * read or changed, so one instance can be attached to several buttons of the same dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.Models.ShowHideSocialMediaModel;

import java.util.ArrayList;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        // The switch has only a default branch, so the dialog is stored for every action code.
        switch (action) {
            default:
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;

                ArrayList<ShowHideSocialMediaModel> socialMediaModels = MainActivity.showHideSocialMediaList;
                // Unconditional dismiss, shared by codes 0, 2, 3 and 4.
                dialog.dismiss();
                break;
            }
            case 1: {
                Dialog dialog = this.dialog;

                ArrayList<ShowHideSocialMediaModel> socialMediaModels = MainActivity.showHideSocialMediaList;
                // Guarded dismiss: codes 1, 5, 6 and the default branch leave a dialog that is not
                // showing untouched.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                break;
            }
            case 2: {
                Dialog dialog = this.dialog;

                ArrayList<ShowHideSocialMediaModel> socialMediaModels = MainActivity.showHideSocialMediaList;
                dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 4: {
                Dialog dialog = this.dialog;

                dialog.dismiss();
                break;
            }
            case 5: {
                Dialog dialog = this.dialog;

                int i = WebViewActivity.DEFAULT_POSITION;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
            case 6: {
                Dialog dialog = this.dialog;

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                break;
            }
            // Any code above 6, or a negative one, falls here and behaves like code 6.
            default: {
                Dialog dialog = this.dialog;

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                break;
            }
        }
    }
}
