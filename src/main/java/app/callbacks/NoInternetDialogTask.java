/*
 * Shows the no-internet dialog over the MainActivity reached through a
 * MainActivity.MainDialogContext, using the splash font and day or night colors. The mode fixed at
 * construction sets up both buttons. Mode 0 gives the close listener argument 3 and the retry
 * button a BackupRetryClickListener. Any other mode gives argument 4 and a
 * WebViewRetryClickListener. All steps sit inside one try block, so a failure while inflating,
 * styling or showing is printed and no dialog appears.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

import listeners.BackupRetryClickListener;
import listeners.WebViewRetryClickListener;

/**
 * A {@link Runnable} to display a "No Internet" dialog from within {@link MainActivity.MainDialogContext}.
 * Offers options to close or retry the connection, with background-specific style adjustments.
 */
public final class NoInternetDialogTask implements Runnable {

    /**
     * Only zero is tested; every other value takes the second branch for both buttons.
     */
    public final int mode;
    public final MainActivity.MainDialogContext activity;

    public NoInternetDialogTask(MainActivity.MainDialogContext activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The check runs before anything is built, so a finishing activity gets no dialog and
            // no listeners.
            if (activity.activity.isFinishing()) return;

            Dialog dialog = new Dialog(activity.activity);
            dialog.setContentView(R.layout.nointernetdialog);
            dialog.setTitle(R.string.app_name);

            LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
            TextView nonet = dialog.findViewById(R.id.textView1);
            TextView noconnection = dialog.findViewById(R.id.textView2);

            nonet.setTypeface(SplashActivity.BASEFONT);
            noconnection.setTypeface(SplashActivity.BASEFONT);

            if (activity.activity.nightMode) {
                linearLayout.setBackgroundColor(activity.activity.getResources().getColor(R.color.darkbg));
                noconnection.setTextColor(activity.activity.getResources().getColor(R.color.darktext));
                nonet.setTextColor(activity.activity.getResources().getColor(R.color.darktext));
            } else {
                linearLayout.setBackgroundColor(activity.activity.getResources().getColor(R.color.lightbg));
                noconnection.setTextColor(activity.activity.getResources().getColor(R.color.lighttext));
                nonet.setTextColor(activity.activity.getResources().getColor(R.color.lighttext));
            }

            TextView close = dialog.findViewById(R.id.noneedbtn);
            close.setTypeface(SplashActivity.BASEFONT);
            // For example, mode 0 passes 3, and mode 1 or 7 passes 4.
            close.setOnClickListener(new DialogCloseListener(dialog, mode == 0 ? 3 : 4));

            TextView retry = dialog.findViewById(R.id.retrybtn);
            retry.setTypeface(SplashActivity.BASEFONT);
            if (mode == 0) {
                retry.setOnClickListener(new BackupRetryClickListener(activity, dialog));
            } else {
                retry.setOnClickListener(new WebViewRetryClickListener(activity, dialog));
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
