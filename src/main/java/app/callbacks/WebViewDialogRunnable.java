/*
 * Builds and shows a dialog on WebViewActivity when run, chosen by action. Actions 0 and 1 both
 * inflate the go-home layout but wire its two buttons to different listener actions; any other
 * value builds the no-internet dialog. The go-home dialogs are stored in activity.adDialog,
 * replacing any earlier reference there, while the no-internet dialog lives only in a local
 * variable passed to its button listeners. Each branch skips the work if the activity is
 * finishing, and it prints any exception rather than rethrowing it.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

import app.callbacks.ResultClickListener;

// Shows one of WebViewActivity's dialogs: the two go-home dialogs or the no-internet dialog.
public final class WebViewDialogRunnable implements Runnable {
  public final WebViewActivity activity;
  /**
   * 0 and 1 pick the go-home variants; ResultClickListener passes 2, which, like any other value,
   * builds the no-internet dialog.
   */
  public final int action;

  public WebViewDialogRunnable(WebViewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0: {
        try {
          if (!activity.isFinishing()) {
            // The new dialog replaces whatever adDialog held; an earlier dialog is not dismissed
            // here.
            activity.adDialog = new Dialog(activity);
            activity.adDialog.setContentView(R.layout.gotohomedialog);
            activity.adDialog.setTitle(R.string.app_name);

            LinearLayout linearLayout = (LinearLayout) activity.adDialog.findViewById(R.id.linearlayout);

            TextView textv1 = (TextView) activity.adDialog.findViewById(R.id.textView1);
            TextView textv2 = (TextView) activity.adDialog.findViewById(R.id.textView2);
            textv1.setTypeface(SplashActivity.BASEFONT);
            textv2.setTypeface(SplashActivity.BASEFONT);
            // nightMode picks the dark or light colour pair for the background and both texts; the
            // buttons keep their layout colours.
            if (activity.nightMode) {
              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv1.setTextColor(activity.getResources().getColor(R.color.darktext));
            } else {
              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv1.setTextColor(activity.getResources().getColor(R.color.lighttext));
            }

            TextView cancel = (TextView) activity.adDialog.findViewById(R.id.cancelbutton);
            cancel.setTypeface(SplashActivity.BASEFONT);
            // In this variant, cancel goes to WebViewNavListener action 3 and yes goes to
            // WebViewActionListener action 2.
            cancel.setOnClickListener(new WebViewNavListener(activity, 3));
            TextView yes = (TextView) activity.adDialog.findViewById(R.id.yesbutton);
            yes.setTypeface(SplashActivity.BASEFONT);
            yes.setOnClickListener(new WebViewActionListener(activity, 2));

            if (activity.adDialog != null)
              activity.adDialog.show();

          } //end of if
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      }
      case 1: {
        try {
          if (!activity.isFinishing()) {
            activity.adDialog = new Dialog(activity);
            activity.adDialog.setContentView(R.layout.gotohomedialog);
            activity.adDialog.setTitle(R.string.app_name);

            LinearLayout linearLayout = (LinearLayout) activity.adDialog.findViewById(R.id.linearlayout);

            TextView textv1 = (TextView) activity.adDialog.findViewById(R.id.textView1);
            TextView textv2 = (TextView) activity.adDialog.findViewById(R.id.textView2);
            textv1.setTypeface(SplashActivity.BASEFONT);
            textv2.setTypeface(SplashActivity.BASEFONT);
            if (activity.nightMode) {

              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv1.setTextColor(activity.getResources().getColor(R.color.darktext));
            } else {

              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv1.setTextColor(activity.getResources().getColor(R.color.lighttext));
            }

            TextView cancel = (TextView) activity.adDialog.findViewById(R.id.cancelbutton);
            cancel.setTypeface(SplashActivity.BASEFONT);
            // The listener types are swapped relative to action 0: cancel uses
            // WebViewActionListener action 4 and yes uses WebViewNavListener action 5.
            cancel.setOnClickListener(new WebViewActionListener(activity, 4));
            TextView yes = (TextView) activity.adDialog.findViewById(R.id.yesbutton);
            yes.setTypeface(SplashActivity.BASEFONT);
            yes.setOnClickListener(new WebViewNavListener(activity, 5));

            if (activity.adDialog != null)
              activity.adDialog.show();
          } //end of if
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      default: {
        try {

          if (!activity.isFinishing()) {
            // This dialog stays local; only its two button listeners hold it, so the activity has
            // no field through which to dismiss it.
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.nointernetdialog);
            dialog.setTitle(R.string.app_name);

            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);

            TextView textv1 = (TextView) dialog.findViewById(R.id.textView1);
            TextView textv2 = (TextView) dialog.findViewById(R.id.textView2);
            textv1.setTypeface(SplashActivity.BASEFONT);
            textv2.setTypeface(SplashActivity.BASEFONT);
            if (activity.nightMode) {
              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv1.setTextColor(activity.getResources().getColor(R.color.darktext));
            } else {
              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv1.setTextColor(activity.getResources().getColor(R.color.lighttext));
            }
            TextView noneed = (TextView) dialog.findViewById(R.id.noneedbtn);
            noneed.setTypeface(SplashActivity.BASEFONT);
            // The no-need button gets a DialogDismissListener with action 5 that holds this
            // dialog.
            noneed.setOnClickListener(new DialogDismissListener(dialog, 5));
            TextView retry = (TextView) dialog.findViewById(R.id.retrybtn);
            retry.setTypeface(SplashActivity.BASEFONT);
            // Retry uses the WebViewActivity overload of ResultClickListener, so its click takes
            // the list-reload path. If the device is still offline, that click posts this runnable
            // again with action 2.
            retry.setOnClickListener(new ResultClickListener(activity, dialog));

            dialog.show();

          } //end of if
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
