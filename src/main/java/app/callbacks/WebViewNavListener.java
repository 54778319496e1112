/*
 * Click handler for navigation on the web view screen, picking one behaviour per action code.
 * Codes 0 and 1 open an external link through the activity, and 2 and 6 close the more-links panel
 * and then post a dialog-building task. Codes 3, 7 and any other unlisted code dismiss the ad
 * dialog, 4 dismisses the no-internet dialog, and 5 returns to MainActivity. All state lives on
 * the shared WebViewActivity, whose public fields are read and changed directly.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

public final class WebViewNavListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final int action;

    public WebViewNavListener(WebViewActivity activity, int action) {
        this.action = action;
        switch (action) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        // Boxed drawable id passed to Glide's load(Integer) to show the closed arrow.
        Integer closedArrowIcon = R.drawable.closedarr;
        switch (action) {
            case 0: {
                WebViewActivity webViewActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;
                webViewActivity.openExternalLink();
                return;
            }
            case 1: {
                WebViewActivity webViewActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;
                webViewActivity.openExternalLink();
                return;
            }
            case 2: {
                WebViewActivity webViewActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;

                try {
                    // Unlike the toggle in WebViewActionListener, this only closes: the panel is
                    // closed when the tag matches openedTag, and a closed panel is left as it is.
                    if (webViewActivity.moreLinksIcon.getTag().toString().equalsIgnoreCase(webViewActivity.openedTag)) {
                        Glide.with(webViewActivity).load(closedArrowIcon).into(webViewActivity.moreLinksIcon);

                        webViewActivity.moreLinksIcon.setTag(webViewActivity.closedTag);
                        webViewActivity.moreLinksLayout.setVisibility(View.GONE);
                        webViewActivity.slideDown(webViewActivity.moreLinksLayout);
                    }

                    // Posted 10 ms later on a Handler for the current thread, so the dialog is
                    // created after this click callback returns. The post happens whether or not
                    // the panel was open.
                    new Handler().postDelayed(new WebViewDialogRunnable(webViewActivity, 1), 10L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                WebViewActivity webViewActivity = activity;
                // Code 3 and the default share this guarded dismiss of adDialog; the go-home
                // dialog's cancel button uses code 7 to reach the default.
                if (webViewActivity.adDialog != null && webViewActivity.adDialog.isShowing()) {
                    webViewActivity.adDialog.dismiss();
                }
                return;
            }
            case 4: {
                WebViewActivity webViewActivity = activity;
                // Only the noInternetDialog field is dismissed, and only when it is set and
                // showing.
                if (webViewActivity.noInternetDialog != null && webViewActivity.noInternetDialog.isShowing()) {
                    webViewActivity.noInternetDialog.dismiss();
                }
                return;
            }
            case 5: {
                Activity hostActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;
                Intent intent = new Intent(hostActivity, MainActivity.class);
                // Same exit as WebViewActionListener's default: open MainActivity, then finish
                // this screen.
                hostActivity.startActivity(intent);
                hostActivity.finish();
                return;
            }
            case 6: {
                WebViewActivity webViewActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;

                try {
                    if (webViewActivity.moreLinksIcon.getTag().toString().equalsIgnoreCase(webViewActivity.openedTag)) {
                        Glide.with(webViewActivity).load(closedArrowIcon).into(webViewActivity.moreLinksIcon);

                        webViewActivity.moreLinksIcon.setTag(webViewActivity.closedTag);
                        webViewActivity.moreLinksLayout.setVisibility(View.GONE);
                        webViewActivity.slideDown(webViewActivity.moreLinksLayout);
                    }

                    // Task 3 is not a named case in WebViewDelayedTask, so its default builds and
                    // shows the go-home confirmation.
                    new Handler().postDelayed(new WebViewDelayedTask(webViewActivity, 3), 10L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                WebViewActivity webViewActivity = activity;
                if (webViewActivity.adDialog != null && webViewActivity.adDialog.isShowing()) {
                    webViewActivity.adDialog.dismiss();
                }
                return;
            }
        }
    }
}
