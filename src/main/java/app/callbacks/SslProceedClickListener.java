package app.callbacks;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Callback for SSL warning dialog when the user chooses to "Proceed".
 */
public final class SslProceedClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds the handler for the pending SSL error that this dialog button answers.
     */
    public final SslErrorHandler handler;

    public SslProceedClickListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
