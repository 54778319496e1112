/*
 * Builds and shows the no-internet dialog over the WebViewActivity held by a WebViewItemCallback,
 * unless that activity is finishing. The retry button gets a RetryItemClickListener carrying the
 * same callback, position and dialog. If that retry still finds no connection, it reposts this
 * runnable with mode 1. WebViewItemCallback posts it with mode 0 after a tap made while offline.
 * The first dialog therefore runs in mode 0 and every later one in mode 1.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

/**
 * Displays a customized "No Internet Connection" retry dialog from the WebViewActivity.
 * Adjusts UI based on day/night mode and handles retry logic for selected content.
 */
public final class RetryDialogRunnable implements Runnable {

    public final int mode;
    public final WebViewItemCallback callback;
    /**
     * Index into the activity's socialMediaList, passed on so that a successful retry opens the
     * item the user tapped.
     */
    public final int position;

    public RetryDialogRunnable(WebViewItemCallback callback, int position, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        // No dialog is built for a finishing activity.
        if (callback.activity.isFinishing()) return;

        Dialog dialog = new Dialog(callback.activity);
        dialog.setContentView(R.layout.nointernetdialog);
        dialog.setTitle(R.string.app_name);

        // UI references
        LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
        TextView title = dialog.findViewById(R.id.textView1);
        TextView message = dialog.findViewById(R.id.textView2);
        TextView cancel = dialog.findViewById(R.id.noneedbtn);
        TextView retry = dialog.findViewById(R.id.retrybtn);

        // Apply typeface
        title.setTypeface(SplashActivity.BASEFONT);
        message.setTypeface(SplashActivity.BASEFONT);
        cancel.setTypeface(SplashActivity.BASEFONT);
        retry.setTypeface(SplashActivity.BASEFONT);

        // Apply day/night mode colors
        if (callback.activity.nightMode) {
            linearLayout.setBackgroundColor(callback.activity.getResources().getColor(R.color.darkbg));
            message.setTextColor(callback.activity.getResources().getColor(R.color.darktext));
            title.setTextColor(callback.activity.getResources().getColor(R.color.darktext));
        } else {
            linearLayout.setBackgroundColor(callback.activity.getResources().getColor(R.color.lightbg));
            message.setTextColor(callback.activity.getResources().getColor(R.color.lighttext));
            title.setTextColor(callback.activity.getResources().getColor(R.color.lighttext));
        }

        // Button listeners
        if (mode == 0) {
            // Only mode 0 is tested. A first dialog from an item tap takes this branch; one
            // reposted from a failed retry, with mode 1, takes the other.
            cancel.setOnClickListener(new DialogDismissListener(dialog, 3));
            retry.setOnClickListener(new RetryItemClickListener(callback, position, dialog, 0));
        } else {
            cancel.setOnClickListener(new DialogCloseListener(dialog, 7));
            retry.setOnClickListener(new RetryItemClickListener(callback, position, dialog, 1));
        }

        dialog.show();
    }
}
