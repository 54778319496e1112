package app.callbacks;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Callback for the SSL warning dialog's "ok" and "cancel" buttons.
 */
public final class SslCancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds the handler for the pending SSL error that this dialog button answers.
     */
    public final SslErrorHandler handler;

    public SslCancelClickListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling stops the load of the page that raised the SSL error.
        handler.cancel();
    }
}
