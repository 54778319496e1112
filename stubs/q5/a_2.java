// Stand-in for Google Mobile Ads' app-open ad: every load answers "no fill" on the main looper.
package q5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {

    /** The load callback. */
    public static abstract class a_3 {
        public void onAdLoaded(a_2 appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    /** Loads an app-open ad for the unit. */
    public static void a(Context context, String adUnitId, int orientation, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }

    /** Sets the full-screen content callback. */
    public abstract void b(o5.h_2 callback);

    /** Shows the ad over the activity. */
    public abstract void c(Activity activity);
}
