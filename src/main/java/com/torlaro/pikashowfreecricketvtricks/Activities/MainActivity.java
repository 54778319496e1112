/*
 * Runs the home screen: onCreate reads remote settings held in ConnectivityHelper (title, banner
 * URLs, flags, ad loader), styles the drawer from the NIGHTMODE preference, fills a two-column
 * category grid from ChannelListLoader and starts a Volley request for home data. A grid tap is
 * throttled, saves selectedPosition and pendingAction, and opens TestAdActivity with request code
 * 1000. When that activity returns, onActivityResult calls navigateTo with either the returned
 * "where" extra or pendingAction. The shared NetworkStateReceiver reports connection changes,
 * which show or dismiss a non-cancelable offline dialog, and every onResume asks Play Core for an
 * update. Clicks go to MainMenuClickListener or MainDialogClickListener, each built with this
 * activity and an index, which is why most fields are public.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media2.player.CallbackDispatcher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.Models.DefaultBrowserModel;
import com.torlaro.pikashowfreecricketvtricks.Models.ShowHideSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;
import com.torlaro.pikashowfreecricketvtricks.market.ExitDialogActivity;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import adapters.CategoryAdapter;

import connectivity.ConnectionDetector;

import dialogs.RateDialog;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MainDialogClickListener;
import app.callbacks.MainMenuClickListener;
import app.callbacks.NoInternetDialogTask;
import app.callbacks.WindowUtils;

import app.callbacks.HomeDataErrorListener;
import app.callbacks.UpdateInfoListener;

import network.NetworkStateListener;
import network.NetworkStateReceiver;

import app.callbacks.MainTaskRunnable;

import app.utils.ConnectivityHelper;
import utils.ChannelListLoader;
import utils.ItemClickHelper;
import utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateModule;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.android.volley.toolbox.StringRequest;

import dagger.internal.Preconditions;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

public class MainActivity extends AppCompatActivity implements
        NetworkStateListener,
        View.OnClickListener {
    public static ArrayList<ShowHideSocialMediaModel> showHideSocialMediaList = new ArrayList<>();

    public ImageView moreIcon, secondBannerImage, firstBannerImage;
    public RecyclerView categoryRecyclerView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ImageView shareAppIcon, rateUsIcon, contactUsIcon, privacyPolicyIcon, whatsNewIcon, aboutUsIcon, settingsIcon, drawerOpenIcon;
    public TextView settingsText, shareAppText, rateUsText, contactUsText, privacyPolicyText, whatsNewText, aboutAppText, sectionText,
            toolbarTitle;
    public RelativeLayout shareAppLayout, rateUsLayout, contactUsLayout, privacyPolicyLayout, aboutUsLayout, whatsNewLayout,
            settingsLayout, toolbarLayout;
    public LinearLayout drawerLinearLayout, drawerTopLayout, scrollLayout;
    public ScrollView drawerScrollView;
    public CardView allSitesCard;
    public View dividerViewTwo, dividerViewOne;

    /**
     * Assigned in this file only in onCreate, and only when the ORDERBYONHOME preference is
     * "Priority". navigateTo and the grid click both index it with selectedPosition, so the
     * position must stay within this list's size.
     */
    public ArrayList<DBSocialMediaModel> categories;
    public ChannelListLoader databaseHelper;
    public ConnectionDetector connectionChecker;
    public Boolean nightMode;
    /**
     * Written by the grid click before TestAdActivity starts, and read by navigateTo after the
     * result returns. It is the only thing that carries the tapped row across that round trip.
     */
    public int selectedPosition;
    /**
     * Holds SystemClock.elapsedRealtime milliseconds. It starts at 0, and elapsedRealtime counts
     * from boot, so the first tap passes the three-second check unless it comes within three
     * seconds of boot. Example: last accepted tap at 10000, a tap at 12000 gives 2000 and is
     * ignored, and a tap at 13000 gives 3000 and is accepted.
     */
    public long lastClickTime = 0;
    public NetworkStateReceiver networkStateReceiver;
    public Dialog noInternetDialog;
    /**
     * The default single space matches no case in navigateTo, so a request-1000 result with no
     * data that arrives before any tap does nothing. The grid click sets it to "listDetails" just
     * before it launches the ad activity.
     */
    public String pendingAction = " ";
    public RelativeLayout topLayout;

    /**
     * Asks Play Core whether an app update is available.
     * Builds the shared component once, under a lock on its holder class, so concurrent calls
     * never create two. It prefers the application context and falls back to this activity only
     * when that context is null. Runs on every onResume, and again when request 5000 returns a
     * result other than RESULT_OK.
     */
    public final void checkForAppUpdate() {
        AppUpdateComponent component;
        // Locking the holder class makes the null check and the assignment one step, so two
        // threads cannot each build a component and overwrite the other's.
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                AppUpdateModule module = new AppUpdateModule(applicationContext == null ? this : applicationContext, 0);
                // The module has just been constructed, so this builder check cannot see null
                // here.
                Preconditions.checkBuilderRequirement(module, AppUpdateModule.class);
                AppUpdateComponentHolder.component = new AppUpdateComponent(module);
            }
            component = AppUpdateComponentHolder.component;
        }
        AppUpdateManager manager = component.module.provideAppUpdateManager();
        Task<AppUpdateInfo> task = manager.getAppUpdateInfo();
        // Only success gets a listener, so a failed update query does nothing more in this
        // activity. The callback runs on the main thread and gets the same manager that ran the
        // query.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInfoListener(this, manager));
    }

    /**
     * Makes a linear pass over every stored category and stops at the first one whose name is
     * equal by exact, case-sensitive String.equals. Ids and other fields are not compared, so two
     * rows with the same name count as a match. An empty table returns false.
     */
    public boolean isCategoryExists(DBSocialMediaModel dbSocialMediaModel) {
        List<DBSocialMediaModel> list = databaseHelper.getAllCategories();
        Boolean found = false;

        for (DBSocialMediaModel item : list) {
            if (item.getCategory_name().equals(dbSocialMediaModel.getCategory_name())) {
                found = true;
                Log.d("Check", "" + item);
                break;
            }
        }
        return found;
    }

    /**
     * A switch on a String compares with equals. Any other value, including the default single
     * space in pendingAction, matches no case and does nothing. "listDetails" sends the app id of
     * categories[selectedPosition]. "setting" starts settings and then finishes this activity, so
     * leaving settings does not come back to this instance.
     */
    public void navigateTo(String action) {
        switch (action) {
            case "listDetails":
                Intent intent = new Intent(this, ListDetilasActivity.class);
                intent.putExtra("id", categories.get(selectedPosition).getAppid());
                startActivity(intent);
                break;
            case "setting":
                startActivity(new Intent(this, SettingsActivity.class));
                this.finish();
                break;
        }
    }

    public final void loadUrl(String url) {
        // The response goes to a CallbackDispatcher tied to this activity, and errors go to the
        // shared HomeDataErrorListener instance. The request only runs once it is queued.
        Request r = new StringRequest(Request.Method.GET, url, new CallbackDispatcher(this), HomeDataErrorListener.INSTANCE);
        // Timeout 5000 ms, one retry, backoff multiplier 1.0. Volley adds timeout times multiplier
        // on each retry, so the second attempt waits 10000 ms, and a request that never answers
        // fails after about 15 seconds.
        r.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(r);
    }

    public void openStoreOrUrl() {
        if (ConnectivityHelper.openPlayStore != null && ConnectivityHelper.openPlayStore.equalsIgnoreCase("y")) {
            if (ConnectivityHelper.playStorePackage == null || ConnectivityHelper.playStorePackage.equalsIgnoreCase(""))
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com")));
            else
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ConnectivityHelper.playStorePackage)));
        } else {
            // matches("") is true only for the empty string, so a URL of just spaces passes and
            // goes on to Uri.parse.
            if (ConnectivityHelper.bannerClickUrl != null && !ConnectivityHelper.bannerClickUrl.matches("")) {
                try {
                    Uri uri = Uri.parse(ConnectivityHelper.bannerClickUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle bundle = new Bundle();
                    // A SESSION extra holding a null binder marks the VIEW intent as a custom-tab
                    // request that has no session. Browsers that support the extras open it as a
                    // tab, and the rest treat it as a plain VIEW.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(uri);

                    PackageManager pm = this.getPackageManager();
                    // Lists only activities that can take this intent with the default category.
                    // If the browser package named here is among them, the intent is pinned to it;
                    // otherwise the system picks a handler or shows a chooser.
                    List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resolveInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        if (TextUtils.equals(packageName, "com.android.chrome")) {
                            intent.setPackage("com.android.chrome");
                        }
                    }

                    intent.setData(uri);
                    this.startActivity(intent, null);
                } catch (Exception ex) {
                    Log.d("Exception: openUrl: ", ex.getMessage());
                }
            }
        }
    }

    public void setStatusBarColor(String Color) {
        try {
            Window window = this.getWindow();
            // parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". A string it cannot parse
            // throws IllegalArgumentException, which the catch below swallows, and the status bar
            // keeps its old color.
            int color = android.graphics.Color.parseColor(Color);
            // Example: "#000000" parses to 0xFF000000, which equals Color.BLACK. If the navigation
            // bar is also black, the draw-bar-background flag is cleared. Any other pair sets the
            // flag, which setStatusBarColor needs in order to have an effect.
            if (((color == android.graphics.Color.BLACK)) && (window.getNavigationBarColor() == android.graphics.Color.BLACK)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(color);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates a new toggle on every call and overwrites drawerToggle. It checks the START edge,
     * the same edge onBackPressed checks. The arrow starts fully turned (1) when the drawer is
     * already open and flat (0) when it is closed.
     */
    public void setupDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);

        // Matching the arrow to the drawer's current state keeps it right when the toggle is
        // rebuilt while the drawer is open.
        if (drawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerToggle.setPosition(1.0f);
        } else {
            drawerToggle.setPosition(0.0f);
        }
        // Uses the close text while the drawer is open and the open text while it is shut, which
        // is what accessibility services read for the icon.
        int contentDescRes = drawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? drawerToggle.closeDrawerContentDescRes : drawerToggle.openDrawerContentDescRes;

        // The warned flag lives on each toggle. Since every call builds a new toggle, the warning
        // can show once per call and not once per activity.
        if (!drawerToggle.warnedForDisplayHomeAsUp && !drawerToggle.activityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon"
                    + " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.warnedForDisplayHomeAsUp = true;
        }
        drawerToggle.activityImpl.setActionBarUpIndicator(drawerToggle.slider, contentDescRes);
    }

    @Override
    public void onNetworkStateChanged(boolean isInternetConnected) {

        // Reconnecting only dismisses the offline dialog. It is shown on disconnect only when
        // ConnectivityHelper.isNetworkAvailable returns false for this activity.
        if (isInternetConnected) {
            if (noInternetDialog != null && noInternetDialog.isShowing())
                noInternetDialog.dismiss();
        } else if (!ConnectivityHelper.isNetworkAvailable(this)) {
            // The listener is registered before the dialog is built in onCreate, so a change
            // reported in that gap finds the field still null.
            if (noInternetDialog != null)
                noInternetDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 comes back from TestAdActivity, and its resultCode is not looked at.
        // Example: a tap sets pendingAction to "listDetails", and the ad activity returns an
        // intent with no data URI, so navigateTo("listDetails") opens the details screen for
        // categories[selectedPosition].
        if (requestCode == 1000) {
            if (data.getData() == null) {
                navigateTo(pendingAction);
            } else {
                navigateTo(data.getStringExtra("where"));
            }
        }

        if (requestCode == 5000) {
            // Any result other than OK, cancel included, runs the update query again, which can
            // lead to another update prompt.
            if (resultCode != RESULT_OK)
                checkForAppUpdate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer on the START edge. Only when the drawer is already shut
        // does it open the exit screen. super is never called, so this method never finishes the
        // activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            startActivity(new Intent(this, ExitDialogActivity.class));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // In this file only the bottom banner is registered with this listener. Clicks from any
        // other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.banner_bottom:
                openStoreOrUrl();
                break;
        }
    }

    @SuppressLint("CutPasteId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set, so whatever it prepares is in
        // place before any of the views below are built.
        ConnectivityHelper.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

        toolbarTitle = (TextView) findViewById(R.id.toolbartitle);
        toolbarTitle.setText(ConnectivityHelper.appTitle);

        ImageView bannerBottom = (ImageView) findViewById(R.id.banner_bottom);
        ImageView adBottom = (ImageView) findViewById(R.id.ad_bottom);

        // The banner and the ad badge load only when the bottom banner URL is non-empty, but the
        // click listener is attached in either case.
        if (ConnectivityHelper.bottomBannerUrl != null && !ConnectivityHelper.bottomBannerUrl.matches("")) {
            Glide.with(this).load(ConnectivityHelper.bottomBannerUrl).into(bannerBottom);
            Glide.with(this).load(R.drawable.ic_ads).into(adBottom);
        }
        bannerBottom.setOnClickListener(this);


        // The counter is kept as a String. Null or empty becomes "1", and any existing value stays
        // as it is.
        if (ConnectivityHelper.clickCounter == null || ConnectivityHelper.clickCounter.equals(""))
            ConnectivityHelper.clickCounter = "1";
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        RateDialog rateDialog=new RateDialog(this);
        // The rating view goes into the top layout only when the network check passes. Otherwise
        // the whole layout is hidden.
        if(ConnectivityHelper.isNetworkAvailable(this))
            rateDialog.showInLayout(topLayout);
        else
            topLayout.setVisibility(View.GONE);


        networkStateReceiver = NetworkStateReceiver.getInstance();
        // The receiver is a shared singleton, so this registration must be paired with
        // removeListener in onDestroy.
        networkStateReceiver.addListener(this);

        /*------------------------------ No Internet Dialog --------------------------------*/
        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        // Being non-cancelable, the dialog cannot be closed by back or by an outside tap. Only its
        // buttons or a reconnect report dismiss it.
        noInternetDialog.setCancelable(false);

        WindowManager.LayoutParams WMLP = noInternetDialog.getWindow().getAttributes();
        WMLP.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(WMLP);
        // A transparent window background lets the drawables in the dialog layout set its visible
        // shape, while the 0.7 dim still darkens the screen behind it.
        WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, noInternetDialog.getWindow());

        Button cancel = (Button) noInternetDialog.findViewById(R.id.btn_cancel);
        Button retry = (Button) noInternetDialog.findViewById(R.id.btn_retry);

        // Each index picks an action inside its listener class, and the two classes number their
        // actions separately. MainMenuClickListener with 5 also serves the settings row, which is
        // a different action from MainDialogClickListener with 5 here.
        cancel.setOnClickListener(new MainDialogClickListener(this, 5));
        retry.setOnClickListener(new MainMenuClickListener(this, 6));

        // The instance is built only for its side effect, which prepares the static getters and
        // putters used from here on. They must not be called before this line.
        new PreferenceStore(this);
        // The default browser is written only when no value is stored, so a choice saved earlier
        // is kept on later launches.
        if (PreferenceStore.getObject("DEFAULTBROWSURL") == null) {
            try {
                PreferenceStore.putObject(
                        "DEFAULTBROWSURL",
                        new DefaultBrowserModel(R.drawable.googleicon, "Google", "https://www.google.com/search?q=")
                );

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        databaseHelper = new ChannelListLoader(this);
        connectionChecker = new ConnectionDetector(this);

        shareAppIcon = (ImageView) findViewById(R.id.shareappiv);
        rateUsIcon = (ImageView) findViewById(R.id.rateusiv);
        contactUsIcon = (ImageView) findViewById(R.id.contactusiv);
        privacyPolicyIcon = (ImageView) findViewById(R.id.privacypolicyiv);
        whatsNewIcon = (ImageView) findViewById(R.id.whatsnewiv);
        aboutUsIcon = (ImageView) findViewById(R.id.aboutustv);
        settingsIcon = (ImageView) findViewById(R.id.settingsiv);

        firstBannerImage = (ImageView) findViewById(R.id.image1);
        secondBannerImage = (ImageView) findViewById(R.id.image2);
        moreIcon = (ImageView) findViewById(R.id.more);

        // Both top banners are hidden unless the URL is non-empty and showTopBanners is neither
        // null nor exactly "n". The comparison is case-sensitive, so "N" still shows them.
        if (ConnectivityHelper.topBannerUrl == null || ConnectivityHelper.topBannerUrl.matches("") || ConnectivityHelper.showTopBanners == null || ConnectivityHelper.showTopBanners.equals("n")) {
            firstBannerImage.setVisibility(View.GONE);
            secondBannerImage.setVisibility(View.GONE);
        } else {
            // Both image views load the same URL through separate Picasso requests, each showing
            // the banner drawable until its image arrives.
            RequestCreator request = Picasso.get()
                    .load(ConnectivityHelper.topBannerUrl);
            request.placeholder(R.drawable.banner);
            request.into(firstBannerImage, null);
            RequestCreator request2 = Picasso.get()
                    .load(ConnectivityHelper.topBannerUrl);
            request2.placeholder(R.drawable.banner);
            request2.into(secondBannerImage, null);

        }
        dividerViewOne = (View) findViewById(R.id.view1);
        dividerViewTwo = (View) findViewById(R.id.view2);
        sectionText = (TextView) findViewById(R.id.tv3);
        toolbarTitle = (TextView) findViewById(R.id.toolbartitle);

        shareAppLayout = (RelativeLayout) findViewById(R.id.shareapprl);
        rateUsLayout = (RelativeLayout) findViewById(R.id.rateusrl);
        contactUsLayout = (RelativeLayout) findViewById(R.id.contactusrl);
        privacyPolicyLayout = (RelativeLayout) findViewById(R.id.privacypolicyrl);
        aboutUsLayout = (RelativeLayout) findViewById(R.id.aboutusrl);
        whatsNewLayout = (RelativeLayout) findViewById(R.id.whatsnewrl);
        settingsLayout = (RelativeLayout) findViewById(R.id.settingsrl);

        shareAppText = (TextView) findViewById(R.id.shareapptv);
        rateUsText = (TextView) findViewById(R.id.rateustv);
        contactUsText = (TextView) findViewById(R.id.contactustv);
        privacyPolicyText = (TextView) findViewById(R.id.privacypolicytv);
        aboutAppText = (TextView) findViewById(R.id.aboutapptv);
        whatsNewText = (TextView) findViewById(R.id.whatsnewtv);
        drawerScrollView = (ScrollView) findViewById(R.id.drawerscrollview);
        drawerLinearLayout = (LinearLayout) findViewById(R.id.drawerlinearlayout);
        drawerTopLayout = (LinearLayout) findViewById(R.id.drawertoplayout);
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar);
        scrollLayout = (LinearLayout) findViewById(R.id.scrollView);
        settingsText = (TextView) findViewById(R.id.settingstv);
        allSitesCard = (CardView) findViewById(R.id.allsitescard);
        categoryRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_cat_list);
        drawerOpenIcon = (ImageView) findViewById(R.id.draweropenicon);

        toolbarTitle.setTypeface(SplashActivity.BASEFONT);
        settingsText.setTypeface(SplashActivity.BASEFONT);
        shareAppText.setTypeface(SplashActivity.BASEFONT);
        rateUsText.setTypeface(SplashActivity.BASEFONT);
        contactUsText.setTypeface(SplashActivity.BASEFONT);
        privacyPolicyText.setTypeface(SplashActivity.BASEFONT);
        whatsNewText.setTypeface(SplashActivity.BASEFONT);
        aboutAppText.setTypeface(SplashActivity.BASEFONT);
        toolbarTitle.setTypeface(SplashActivity.BASEFONT);

        // The layout must give the more icon an AnimationDrawable. Any other drawable type makes
        // this cast throw and stops onCreate.
        AnimationDrawable animationDrawable = (AnimationDrawable) moreIcon.getDrawable();
        animationDrawable.start();

        // Every clickable view from here gets one of the two listener classes plus an index, and
        // the index decides which action that view runs.
        moreIcon.setOnClickListener(new MainMenuClickListener(this, 0));

        secondBannerImage.setOnClickListener(new MainMenuClickListener(this, 1));

        firstBannerImage.setOnClickListener(new MainDialogClickListener(this, 1));

        privacyPolicyLayout.setOnClickListener(new MainMenuClickListener(this, 2));

        contactUsLayout.setOnClickListener(new MainDialogClickListener(this, 2));

        whatsNewLayout.setOnClickListener(new MainMenuClickListener(this, 3));

        aboutUsLayout.setOnClickListener(new MainDialogClickListener(this, 3));

        shareAppLayout.setOnClickListener(new MainMenuClickListener(this, 4));

        rateUsLayout.setOnClickListener(new MainDialogClickListener(this, 4));


        //setting dark theme
        nightMode =PreferenceStore.getBoolean("NIGHTMODE");
        if (nightMode) {
            // This call sits outside the try below, so the status bar is set even if the icon or
            // color styling that follows fails partway.
            setStatusBarColor("#000000");

            try {
                Glide.with(this).load(R.drawable.ic_share_app).into(shareAppIcon);
                Glide.with(this).load(R.drawable.ic_rate_us).into(rateUsIcon);
                Glide.with(this).load(R.drawable.ic_contact).into(contactUsIcon);
                Glide.with(this).load(R.drawable.ic_privacy_policy).into(privacyPolicyIcon);
                Glide.with(this).load(R.drawable.ic_whats_new).into(whatsNewIcon);
                Glide.with(this).load(R.drawable.ic_about_us).into(aboutUsIcon);
                Glide.with(this).load(R.drawable.ic_setting).into(settingsIcon);

                toolbarTitle.setTextColor(getResources().getColor(R.color.darktext));
                settingsText.setTextColor(getResources().getColor(R.color.darktext));
                shareAppText.setTextColor(getResources().getColor(R.color.darktext));
                rateUsText.setTextColor(getResources().getColor(R.color.darktext));
                contactUsText.setTextColor(getResources().getColor(R.color.darktext));
                privacyPolicyText.setTextColor(getResources().getColor(R.color.darktext));
                whatsNewText.setTextColor(getResources().getColor(R.color.darktext));
                aboutAppText.setTextColor(getResources().getColor(R.color.darktext));
                sectionText.setTextColor(getResources().getColor(R.color.darktext));
                // The toolbar title color is set twice in this branch, and this later call is the
                // one that sticks.
                toolbarTitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));

                allSitesCard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
                drawerLinearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                drawerTopLayout.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
                toolbarLayout.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
                drawerScrollView.setBackgroundColor(getResources().getColor(R.color.darkbg));
                scrollLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                dividerViewOne.setBackgroundColor(getResources().getColor(R.color.darktext));
                dividerViewTwo.setBackgroundColor(getResources().getColor(R.color.darktext));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            // In both themes one failure in this try skips every styling call after it, which
            // leaves a mix of themed and default colors.
            try {
                setStatusBarColor("#0714cc");
                Glide.with(this).load(R.drawable.ic_share_app_gray).into(shareAppIcon);
                Glide.with(this).load(R.drawable.ic_rate_us_gray).into(rateUsIcon);
                Glide.with(this).load(R.drawable.ic_contact_gray).into(contactUsIcon);
                Glide.with(this).load(R.drawable.ic_privacy_policy_gray).into(privacyPolicyIcon);
                Glide.with(this).load(R.drawable.ic_whats_new_gray).into(whatsNewIcon);
                Glide.with(this).load(R.drawable.ic_about_us_gray).into(aboutUsIcon);
                Glide.with(this).load(R.drawable.ic_setting_gray).into(settingsIcon);

                toolbarTitle.setTextColor(getResources().getColor(R.color.lightToolBarTitle));
                settingsText.setTextColor(getResources().getColor(R.color.lighttext));
                shareAppText.setTextColor(getResources().getColor(R.color.lighttext));
                rateUsText.setTextColor(getResources().getColor(R.color.lighttext));
                contactUsText.setTextColor(getResources().getColor(R.color.lighttext));
                privacyPolicyText.setTextColor(getResources().getColor(R.color.lighttext));
                whatsNewText.setTextColor(getResources().getColor(R.color.lighttext));
                aboutAppText.setTextColor(getResources().getColor(R.color.lighttext));
                sectionText.setTextColor(getResources().getColor(R.color.lighttext));
                // As in the dark branch, this second toolbar title color replaces the one set a
                // few lines above.
                toolbarTitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));

                allSitesCard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
                drawerLinearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                drawerScrollView.setBackgroundColor(getResources().getColor(R.color.lightbg));
                drawerTopLayout.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
                toolbarLayout.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
                scrollLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                dividerViewOne.setBackgroundColor(getResources().getColor(R.color.lighttext));
                dividerViewTwo.setBackgroundColor(getResources().getColor(R.color.lighttext));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        settingsLayout.setOnClickListener(new MainMenuClickListener(this, 5));

        // The drawer layout has to be found before setupDrawerToggle, which reads it. Adding the
        // toggle as a drawer listener keeps its arrow in step as the drawer slides.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        drawerLayout.addDrawerListener(drawerToggle);
        drawerOpenIcon.setOnClickListener(new MainDialogClickListener(this, 0));

        // 2 is the span count meaning 2 items in each row
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        categoryRecyclerView.setLayoutManager(gridLayoutManager);
        // Long presses are handled by an empty method and have no effect.
        categoryRecyclerView.addOnItemTouchListener(new ItemClickHelper(this, categoryRecyclerView, new MainDialogContext(this) {
            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // The position is stored even when offline. The value saved by the last accepted
                // tap is replaced before the throttle check runs.
                selectedPosition = position;
                try {
                    if (connectionChecker.isConnected()) {
                        // The row is looked up by the tapped category's name and written back as a
                        // new model built from the same seven field values that were read.
                        DBSocialMediaModel model = databaseHelper.getCategoryByName(categories.get(position).getCategory_name());
                        databaseHelper.updateCategory((new DBSocialMediaModel(model.getId(), model.getAppid(), model.getCategory_name(), model.getCategory_icon(), model.getCounter(), model.getMostcounter(), model.getDatecounter())));
                        Log.e("DBENTRIES", "" + model.getId() + " " + model.getAppid() + " " + model.getCategory_name() + " " + model.getCategory_icon() + " " + model.getCounter());
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // ignore taps that come within 3 seconds of the last one
                        if (elapsedRealtime - lastClickTime >= 3000) {
                            lastClickTime = SystemClock.elapsedRealtime();
                            pendingAction = "listDetails";
                            Intent intent = new Intent(MainActivity.this, TestAdActivity.class);
                            intent.putExtra("where", "listDetails");
                            startActivityForResult(intent, 1000);
                        }

                    } else {
                        // Inside this anonymous listener, "this" is the listener, not the
                        // activity, and the task reaches the activity through the listener's
                        // activity field. new Handler() binds to the main looper here, and the 10
                        // ms delay moves the dialog work out of the touch callback.
                        new Handler().postDelayed(new NoInternetDialogTask(this, 0), 10);
                    }
                } catch (Exception ex) {
                    // Any exception from the database, the list lookup or the launch is printed
                    // and the tap does nothing.
                    ex.printStackTrace();
                }

            }
        }));

        if (connectionChecker.isConnected()) {
            try {

                // The Volley request is asynchronous, so the grid below is built from what the
                // database holds at this moment and not from this response.
                loadUrl(ConnectivityHelper.homeDataUrl);

                List<DBSocialMediaModel> list = databaseHelper.getAllCategories();
                // The adapter is set only when the database has rows. With any ORDERBYONHOME other
                // than "Priority", categories is not assigned here, and the adapter gets whatever
                // the field already holds.
                if (!list.isEmpty()) {
                    if (PreferenceStore.getString("ORDERBYONHOME").equalsIgnoreCase("Priority")) {
                        categories = databaseHelper.getAllCategories();
                    }
                    CategoryAdapter customAdapter = new CategoryAdapter(MainActivity.this, categories);
                    categoryRecyclerView.setAdapter(customAdapter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Offline at startup, a MainTaskRunnable for this activity is posted 10 ms later, and
            // neither the grid nor the home data request is set up here.
            new Handler().postDelayed(new MainTaskRunnable(this), 10);
        }

        // Ads load only when a loader exists and ConnectivityHelper.isNetworkAvailable allows them
        // for this activity.
        if(ConnectivityHelper.adLoader!=null){
            if(ConnectivityHelper.isNetworkAvailable(this)){
                // The five ad formats are requested in this order on every creation of the
                // activity.
                ConnectivityHelper.adLoader.loadInterstitialAd();
                ConnectivityHelper.adLoader.loadNativeAd();
                ConnectivityHelper.adLoader.loadBannerAd();
                ConnectivityHelper.adLoader.loadRewardedAd();
                ConnectivityHelper.adLoader.loadAppOpenAd();
            }}
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog before the window goes away stops the framework from reporting a
        // leaked window.
        if (noInternetDialog != null && noInternetDialog.isShowing())
            noInternetDialog.dismiss();
        // Without this removal the singleton receiver would keep this destroyed activity and could
        // call show on its dialog.
        networkStateReceiver.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because it runs on every resume, the update check repeats whenever the user comes back
        // from another screen, the update flow included.
        checkForAppUpdate();
    }
    /**
     * The item-click listener of the category grid, keeping its activity so the offline dialog
     * task and its retry can reach it.
     */
    public abstract static class MainDialogContext implements ItemClickHelper.OnItemClickListener {
        /**
         * Set once in the constructor. The offline dialog task and its retry use it to call back
         * into the activity, since "this" inside the click callbacks is the listener.
         */
        public final MainActivity activity;

        public MainDialogContext(MainActivity activity) {
            this.activity = activity;
        }
    }
}
