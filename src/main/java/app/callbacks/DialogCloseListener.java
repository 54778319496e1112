/*
 * Click listener that closes the dialog it was built with. The integer action code only decides
 * whether the close is guarded: code 0 dismisses at once, while 1, 2 and every other value dismiss
 * only when the dialog is showing. The no-internet dialog built by WebViewDelayedTask puts code 1
 * on its dismiss button.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.Models.ShowHideSocialMediaModel;

import java.util.ArrayList;

public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogCloseListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;

                ArrayList<ShowHideSocialMediaModel> socialMediaModels = MainActivity.showHideSocialMediaList;
                // Code 0 skips the isShowing check and dismisses unconditionally.
                dialog.dismiss();
                break;
            }
            case 1: {
                Dialog dialog = this.dialog;
                int i = WebViewActivity.DEFAULT_POSITION;
                // Dismiss is only attempted while the dialog is on screen.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                break;
            }
            case 2: {
                Dialog dialog = this.dialog;

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                break;
            }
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
