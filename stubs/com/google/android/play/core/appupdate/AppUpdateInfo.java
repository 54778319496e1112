// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    public final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }
}
