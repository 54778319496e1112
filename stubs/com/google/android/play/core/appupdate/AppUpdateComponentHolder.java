// Stand-in for Play Core's app-update component holder.
package com.google.android.play.core.appupdate;

public class AppUpdateComponentHolder {

    public static AppUpdateComponent component;
}
