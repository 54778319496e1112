package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.ListDetilasActivity;

/**
 * Handles retry actions from within a WebView-related dialog.
 * If internet is available, it navigates to ListDetilasActivity.
 * Otherwise, dismisses the dialog and shows a retry dialog after a short delay.
 */
public final class RetryItemClickListener implements View.OnClickListener {

    public final int mode;
    public final WebViewItemCallback callback;
    public final int position;
    public final Dialog dialog;

    public RetryItemClickListener(WebViewItemCallback callback, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Position indexes socialMediaList directly, so it must still be in range when retry is
        // pressed.
        if (callback.activity.connectionHelper.isConnected()) {
            if (dialog.isShowing()) dialog.dismiss();
            Intent intent = new Intent(callback.activity, ListDetilasActivity.class);
            intent.putExtra("id", callback.activity.socialMediaList.get(position).getAppid());
            callback.activity.startActivity(intent);
        } else {
            // Dismiss the old dialog first so that repeated retries replace dialogs instead of
            // stacking them.
            if (dialog.isShowing()) dialog.dismiss();

            // This always reposts with mode 1, whatever mode this listener holds. It runs 10 ms
            // later on the current thread's Looper.
            new Handler().postDelayed(
                    new RetryDialogRunnable(callback, position, 1),
                    10
            );
        }
    }
}
