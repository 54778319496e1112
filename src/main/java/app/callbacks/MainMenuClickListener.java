/*
 * Maps seven click actions on MainActivity to navigation and dialogs: opening the market screen,
 * delegating to openStoreOrUrl, showing the privacy policy page, showing the what's-new dialog,
 * sharing a text recommendation, moving to settings, or, by default, a retry. That retry closes
 * the no-internet dialog, shows a rate dialog and reloads ads. Cases 2 to 5 close the left drawer
 * before acting when drawerLayout exists. The default branch depends on static ConnectivityHelper
 * state: its network check and an ad loader that may be null.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.PrivacyWebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SettingsActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.market.MarketActivity;

import dialogs.RateDialog;
import app.utils.ConnectivityHelper;

// Click handler for MainActivity's menu entries; the action selects what a click does.
public final class MainMenuClickListener implements View.OnClickListener {
  public final MainActivity activity;
  /**
   * Values 0 to 5 select a case; any other value runs the default retry branch.
   */
  public final int action;

  public MainMenuClickListener(MainActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        // Unlike the drawer entries below, this starts the market screen without closing the
        // drawer or catching exceptions.
        activity.startActivity(new Intent(activity, MarketActivity.class));
        break;
      }
      case 1: {
        activity.openStoreOrUrl();
        break;
      }
      case 2: {
        try {
          if (activity.drawerLayout != null)
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
          Intent go = new Intent(activity, PrivacyWebViewActivity.class);
          // The page address is read from the static ConnectivityHelper.privacyPolicyUrl at click
          // time, so whatever value it holds then is the page shown.
          go.putExtra("loadurl", ConnectivityHelper.privacyPolicyUrl);
          go.putExtra("toolbartitle","Privacy Policy");
          activity.startActivity(go);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      case 3: {
        //about app whats new
        try {
          if(activity.drawerLayout != null){
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
          }

          // Skipped while finishing, so no dialog is attached to a closing window.
          if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);
            // The what's-new layout has six text views plus the yes button, and each is styled
            // below.
            dialog.setContentView(R.layout.aboutappwhatsnew);
            dialog.setTitle(R.string.app_name);

            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
            TextView textv1 = (TextView) dialog.findViewById(R.id.textView1);
            TextView textv2 = (TextView) dialog.findViewById(R.id.textView2);
            TextView textv3 = (TextView) dialog.findViewById(R.id.textView3);
            TextView textv4 = (TextView) dialog.findViewById(R.id.textView4);
            TextView textv5 = (TextView) dialog.findViewById(R.id.textView5);
            TextView textv6 = (TextView) dialog.findViewById(R.id.textView6);
            TextView yes = (TextView) dialog.findViewById(R.id.yesbutton);
            textv1.setTypeface(SplashActivity.BASEFONT);
            textv2.setTypeface(SplashActivity.BASEFONT);
            textv3.setTypeface(SplashActivity.BASEFONT);
            textv4.setTypeface(SplashActivity.BASEFONT);
            textv5.setTypeface(SplashActivity.BASEFONT);
            textv6.setTypeface(SplashActivity.BASEFONT);
            yes.setTypeface(SplashActivity.BASEFONT);
            // nightMode chooses the darkbg/darktext or lightbg/lighttext resource pair for the
            // background and all seven text views.
            if (activity.nightMode) {
              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv1.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv3.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv4.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv5.setTextColor(activity.getResources().getColor(R.color.darktext));
              textv6.setTextColor(activity.getResources().getColor(R.color.darktext));
              yes.setTextColor(activity.getResources().getColor(R.color.darktext));
            } else {
              linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
              textv2.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv1.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv3.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv4.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv5.setTextColor(activity.getResources().getColor(R.color.lighttext));
              textv6.setTextColor(activity.getResources().getColor(R.color.lighttext));
              yes.setTextColor(activity.getResources().getColor(R.color.lighttext));
            }
            yes.setTypeface(SplashActivity.BASEFONT);

            // The yes button gets a DialogCloseListener with action 0 that is bound to this dialog
            // instance.
            yes.setOnClickListener(new DialogCloseListener(dialog, 0));

            dialog.show();
          }//end of if
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      case 4: {
        try {
          if(activity.drawerLayout != null){
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
          }
          // ACTION_SEND with type text/plain lets any installed app that accepts plain text
          // receive the recommendation.
          final Intent shareIntent = new Intent(Intent.ACTION_SEND);

          shareIntent.setType("text/plain");

          //this string is the what is used as email subject when sharing through email
          shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));

          //this is the string that will be delivered as an extra
          final String bodytext = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
          // The full message is logged at debug level before it is sent.
          Log.d("TAGonClick: ", bodytext);

          //this show the list of application that handle plain text intents
          shareIntent.putExtra(Intent.EXTRA_TEXT, bodytext);
          // createChooser shows the app picker each time, even when the user has set a default app
          // for sharing text.
          activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      case 5: {
        if (activity.drawerLayout != null) {
          activity.drawerLayout.closeDrawer(Gravity.LEFT);
        }
        // After settings starts, this MainActivity instance is finished, so it is no longer on the
        // back stack under the settings screen.
        Intent showSettings = new Intent(activity, SettingsActivity.class);
        activity.startActivity(showSettings);
        activity.finish();
        break;
      }
      default: {
        // Online, this branch closes any no-internet dialog that is showing and then continues;
        // offline, it only shows a short toast.
        if (ConnectivityHelper.isNetworkAvailable(activity)) {
          if (activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
            activity.noInternetDialog.dismiss();
          }
          // A new RateDialog is created for each click and shown inside activity.topLayout.
          RateDialog ratedialog = new RateDialog(activity);
          ratedialog.showInLayout(activity.topLayout);

          // adLoader is a static shared loader. When it is null, no ads are requested; otherwise
          // interstitial, native and banner ads are loaded, in that order.
          if (ConnectivityHelper.adLoader != null) {
            if (ConnectivityHelper.isNetworkAvailable(activity)) {
              ConnectivityHelper.adLoader.loadInterstitialAd();
              ConnectivityHelper.adLoader.loadNativeAd();
              ConnectivityHelper.adLoader.loadBannerAd();
            }
          }
        } else {
          Toast toast = Toast.makeText(activity.getApplicationContext(), "Please connect internet", Toast.LENGTH_SHORT);
          toast.show();
        }
      }
    }
  }
}
