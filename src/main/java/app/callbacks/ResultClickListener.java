/*
 * Refreshes a list screen after the user taps retry in a no-internet dialog. The constructor
 * overload used fixes action, 0 for MainActivity and 1 for WebViewActivity, and onClick casts
 * target back to that type. Online, it dismisses the dialog and rebuilds the list's adapter from
 * stored data. Offline, it dismisses the dialog and schedules a fresh one 10 ms later, so each
 * failed retry replaces the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;

import adapters.ChannelAdapter;
import adapters.CategoryAdapter;
import utils.ChannelListLoader;
import app.utils.ConnectivityHelper;
import utils.PreferenceStore;

// Retry button of the no-internet dialogs in MainActivity and WebViewActivity:
// reloads the list when online, otherwise shows the no-internet dialog again.
public final class ResultClickListener implements View.OnClickListener {
  public final int action;
  /**
   * Held as Object so one field serves both activities; each constructor sets it together with the
   * matching action, so the cast in onClick always fits.
   */
  public final Object target;
  public final Dialog dialog;

  public ResultClickListener(MainActivity target, Dialog dialog) {
    this.action = 0;
    this.target = target;
    this.dialog = dialog;
  }

  public ResultClickListener(WebViewActivity target, Dialog dialog) {
    this.action = 1;
    this.target = target;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        MainActivity mainActivity = (MainActivity) target;
        Dialog nointernet = dialog;
        if (mainActivity.connectionChecker.isConnected()) {
          nointernet.dismiss();
          // loadUrl is called with the static home data address before the list is rebuilt.
          mainActivity.loadUrl(ConnectivityHelper.homeDataUrl);
          // With no stored categories, the current adapter is left unchanged.
          if (!(mainActivity.databaseHelper.getAllCategories().isEmpty())) {

            try {
              // adding media data to arraylist
              if (PreferenceStore.getString("ORDERBYONHOME").equalsIgnoreCase("Priority")) {
                mainActivity.categories = mainActivity.databaseHelper.getAllCategories();
              }

              CategoryAdapter adapter = new CategoryAdapter(mainActivity, mainActivity.categories);
              mainActivity.categoryRecyclerView.setAdapter(adapter);
            } catch (Exception ne) {
              ne.printStackTrace();
            }
          }
        } else {

          nointernet.dismiss();

          Handler loadingPause1 = new Handler();
          // MainTaskRunnable is posted on this thread's looper to run 10 ms later, after this
          // click returns.
          loadingPause1.postDelayed(new MainTaskRunnable(mainActivity), 10);

        }
        break;
      }
      default: {
        WebViewActivity webViewActivity = (WebViewActivity) target;
        Dialog nointernet = dialog;
        try {
          if (webViewActivity.connectionHelper.isConnected()) {
            if (nointernet.isShowing())
              nointernet.dismiss();

            // A fresh ChannelListLoader replaces mediaDatabase on every online retry.
            webViewActivity.mediaDatabase = new ChannelListLoader(webViewActivity);
            String orderby = PreferenceStore.getString("ORDERBYINDROPDOWN");
            if (!(webViewActivity.mediaDatabase.getAllCategories().isEmpty()))
            {
            // Same rule as the home list, but the order comes from the ORDERBYINDROPDOWN
            // preference.
            if (orderby.equalsIgnoreCase("Priority")) {
              webViewActivity.socialMediaList = webViewActivity.mediaDatabase.getAllCategories();
            }

            ChannelAdapter app = new ChannelAdapter(webViewActivity, webViewActivity.socialMediaList);
            webViewActivity.moreRecyclerView.setAdapter(app);
            }
          } else {
            if (nointernet.isShowing())
              nointernet.dismiss();

            Handler loadingPause1 = new Handler();
            // Action 2 reaches WebViewDialogRunnable's default branch, which builds a new
            // no-internet dialog whose retry button gets a new ResultClickListener.
            loadingPause1.postDelayed(new WebViewDialogRunnable(webViewActivity, 2), 10);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
