/*
 * Handles taps on list items in WebViewActivity. It records the tapped position and collapses the
 * more-links panel if its icon is tagged as opened. When connected, it opens ListDetilasActivity
 * with that item's app id. When not, it posts a RetryDialogRunnable in mode 0 after 10 ms. Long
 * presses do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.torlaro.pikashowfreecricketvtricks.Activities.ListDetilasActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

import utils.ItemClickHelper;

/**
 * Handles item click events within the WebViewActivity,
 * including toggling the more-links layout and navigating to ListDetilasActivity.
 */
public class WebViewItemCallback implements ItemClickHelper.OnItemClickListener {

    public final WebViewActivity activity;

    public WebViewItemCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored one-based; for example, adapter position 0 is saved as 1.
        activity.clickedPosition = position + 1;

        // The icon's tag serves as its open or closed flag, so the tag must be set before any
        // click, or toString throws.
        if (activity.moreLinksIcon.getTag().toString().equalsIgnoreCase(activity.openedTag)) {
            Glide.with(activity)
                    .load(R.drawable.closedarr)
                    .into(activity.moreLinksIcon);

            activity.moreLinksIcon.setTag(activity.closedTag);
            activity.moreLinksLayout.setVisibility(View.GONE);
            activity.slideDown(activity.moreLinksLayout);
        }

        if (activity.connectionHelper.isConnected()) {
            Intent intent = new Intent(activity, ListDetilasActivity.class);
            // The position indexes socialMediaList directly, so the list must still match what the
            // adapter shows when the tap arrives.
            intent.putExtra("id", activity.socialMediaList.get(position).getAppid());
            activity.startActivity(intent);
        } else {
            new Handler().postDelayed(new RetryDialogRunnable(this, position, 0), 10);
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
