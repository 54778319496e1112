// Stand-in for AndroidX AppCompat's AlertController: only its AlertParams (obfuscated names kept).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    private AlertController() {
    }

    /** The alert dialog's parameters: title d, message f, positive g/h, negative i/j. */
    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;

        public b_2(Context context) {
            a = context;
        }

        /** Builds the dialog from these parameters. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(a);
            dialog.setTitle(d);
            dialog.setMessage(f);
            if (g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            if (i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
            return dialog;
        }
    }
}
