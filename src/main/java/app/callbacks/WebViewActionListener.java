/*
 * Click handler for the web view screen that performs one of seven actions on a shared
 * WebViewActivity, chosen by the integer code fixed at construction. It reads and writes the
 * activity's public fields directly: the desktop-mode flag and icon, the more-links icon tag and
 * panel, the ad and no-internet dialogs, and the views and data that fill the links list. Code 3
 * rebuilds the whole screen after a connectivity check and wires other listeners in this package
 * onto it, including this class with code 5 for the more-links icon. Any code outside 0 to 5
 * returns to MainActivity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.WebViewActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

import java.util.ArrayList;

import adapters.ChannelAdapter;
import dialogs.RateDialog;
import connectivity.ConnectionDetector;
import utils.ChannelListLoader;
import app.utils.ConnectivityHelper;
import utils.ItemClickHelper;
import utils.LoadingDialog;
import utils.PreferenceStore;

public final class WebViewActionListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final int action;

    /**
     * Only a default branch exists, so the activity is stored whatever the code is.
     */
    public WebViewActionListener(WebViewActivity activity, int action) {
        this.action = action;
        switch (action) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        // Boxed resource ids, so that Glide's load(Integer) treats them as drawable resources for
        // the arrow icon.
        Integer closedArrowIcon = R.drawable.closedarr;
        Integer openedArrowIcon = R.drawable.openedarr;
        switch (action) {
            case 0: {
                // hasLoadedUi records whether desktop mode is on. When it is true, desktop mode is
                // switched off and ic_desktop is shown; when it is false, desktop mode is switched
                // on and ic_desktop_off is shown. Each click therefore flips the web view and the
                // icon together.
                if (activity.hasLoadedUi) {
                    activity.setDesktopMode(activity.webView, false);
                    activity.hasLoadedUi = false;
                    activity.desktopViewIcon.setImageResource(R.drawable.ic_desktop);
                } else {
                    activity.setDesktopMode(activity.webView, true);
                    activity.hasLoadedUi = true;
                    activity.desktopViewIcon.setImageResource(R.drawable.ic_desktop_off);
                }
                return;
            }
            case 1: {
                WebViewActivity webViewActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;

                try {
                    // The icon's tag is the only record of the panel state. It is compared
                    // case-insensitively with closedTag and openedTag, and a tag matching neither
                    // leaves everything unchanged. A null tag throws here and is caught below, so
                    // the click then does nothing.
                    if (webViewActivity.moreLinksIcon.getTag().toString().equalsIgnoreCase(webViewActivity.closedTag)) {
                        Glide.with(webViewActivity).load(openedArrowIcon).into(webViewActivity.moreLinksIcon);
                        // The tag is updated along with the icon so that the next click takes the
                        // other branch.
                        webViewActivity.moreLinksIcon.setTag(webViewActivity.openedTag);
                        webViewActivity.moreLinksLayout.setVisibility(View.VISIBLE);
                        webViewActivity.slideUp(webViewActivity.moreLinksLayout);
                    } else if (webViewActivity.moreLinksIcon.getTag().toString().equalsIgnoreCase(webViewActivity.openedTag)) {
                        Glide.with(webViewActivity).load(closedArrowIcon).into(webViewActivity.moreLinksIcon);
                        webViewActivity.moreLinksIcon.setTag(webViewActivity.closedTag);
                        webViewActivity.moreLinksLayout.setVisibility(View.GONE);
                        webViewActivity.slideDown(webViewActivity.moreLinksLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                WebViewActivity webViewActivity = activity;
                // The ad dialog is dismissed before finish, so no dialog window stays attached to
                // the finishing activity.
                if (webViewActivity.adDialog != null && webViewActivity.adDialog.isShowing()) {
                    webViewActivity.adDialog.dismiss();
                }
                webViewActivity.finish();
                return;
            }
            case 3: {
                WebViewActivity webViewActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;
                // Retry path: without a network only a toast is shown; with one, the screen is
                // rebuilt from scratch.
                if (ConnectivityHelper.isNetworkAvailable(webViewActivity)) {
                    if (webViewActivity.noInternetDialog != null && webViewActivity.noInternetDialog.isShowing()) {
                        webViewActivity.noInternetDialog.dismiss();
                    }
                    new RateDialog(webViewActivity).showInLayout(webViewActivity.adView);

                    // Ads are reloaded only when the shared loader exists and the network check
                    // passes again.
                    if (ConnectivityHelper.adLoader != null && ConnectivityHelper.isNetworkAvailable(webViewActivity)) {
                        ConnectivityHelper.adLoader.loadInterstitialAd();
                        ConnectivityHelper.adLoader.loadNativeAd();
                    }

                    try {
                        // Everything below sits in one try block. An exception at any step prints
                        // its trace and skips every later step, including loading the URL.
                        webViewActivity.mediaDatabase = new ChannelListLoader(webViewActivity);
                        webViewActivity.connectionHelper = new ConnectionDetector(webViewActivity);
                        new PreferenceStore(webViewActivity);

                        // View references are looked up again and written back onto the activity,
                        // replacing whatever the fields held before.
                        webViewActivity.toolbar = (RelativeLayout) webViewActivity.findViewById(R.id.toolbar);
                        webViewActivity.toolbarTitle = (TextView) webViewActivity.findViewById(R.id.toolbartitle);
                        webViewActivity.webView = (WebView) webViewActivity.findViewById(R.id.webview);
                        webViewActivity.moreLinksLayout = (LinearLayout) webViewActivity.findViewById(R.id.morelinkslinear);
                        webViewActivity.moreLinksIcon = (ImageView) webViewActivity.findViewById(R.id.morelinksiv);
                        webViewActivity.homeIcon = (ImageView) webViewActivity.findViewById(R.id.homeiconiv);
                        webViewActivity.moreRecyclerView = (RecyclerView) webViewActivity.findViewById(R.id.recyclerview_more);

                        webViewActivity.toolbarTitle.setTypeface(SplashActivity.BASEFONT);

                        // The saved NIGHTMODE flag picks the theme here, and WebViewDelayedTask
                        // later reads the same field to colour its dialogs.
                        webViewActivity.nightMode = PreferenceStore.getBoolean("NIGHTMODE");

                        if (webViewActivity.nightMode) {
                            webViewActivity.applyDarkTheme();
                        } else {
                            webViewActivity.applyLightTheme();
                        }

                        // Initialize RecyclerView layout manager
                        LinearLayoutManager manager = new LinearLayoutManager(webViewActivity, 1, false);
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not
                        // reversed.
                        webViewActivity.moreRecyclerView.setLayoutManager(manager);

                        // When connected, the list is filled only if the loader returns at least
                        // one category; an empty result leaves the adapter unset.
                        if (webViewActivity.connectionHelper.isConnected()) {
                            webViewActivity.mediaDatabase = new ChannelListLoader(webViewActivity);
                            String orderBy = PreferenceStore.getString("ORDERBYINDROPDOWN");
                            if (!webViewActivity.mediaDatabase.getAllCategories().isEmpty()) {
                                // socialMediaList is replaced by the loaded categories only when
                                // ORDERBYINDROPDOWN equals Priority in any letter case. Otherwise
                                // the adapter gets the list the activity already held.
                                if (orderBy.equalsIgnoreCase("Priority")) {
                                    webViewActivity.socialMediaList = (ArrayList) webViewActivity.mediaDatabase.getAllCategories();
                                }
                                // Set adapter
                                ChannelAdapter adapter = new ChannelAdapter(webViewActivity, webViewActivity.socialMediaList);
                                webViewActivity.moreRecyclerView.setAdapter(adapter);
                            }
                        } else {
                            // Delayed task after 10 ms
                            new Handler().postDelayed(new WebViewDelayedTask(webViewActivity, 1), 10L);

                            // While the posted no-internet dialog is pending, any loading dialog
                            // still open is closed.
                            if (webViewActivity.progressDialog != null && webViewActivity.progressDialog.isShowing()) {
                                webViewActivity.progressDialog.dismiss();
                            }
                        }

                        // Set click listener on RecyclerView
                        RecyclerView recyclerView = webViewActivity.moreRecyclerView;

                        // Item touches on the links list are routed through ItemClickHelper to a
                        // WebViewItemCallback bound to this activity.
                        RecyclerView.OnItemTouchListener itemClickHelper = new ItemClickHelper(webViewActivity, recyclerView, new WebViewItemCallback(webViewActivity));
                        recyclerView.addOnItemTouchListener(itemClickHelper);

                        // Show custom progress dialog
                        if (!webViewActivity.isFinishing()) {
                            // A fresh loading dialog replaces the field only when the activity is
                            // not finishing. This happens in the offline case as well, and task 2
                            // posted below dismisses it 3000 ms later if it is still showing.
                            webViewActivity.progressDialog = new LoadingDialog(webViewActivity);
                            webViewActivity.progressDialog.show();
                        }

                        new Handler().postDelayed(new WebViewDelayedTask(webViewActivity, 2), 3000L);

                        // The home icon opens the go-home confirmation through WebViewNavListener
                        // code 6.
                        webViewActivity.homeIcon.setOnClickListener(new WebViewNavListener(webViewActivity, 6));

                        // The panel starts closed and the tag is reset to closedTag, so the first
                        // tap on the icon, handled by code 5 of this class, opens it.
                        webViewActivity.moreLinksIcon.setTag(webViewActivity.closedTag);
                        webViewActivity.moreLinksLayout.setVisibility(View.GONE);
                        webViewActivity.moreLinksIcon.setOnClickListener(new WebViewActionListener(webViewActivity, 5));

                        // Load the initial URL in WebView
                        webViewActivity.loadUrlInWebView(webViewActivity.loadUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Offline: nothing is rebuilt and the current screen stays as it is.
                    Toast.makeText(webViewActivity.getApplicationContext(), "Please connect internet", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                WebViewActivity webViewActivity = activity;
                // Closes the ad dialog only; unlike code 2, the activity stays open.
                if (webViewActivity.adDialog != null && webViewActivity.adDialog.isShowing()) {
                    webViewActivity.adDialog.dismiss();
                }
                return;
            }
            case 5: {
                // Same open/close toggle of the more-links panel as code 1; this is the code the
                // rebuild in code 3 sets on the icon.
                WebViewActivity webViewActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;

                try {
                    if (webViewActivity.moreLinksIcon.getTag().toString().equalsIgnoreCase(webViewActivity.closedTag)) {
                        Glide.with(webViewActivity).load(openedArrowIcon).into(webViewActivity.moreLinksIcon);
                        webViewActivity.moreLinksIcon.setTag(webViewActivity.openedTag);
                        webViewActivity.moreLinksLayout.setVisibility(View.VISIBLE);
                        webViewActivity.slideUp(webViewActivity.moreLinksLayout);
                    } else if (webViewActivity.moreLinksIcon.getTag().toString().equalsIgnoreCase(webViewActivity.openedTag)) {
                        Glide.with(webViewActivity).load(closedArrowIcon).into(webViewActivity.moreLinksIcon);
                        webViewActivity.moreLinksIcon.setTag(webViewActivity.closedTag);
                        webViewActivity.moreLinksLayout.setVisibility(View.GONE);
                        webViewActivity.slideDown(webViewActivity.moreLinksLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Reached by code 6 from the go-home dialog's yes button built in
                // WebViewDelayedTask: MainActivity is started and this activity is finished.
                Activity hostActivity = activity;
                int i = WebViewActivity.DEFAULT_POSITION;
                Intent intent = new Intent(hostActivity, MainActivity.class);
                hostActivity.startActivity(intent);
                hostActivity.finish();
                return;
            }
        }
    }
}
