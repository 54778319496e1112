/*
 * Handles a click on a list row. When the activity's connection helper reports a connection, it
 * dismisses the row's dialog and opens the detail screen with the app id of the item at position.
 * Offline, it dismisses the dialog and posts a NoInternetDialogRunnable to run 10 ms later.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.torlaro.pikashowfreecricketvtricks.Activities.ListDetilasActivity;
import app.callbacks.WebViewItemCallback;

// Opens the detail screen of a list item when online; otherwise closes the dialog
// and shows the no-internet dialog shortly after.
public final class ListItemClickListener implements View.OnClickListener {
  public final int action;
  public final WebViewItemCallback holder;
  public final int position;
  public final Dialog dialog;

  public ListItemClickListener(WebViewItemCallback holder, int position, Dialog dialog, int action) {
    this.action = action;
    this.holder = holder;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Action 0 and every other action value run the same steps, so the action field does not
    // change the outcome here.
    switch (action) {
      case 0: {
        if (holder.activity.connectionHelper.isConnected()) {
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
          Intent intent = new Intent(holder.activity, ListDetilasActivity.class);
          // position indexes holder.activity.socialMediaList; a position past the list's end makes
          // get throw before any activity starts.
          intent.putExtra("id", holder.activity.socialMediaList.get(position).getAppid());
          holder.activity.startActivity(intent);
        } else {

          if (dialog.isShowing()) {
            dialog.dismiss();
          }

          // A Handler created with no arguments binds to the clicking thread's looper, so the
          // runnable runs on that thread only after this click has returned.
          Handler loadingPause1 = new Handler();
          loadingPause1.postDelayed(new NoInternetDialogRunnable(holder, position, 1), 10);

        }
        break;
      }
      default: {
        if (holder.activity.connectionHelper.isConnected()) {
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
          Intent i = new Intent(holder.activity, ListDetilasActivity.class);
          i.putExtra("id", holder.activity.socialMediaList.get(position).getAppid());
          holder.activity.startActivity(i);
        } else {

          if (dialog.isShowing()) {
            dialog.dismiss();
          }

          Handler loadingPause1 = new Handler();
          loadingPause1.postDelayed(new NoInternetDialogRunnable(holder, position, 1), 10);

        }
      }
    }
  }
}
