/*
 * Starts an already prepared intent, with its options bundle, from the given context.
 */
package tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Opens a link prepared as a Custom Tabs intent. */
public class CustomTabs {

    public static final Object lock = new Object();

    public static class Launcher {
        public static void start(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
