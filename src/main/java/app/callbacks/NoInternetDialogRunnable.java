/*
 * Builds and shows the no-internet dialog over the WebViewActivity held by a WebViewItemCallback,
 * using the splash font and day or night colors. The mode fixed at construction picks which close
 * listener the dialog gets and which mode is passed to the retry listener. The position is passed
 * to the retry listener unchanged. A new dialog is built on each run, so every posting of this
 * runnable shows its own dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

/**
 * A {@link Runnable} to handle the no-internet connection dialog.
 * Used as a callback in {@link WebViewActivity} to show connection error when network is unavailable.
 */
public final class NoInternetDialogRunnable implements Runnable {

    /**
     * Only zero is tested. Zero gives the close button a DialogDismissListener and the retry
     * listener mode 0; any other value gives a DialogCloseListener and retry mode 1.
     */
    public final int mode;
    public final WebViewItemCallback activity;
    public final int position;

    public NoInternetDialogRunnable(WebViewItemCallback activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // A finishing activity gets no dialog, so no window is attached to an activity that is
        // being torn down.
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
        if (mode == 0) {
            close.setOnClickListener(new DialogDismissListener(dialog, 2));
        } else {
            close.setOnClickListener(new DialogCloseListener(dialog, 6));
        }

        TextView retry = dialog.findViewById(R.id.retrybtn);
        retry.setTypeface(SplashActivity.BASEFONT);
        // Any non-zero mode becomes 1 here; for example, mode 5 passes 1.
        retry.setOnClickListener(new ListItemClickListener(activity, position, dialog, mode == 0 ? 0 : 1));

        dialog.show();
    }
}
