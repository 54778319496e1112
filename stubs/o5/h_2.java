// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package o5;

import com.google.android.gms.ads.AdError;

public abstract class h_2 {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
