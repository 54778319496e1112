/*
 * Deferred UI work for the web view screen, posted with Handler.postDelayed from listeners in this
 * package and chosen by an action code. Codes 0 and 2 close the activity's loading dialog if it is
 * showing, and code 1 builds the no-internet dialog. Every other code, including the 3 posted by
 * WebViewNavListener, builds the go-home confirmation and stores it in the activity's adDialog
 * field. Both dialogs are styled from the activity's nightMode flag and hook their buttons to
 * other listeners here.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

public final class WebViewDelayedTask implements Runnable {
    public final WebViewActivity activity;
    public final int action;

    public WebViewDelayedTask(WebViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                WebViewActivity webViewActivity = activity;
                // The null check covers a task that runs when no loading dialog was ever created.
                if (webViewActivity.progressDialog != null && webViewActivity.progressDialog.isShowing()) {
                    webViewActivity.progressDialog.dismiss();
                }
                return;
            }
            case 1: {
                WebViewActivity activity = this.activity;
                int i = WebViewActivity.DEFAULT_POSITION;
                try {
                    // Nothing is built once the activity is finishing, to avoid showing a dialog
                    // on an activity that is closing.
                    if (!activity.isFinishing()) {
                        // This dialog is kept only in a local, not in noInternetDialog, so only
                        // the listeners given this reference can close it.
                        final Dialog dialog = new Dialog(activity);
                        dialog.setContentView(R.layout.nointernetdialog);
                        dialog.setTitle(R.string.app_name);
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView heading = (TextView) dialog.findViewById(R.id.textView1);
                        TextView message = (TextView) dialog.findViewById(R.id.textView2);
                        heading.setTypeface(SplashActivity.BASEFONT);
                        message.setTypeface(SplashActivity.BASEFONT);

                        // nightMode picks the dark or light background and text colours; the
                        // container and both texts get the same scheme.
                        if (activity.nightMode) {
                            linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
                            message.setTextColor(activity.getResources().getColor(R.color.darktext));
                            heading.setTextColor(activity.getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
                            message.setTextColor(activity.getResources().getColor(R.color.lighttext));
                            heading.setTextColor(activity.getResources().getColor(R.color.lighttext));
                        }

                        TextView dismiss = (TextView) dialog.findViewById(R.id.noneedbtn);
                        dismiss.setTypeface(SplashActivity.BASEFONT);
                        // No-need button: DialogCloseListener code 1 dismisses only while the
                        // dialog is showing.
                        dismiss.setOnClickListener(new DialogCloseListener(dialog, 1));

                        TextView retry = (TextView) dialog.findViewById(R.id.retrybtn);
                        retry.setTypeface(SplashActivity.BASEFONT);
                        // The retry button gets a ResultClickListener holding both the activity
                        // and this dialog.
                        retry.setOnClickListener(new ResultClickListener(activity, dialog));

                        dialog.show();
                    }
                } catch (Exception e) {
                    // A view id missing from the layout makes findViewById return null, so a later
                    // call throws here and is printed; the dialog is then not shown.
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                WebViewActivity webViewActivity1 = this.activity;
                // Paired with the 3000 ms post in WebViewActionListener code 3, this closes the
                // loading dialog shown during the rebuild.
                if (webViewActivity1.progressDialog != null && webViewActivity1.progressDialog.isShowing()) {
                    webViewActivity1.progressDialog.dismiss();
                }
                return;
            }
            default: {
                WebViewActivity activity1 = this.activity;
                int i = WebViewActivity.DEFAULT_POSITION;
                try {
                    if (!activity1.isFinishing()) {
                        final Dialog dialog = new Dialog(activity1);
                        // Stored before setup, so WebViewActionListener codes 2 and 4 and
                        // WebViewNavListener codes 3 and 7 can dismiss it through the field.
                        activity1.adDialog = dialog;
                        dialog.setContentView(R.layout.gotohomedialog);
                        dialog.setTitle(R.string.app_name);
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                        TextView heading = (TextView) dialog.findViewById(R.id.textView1);
                        TextView message = (TextView) dialog.findViewById(R.id.textView2);
                        heading.setTypeface(SplashActivity.BASEFONT);
                        message.setTypeface(SplashActivity.BASEFONT);

                        if (activity1.nightMode) {
                            linearLayout.setBackgroundColor(activity1.getResources().getColor(R.color.darkbg));
                            message.setTextColor(activity1.getResources().getColor(R.color.darktext));
                            heading.setTextColor(activity1.getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(activity1.getResources().getColor(R.color.lightbg));
                            message.setTextColor(activity1.getResources().getColor(R.color.lighttext));
                            heading.setTextColor(activity1.getResources().getColor(R.color.lighttext));
                        }

                        TextView dismiss = (TextView) dialog.findViewById(R.id.cancelbutton);
                        dismiss.setTypeface(SplashActivity.BASEFONT);
                        // Cancel uses WebViewNavListener code 7, which falls to its default and
                        // only dismisses adDialog.
                        dismiss.setOnClickListener(new WebViewNavListener(activity1, 7));

                        TextView exit = (TextView) dialog.findViewById(R.id.yesbutton);
                        exit.setTypeface(SplashActivity.BASEFONT);
                        // Yes uses WebViewActionListener code 6, whose default opens MainActivity
                        // and finishes this activity.
                        exit.setOnClickListener(new WebViewActionListener(activity1, 6));

                        if (activity1.adDialog != null) {
                            activity1.adDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
