// Stand-in for Play Core's app-update module: provides one update manager for its context.
package n8;

import android.content.Context;

public class i_2 {

    private final Context context;
    private b_2 manager;

    public i_2(Context context, int unused) {
        this.context = context;
    }

    /** The update manager, made once. */
    public synchronized Object zza_2() {
        if (manager == null) {
            manager = new b_2(context);
        }
        return manager;
    }
}
