package androidx.media2.player;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;

/**
 * Receives the app-update info of MainActivity.initAds: when an update is available it starts the
 * immediate update flow for request 5000, whose result MainActivity.onActivityResult handles.
 */
public final class c_2 implements y8.m_2.OnSuccessListener<n8.a_2> {

    public final MainActivity activity;
    public final n8.b_2 manager;

    public c_2(MainActivity activity, n8.b_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onSuccess(n8.a_2 info) {
        // 2 is UPDATE_AVAILABLE; update type 1 is IMMEDIATE.
        if (info.updateAvailability == 2) {
            manager.c(info, 1, activity, 5000);
        }
    }
}
