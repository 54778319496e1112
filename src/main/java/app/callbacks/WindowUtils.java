/*
 * Sets a window's background to one solid color by wrapping the given color int in a
 * ColorDrawable.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class WindowUtils {

    public static void setWindowBackgroundColor(int colorInt, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(colorInt));
    }
}
