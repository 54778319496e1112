/*
 * A subclass with no overrides, so a click dismisses the dialog and retries or re-shows exactly as
 * BackupRetryClickListener does.
 */
package listeners;

import android.app.Dialog;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;

/** The retry of the dialog that an offline retry shows again; it acts as the first one does. */
public class WebViewRetryClickListener extends BackupRetryClickListener {

    public WebViewRetryClickListener(MainActivity.MainDialogContext holder, Dialog dialog) {
        super(holder, dialog);
    }
}
