/*
 * Dialog button listener that only dismisses the dialog it is attached to. It holds no state, so
 * the single shared INSTANCE can serve any dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
