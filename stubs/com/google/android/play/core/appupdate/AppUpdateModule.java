// Stand-in for Play Core's app-update module: provides one update manager for its context.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateModule {

    private final Context context;
    private AppUpdateManager manager;

    public AppUpdateModule(Context context, int unused) {
        this.context = context;
    }

    /** The update manager, made once. */
    public synchronized AppUpdateManager provideAppUpdateManager() {
        if (manager == null) {
            manager = new AppUpdateManager(context);
        }
        return manager;
    }
}
