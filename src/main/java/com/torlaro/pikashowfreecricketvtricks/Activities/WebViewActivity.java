/*
 * Shows the page passed in the "loadurl" intent extra inside a WebView, with remotely configured
 * banners, a themed toolbar and a collapsible list of more links around it. onCreate sets things
 * up in order: banners and title from static fields of ConnectivityHelper, then a no-internet
 * dialog driven by the shared NetworkStateReceiver through onNetworkStateChanged. It then picks
 * the theme from the NIGHTMODE preference, fills the links list from ChannelListLoader, and
 * finally calls loadUrlInWebView. A LoadingDialog shows while a page loads, and the WebViewClient
 * closes it when the page finishes or when it takes over a navigation. Many clicks and delayed
 * steps go to small callback objects that receive this activity and an integer code, and onDestroy
 * removes the listener and closes any dialogs still open.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tabs.CustomTabs;

import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.callbacks.NoInternetDialogRunnable;
import app.callbacks.SslCancelClickListener;
import app.callbacks.WebViewActionListener;
import app.callbacks.WebViewDelayedTask;
import app.callbacks.WebViewItemCallback;
import app.callbacks.WebViewDialogRunnable;
import app.callbacks.WebViewNavListener;

import adapters.ChannelAdapter;

import network.NetworkStateListener;
import network.NetworkStateReceiver;

import dialogs.RateDialog;

import java.util.ArrayList;
import java.util.List;

import connectivity.ConnectionDetector;

import utils.ChannelListLoader;
import app.utils.ConnectivityHelper;
import utils.ItemClickHelper;
import utils.LoadingDialog;
import utils.PreferenceStore;

/**
 * Receives connectivity changes through NetworkStateListener; its fields are public, so the
 * callback objects that get this activity can reach them.
 */
public class WebViewActivity extends Activity implements NetworkStateListener {

    public NetworkStateReceiver networkStateReceiver;
    /**
     * Holds the value of the "loadurl" intent extra, read in onCreate and handed to
     * loadUrlInWebView; it stays empty until then.
     */
    public String loadUrl = "";
    public Boolean nightMode;
    public Dialog adDialog, noInternetDialog;
    public ConnectionDetector connectionHelper;
    /**
     * Backs the more-links adapter, and onItemClick indexes it with the adapter position, so it
     * must hold the same items in the same order as the adapter.
     */
    public ArrayList<DBSocialMediaModel> socialMediaList = new ArrayList<>();
    public ChannelListLoader mediaDatabase;
    public LinearLayout moreLinksLayout;
    public ImageView homeIcon, moreLinksIcon, desktopViewIcon, bannerImage;
    public RelativeLayout toolbar, adView;
    public RecyclerView moreRecyclerView;
    public TextView toolbarTitle;
    /**
     * Holds the one-based position of the last tapped link row, so tapping the first row stores 1.
     */
    public int clickedPosition;

    public WebView webView;
    public LoadingDialog progressDialog;
    public static final int DEFAULT_POSITION = 0;


