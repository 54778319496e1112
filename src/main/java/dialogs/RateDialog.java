/*
 * Fills a given layout with a centred placeholder text view in the ad colours, at a banner height
 * taken from resources. It then makes the layout visible.
 */
package dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.R;

/**
 * Places a banner ad in a screen's ad slot. No ad network is reachable here, so the banner is a
 * plain placeholder view marked "Ad".
 */
public class RateDialog {

    public final Activity activity;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public void showInLayout(ViewGroup layout) {
        TextView banner = new TextView(activity);
        banner.setText(R.string.ad_label);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(activity.getResources().getColor(R.color.ad_placeholder_text));
        banner.setBackgroundColor(activity.getResources().getColor(R.color.ad_placeholder));
        // Clearing first means repeated calls leave one banner, not a stack of them.
        layout.removeAllViews();
        layout.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.ad_banner_height)));
        // Visibility is forced on, so a layout hidden in XML or by earlier code still shows the
        // banner.
        layout.setVisibility(View.VISIBLE);
    }
}
