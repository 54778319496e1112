/*
 * Runs one of six click behaviours on MainActivity, chosen by the action fixed at construction:
 * opening the drawer, delegating to openStoreOrUrl, opening an in-app web page, showing a themed
 * about dialog, offering a chooser for the app's store page, or dismissing the no-internet dialog.
 * Cases 2 to 4 close the left drawer first. Every branch reads shared fields of the activity
 * directly, such as drawerLayout, nightMode and noInternetDialog, so those fields must be set
 * before a click arrives.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.PrivacyWebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

// Click actions of MainActivity's drawer, its menu entries and its popup dialog.
public final class MainDialogClickListener implements View.OnClickListener {
  public final MainActivity activity;
  /**
   * Values 0 to 4 select a case; any other value falls to the default branch.
   */
  public final int action;

  public MainDialogClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        activity.drawerLayout.addDrawerListener(activity.drawerToggle);
        // The toggle is registered and the menu set up before the drawer opens.
        activity.setupDrawerToggle();
        activity.drawerLayout.openDrawer(Gravity.LEFT);
        break;
      }
      case 1: {
        activity.openStoreOrUrl();
        break;
      }
      case 2: {
	try {
		// A null drawerLayout only skips the close; the web page still opens.
		if(activity.drawerLayout != null){
			activity.drawerLayout.closeDrawer(Gravity.LEFT);
		}
		// PrivacyWebViewActivity gets the page address under "loadurl" and its toolbar text under
		// "toolbartitle". Any exception here, such as no activity matching the intent, is only
		// printed.
		Intent go = new Intent(activity, PrivacyWebViewActivity.class);
		go.putExtra("loadurl", "https://contact.example/form");
		go.putExtra("toolbartitle","Contact Us");
		activity.startActivity(go);
	} catch (Exception e) {
		e.printStackTrace();
	}
        break;
      }
      case 3: {
try {
	if(activity.drawerLayout != null){
		activity.drawerLayout.closeDrawer(Gravity.LEFT);
	}

	// No dialog is built while the activity is finishing, because showing one on a closing window
	// can fail; the click then does nothing.
	if(!activity.isFinishing()){
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.aboutapp);
		dialog.setTitle(R.string.app_name);

		TextView yes = (TextView) dialog.findViewById(R.id.yesbutton);
		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
		TextView textv1 = (TextView) dialog.findViewById(R.id.textView1);
		TextView textv2 = (TextView) dialog.findViewById(R.id.textView2);
		TextView textv3 = (TextView) dialog.findViewById(R.id.textView3);
		TextView textv4 = (TextView) dialog.findViewById(R.id.textView4);
		// Each text in the dialog takes the shared static SplashActivity.BASEFONT typeface, read
		// at click time.
		textv1.setTypeface(SplashActivity.BASEFONT);
		textv2.setTypeface(SplashActivity.BASEFONT);
		textv3.setTypeface(SplashActivity.BASEFONT);
		textv4.setTypeface(SplashActivity.BASEFONT);
		yes.setTypeface(SplashActivity.BASEFONT);
		// nightMode picks the dark or light background and text colours for the layout and all
		// five text views, including the yes button.
		if(activity.nightMode){

			linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
			textv2.setTextColor(activity.getResources().getColor(R.color.darktext));
			textv1.setTextColor(activity.getResources().getColor(R.color.darktext));
			textv3.setTextColor(activity.getResources().getColor(R.color.darktext));
			textv4.setTextColor(activity.getResources().getColor(R.color.darktext));
			yes.setTextColor(activity.getResources().getColor(R.color.darktext));
		
		}else{

			linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
			textv2.setTextColor(activity.getResources().getColor(R.color.lighttext));
			textv1.setTextColor(activity.getResources().getColor(R.color.lighttext));
			textv3.setTextColor(activity.getResources().getColor(R.color.lighttext));
			textv4.setTextColor(activity.getResources().getColor(R.color.lighttext));
			yes.setTextColor(activity.getResources().getColor(R.color.lighttext));
		
		}
		
		// The yes button gets a DialogDismissListener with action 0 that holds this dialog.
		yes.setOnClickListener(new DialogDismissListener(dialog, 0));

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

          // The chooser wraps an ACTION_VIEW intent for the store page, built from this app's
          // package name, so the user picks an app to open that page.
          Intent shareIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())),
                  "Share via");
          // FLAG_ACTIVITY_NEW_TASK is set on the chooser intent before it is started.
          shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(shareIntent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
      default: {
        // The null check comes first, so a click before any no-internet dialog exists does nothing
        // instead of throwing; a dialog that is already closed is left alone.
        if (activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
          activity.noInternetDialog.dismiss();
        }
      }
    }
  }
}