    /**
     * These two values are stored as the tag of moreLinksIcon to record whether the more-links
     * panel is open; onItemClick compares the tag against openedTag without regard to case.
     */
    public String closedTag = "closed",
            openedTag = "opened";
    public boolean hasLoadedUi = false;

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadUrlInWebView(String url) {
        try {
            if (progressDialog != null)
                progressDialog.show();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Nothing is shown while the activity is finishing, and in that case the
                    // handler is left untouched.
                    if (!isFinishing()) {
                        /* Prepare an alert telling why the page is not loaded */
                        int current = AlertDialog.resolveDialogTheme(WebViewActivity.this, 0);
                        AlertController.AlertParams builder = new AlertController.AlertParams(
                                new ContextThemeWrapper(WebViewActivity.this,
                                        AlertDialog.resolveDialogTheme(WebViewActivity.this, current)));

                        String message = "SSL Certificate error.";
                        // The message starts generic and is replaced for the four known error
                        // types; for SSL_EXPIRED it reads "The certificate has expired. The page
                        // will not be loaded.".
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_UNTRUSTED:
                                message = "The certificate authority is not trusted.";
                                break;

                            case SslError.SSL_EXPIRED:
                                message = "The certificate has expired.";
                                break;

                            case SslError.SSL_IDMISMATCH:
                                message = "The certificate Hostname mismatch.";
                                break;

                            case SslError.SSL_NOTYETVALID:
                                message = "The certificate is not yet valid.";
                                break;
                        }
                        // For example, an SSL_IDMISMATCH error yields "The certificate Hostname
                        // mismatch. The page will not be loaded.", while an unlisted error type
                        // keeps the generic first sentence.
                        message += " The page will not be loaded.";

                        builder.mTitle = "SSL Certificate Error";
                        builder.mMessage = message;

                        builder.mPositiveButtonText = "ok";
                        // Both buttons get an SslCancelClickListener built on the same handler, so
                        // either choice ends in the same handling.
                        builder.mPositiveButtonListener = new SslCancelClickListener(handler);

                        builder.mNegativeButtonText = "cancel";
                        builder.mNegativeButtonListener = new SslCancelClickListener(handler);


                        if (!WebViewActivity.this.isFinishing()) {
                            builder.create().show();
                        }

                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        webView.loadUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }


            });
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the dark variant: a black status bar through applyStatusBarColor, plus dark colours
     * on the toolbar title, toolbar and more-links panel. Those views must already be found, or
     * the NullPointerException is caught and printed with the theme only partly applied.
     */
    public final void applyDarkTheme() {
        try {
            applyStatusBarColor("#000000");
            toolbarTitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
            toolbar.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            moreLinksLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the light counterpart of applyDarkTheme, touching the same three views and needing
     * them found beforehand.
     */
    public final void applyLightTheme() {
        try {
            applyStatusBarColor("#0714cc");

            toolbarTitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
            toolbar.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            moreLinksLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openExternalLink() {

        if (ConnectivityHelper.openPlayStore != null && ConnectivityHelper.openPlayStore.equalsIgnoreCase("y")) {
            // Launch market url

            if (ConnectivityHelper.playStorePackage == null || ConnectivityHelper.playStorePackage.equalsIgnoreCase("")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ConnectivityHelper.playStorePackage)));
            }
        } else {
            if (ConnectivityHelper.bannerClickUrl != null && !ConnectivityHelper.bannerClickUrl.matches("")) {
                try {
                    String url = ConnectivityHelper.bannerClickUrl;
                    Uri uri = Uri.parse(url);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();

                    // A null binder under the Custom Tabs session key marks the intent as a Custom
                    // Tabs request without a bound session.
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);

                    intent.putExtras(extras);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(uri);

                    // Prefer Chrome when it can handle the link
                    List<ResolveInfo> activities = getPackageManager().queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                    );
                    // Scans every activity that can handle the intent; if Chrome is among them,
                    // the intent is pinned to Chrome, otherwise the system picks the handler.
                    for (ResolveInfo resolveInfo : activities) {
                        if (TextUtils.equals(resolveInfo.activityInfo.packageName,
                                "com.android.chrome")) {
                            intent.setPackage("com.android.chrome");
                        }
                    }

                    intent.setData(uri);
                    CustomTabs.Launcher.start(this, intent, null);
                } catch (Exception e) {
                    // Failures here are only logged, and no other way of opening the link is
                    // tried.
                    Log.d("Exception: openUrl: ", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        try {
            new Handler().postDelayed(new WebViewDialogRunnable(this, 0), 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the WebView between desktop and mobile rendering, then reloads the page so the new
     * settings take effect.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                // Replace the platform part of the user agent with a desktop one
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")"; for example,
                // "Mozilla/5.0 (Linux; Android 13; Phone) AppleWebKit/537.36" becomes "Mozilla/5.0
                // (X11; Linux x86_64) AppleWebKit/537.36". With no "(", indexOf returns -1 and
                // substring throws, and the caught exception leaves the agent unchanged.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null agent makes the WebView go back to its default user agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        // Wide viewport and overview mode follow the switch, so desktop pages are laid out at full
        // width and zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.reload();
    }

    /**
     * Parses a "#RRGGBB" string and applies it to the status bar. An unparsable string throws
     * IllegalArgumentException, which is caught, leaving the colour unchanged.
     */
    public void applyStatusBarColor(String hexColor) {
        try {
            Window window = getWindow();
            int color = Color.parseColor(hexColor);
            // Only black on a black navigation bar clears FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and
            // every other colour adds the flag. For example, applyDarkTheme passes "#000000", so
            // with a black navigation bar the flag is cleared.
            if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        if (isConnected) {
            if (noInternetDialog != null && noInternetDialog.isShowing())
                noInternetDialog.dismiss();
        } else {
            if (!ConnectivityHelper.isNetworkAvailable(this)) {
                if (noInternetDialog != null)
                    noInternetDialog.show();
            }
        }
    }

    @SuppressLint("CutPasteId")
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView, so its setup is applied to the activity
        // before the layout is inflated.
        ConnectivityHelper.setupActivity(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        final ImageView bottomBanner = (ImageView) findViewById(R.id.banner_bottom);
        final ImageView adBottom = (ImageView) findViewById(R.id.ad_bottom);
        // The bottom banner and its ad badge load only when a banner URL is configured, but the
        // click listener below is attached either way.
        if (ConnectivityHelper.bottomBannerUrl != null && !ConnectivityHelper.bottomBannerUrl.matches("")) {
            Glide.with(WebViewActivity.this).load(ConnectivityHelper.bottomBannerUrl).into(bottomBanner);

            Glide.with(WebViewActivity.this).load(R.drawable.ic_ads).into(adBottom);
        }
        bottomBanner.setOnClickListener(new WebViewNavListener(this, 0));

        TextView tv = (TextView) findViewById(R.id.toolbartitle);
        tv.setText(ConnectivityHelper.appTitle);
        loadUrl = getIntent().getStringExtra("loadurl");
        desktopViewIcon = (ImageView) findViewById(R.id.setDesktopView);
        desktopViewIcon.setOnClickListener(new WebViewActionListener(this, 0));

        adView = (RelativeLayout) findViewById(R.id.adView);

        RateDialog exitDailog = new RateDialog(this);
        exitDailog.showInLayout(adView);

        bannerImage = (ImageView) findViewById(R.id.image1);

        // The top banner is hidden when no URL is configured or when showTopBanners is exactly
        // "n". matches() needs a full, case-sensitive match, so "N" still shows the banner.
        if (ConnectivityHelper.topBannerUrl != null && !ConnectivityHelper.topBannerUrl.matches("")) {
            if (ConnectivityHelper.showTopBanners != null && ConnectivityHelper.showTopBanners.matches("n")) {
                bannerImage.setVisibility(View.GONE);
            } else {
                RequestCreator creator = Picasso.get().load(ConnectivityHelper.topBannerUrl);
                creator.placeholder(R.drawable.banner);
                creator.into(bannerImage, null);
            }
        } else
            bannerImage.setVisibility(View.GONE);

        bannerImage.setOnClickListener(new WebViewNavListener(this, 1));

        networkStateReceiver = NetworkStateReceiver.getInstance();
        // The listener is registered before noInternetDialog exists, so onNetworkStateChanged
        // null-checks the dialog in case a connectivity callback arrives first.
        networkStateReceiver.addListener(this);

        noInternetDialog = new Dialog(WebViewActivity.this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        // Because the dialog is not cancelable, neither the back key nor an outside tap closes it,
        // while onNetworkStateChanged dismisses it once the connection returns.
        noInternetDialog.setCancelable(false);
        WindowManager.LayoutParams lp = noInternetDialog.getWindow().getAttributes();
        // Dims the screen behind the dialog to 70 percent, and the transparent window background
        // lets the layout's own background shape show.
        lp.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(lp);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("loadurl");

        Button cancelButton = (Button) noInternetDialog.findViewById(R.id.btn_cancel);
        Button retryButton = (Button) noInternetDialog.findViewById(R.id.btn_retry);
        cancelButton.setOnClickListener(new WebViewNavListener(this, 4));
        retryButton.setOnClickListener(new WebViewActionListener(this, 3));

        try {
            webView = (WebView) findViewById(R.id.webview);

            mediaDatabase = new ChannelListLoader(this);
            connectionHelper = new ConnectionDetector(this);
            PreferenceStore preferenceHelper = new PreferenceStore(this);

            toolbar = (RelativeLayout) findViewById(R.id.toolbar);
            toolbarTitle = (TextView) findViewById(R.id.toolbartitle);
            moreLinksLayout = (LinearLayout) findViewById(R.id.morelinkslinear);
            moreLinksIcon = (ImageView) findViewById(R.id.morelinksiv);
            homeIcon = (ImageView) findViewById(R.id.homeiconiv);

            moreRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_more);


            toolbarTitle.setTypeface(SplashActivity.BASEFONT);

            // The theme methods use toolbar, toolbarTitle and moreLinksLayout, so the theme must
            // be applied after those lookups above.
            nightMode = PreferenceStore.getBoolean("NIGHTMODE");
            if (nightMode) {
                applyDarkTheme();
            } else {
                applyLightTheme();
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(1, false);
            moreRecyclerView.setLayoutManager(mLayoutManager);

            // The links list is filled only when online. socialMediaList is replaced only when the
            // ORDERBYINDROPDOWN preference is "Priority", ignoring case, and the adapter is set
            // whenever the loader returns categories.
            if (connectionHelper.isConnected()) {


                mediaDatabase = new ChannelListLoader(WebViewActivity.this);

                String orderby = PreferenceStore.getString("ORDERBYINDROPDOWN");
                if (!((ArrayList) mediaDatabase.getAllCategories()).isEmpty()) {
                    if (orderby.equalsIgnoreCase("Priority"))
                        socialMediaList = (ArrayList<DBSocialMediaModel>) mediaDatabase.getAllCategories();

                    ChannelAdapter mAdapter = new ChannelAdapter(WebViewActivity.this, socialMediaList);
                    moreRecyclerView.setAdapter(mAdapter);
                }
            } else {
                // When offline, WebViewDelayedTask with code 1 runs about 10 ms later on the main
                // thread.
                new Handler().postDelayed(new WebViewDelayedTask(this, 1), 10);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }


            // Handles taps on link rows: it first closes the panel if it is open, then either
            // opens ListDetilasActivity with the tapped item's app id as "id" or, when offline,
            // posts a NoInternetDialogRunnable carrying the position.
            moreRecyclerView.addOnItemTouchListener(new ItemClickHelper(WebViewActivity.this, moreRecyclerView,
                    new ItemClickHelper.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            clickedPosition = position + 1;
                            Log.e("pos", clickedPosition + "___" + position);
                            // getTag() is not null here, because onCreate sets closedTag before
                            // any tap can arrive.
                            if (moreLinksIcon.getTag().toString().equalsIgnoreCase(openedTag)) {
                                Glide.with(WebViewActivity.this).load(R.drawable.closedarr).into(moreLinksIcon);
                                moreLinksIcon.setTag(closedTag);
                                moreLinksLayout.setVisibility(View.GONE);
                                slideDown(moreLinksLayout);
                            }

                            if (connectionHelper.isConnected()) {
                                Intent intent = new Intent(WebViewActivity.this, ListDetilasActivity.class);

                                intent.putExtra("id", socialMediaList.get(position).getAppid());
                                startActivity(intent);

                            } else {
                                new Handler().postDelayed(new NoInternetDialogRunnable(new WebViewItemCallback(WebViewActivity.this), position, 0), 10);
                            }

                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    }));


            // The loading dialog is created only now, after the list setup, and only for an
            // activity that is not finishing; loadUrlInWebView below shows it and onPageFinished
            // closes it.
            if (!isFinishing()) {
                progressDialog = new LoadingDialog(WebViewActivity.this);
                progressDialog.show();
            }

            // WebViewDelayedTask with code 0 runs about three seconds after onCreate, whether or
            // not the page has loaded by then.
            new Handler().postDelayed(new WebViewDelayedTask(this, 0), 3000);

            //Listeners
            homeIcon.setOnClickListener(new WebViewNavListener(this, 2));

            // Starts the panel closed and hidden, and the tag has to be set here because
            // onItemClick reads it.
            moreLinksIcon.setTag(closedTag);
            moreLinksLayout.setVisibility(View.GONE);
            moreLinksIcon.setOnClickListener(new WebViewActionListener(this, 1));

            Log.d("WEB_URL", loadUrl);
            loadUrlInWebView(loadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This block sits outside the try block, so ads are still requested if the view setup
        // above threw. Requesting them needs both an adLoader and a live network.
        if (ConnectivityHelper.adLoader != null && ConnectivityHelper.isNetworkAvailable(this)) {
            ConnectivityHelper.adLoader.loadInterstitialAd();
            ConnectivityHelper.adLoader.loadNativeAd();
            ConnectivityHelper.adLoader.loadBannerAd();
            ConnectivityHelper.adLoader.loadRewardedAd();
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs still showing are dismissed so none stays attached to the destroyed activity
        // window.
        if (noInternetDialog != null && noInternetDialog.isShowing())
            noInternetDialog.dismiss();
        // NetworkStateReceiver is a shared instance, so this activity must unregister here or the
        // receiver keeps calling a destroyed activity.
        networkStateReceiver.removeListener(WebViewActivity.this);
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Slides the view in from below: it starts getHeight() pixels lower and moves to its own place
     * over 500 ms. For example, a 300 px panel starts 300 px down, while before layout getHeight()
     * is 0 and nothing moves.
     */
    public void slideUp(View view) {
        try {
            TranslateAnimation animate = new TranslateAnimation(
                    0,
                    0,
                    view.getHeight(),
                    0);
            animate.setDuration(500);
            // fillAfter keeps the final position once the animation ends instead of snapping back.
            animate.setFillAfter(true);
            view.startAnimation(animate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void slideDown(View view) {
        // Does the reverse of slideUp, moving the view down by its own height over 500 ms and
        // holding it there; onItemClick uses it when closing the panel.
        try {
            TranslateAnimation animate = new TranslateAnimation(
                    0,
                    0,
                    0,
                    view.getHeight());
            animate.setDuration(500);
            animate.setFillAfter(true);
            view.startAnimation(animate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
