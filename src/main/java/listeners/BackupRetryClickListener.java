/*
 * Handles Retry on the home no-internet dialog by closing it first and then branching on
 * connectivity.
 */
package listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;

import app.callbacks.NoInternetDialogTask;

/**
 * Retry of the home screen's no-internet dialog: online it repeats the tap on the category that
 * was chosen; offline the dialog is shown again 10 ms later.
 */
public class BackupRetryClickListener implements View.OnClickListener {

    public final MainActivity.MainDialogContext holder;
    public final Dialog dialog;

    public BackupRetryClickListener(MainActivity.MainDialogContext holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The null view replays the tap from the stored selectedPosition, so the handler can't
        // rely on the view.
        if (holder.activity.connectionChecker.isConnected()) {
            holder.onItemClick(null, holder.activity.selectedPosition);
        } else {
            // new Handler binds to the calling thread's looper, which is the main thread for a
            // click; the task gets the holder and 1.
            new Handler().postDelayed(new NoInternetDialogTask(holder, 1), 10);
        }
    }
}
