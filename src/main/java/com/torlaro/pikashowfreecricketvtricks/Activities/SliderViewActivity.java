/*
 * Start screen that shows optional top and bottom banners, and either two remotely fed image
 * sliders or RateDialog ads in their place, all driven by values held in ConnectivityHelper. When
 * sliderEnabled is y, the ad containers are hidden and the slider data is requested over Volley,
 * with ActivityCallback handling the response. Otherwise both sliders are hidden and RateDialog
 * fills the containers. Tapping a banner opens a store page or bannerClickUrl in a Custom Tab, and
 * back opens ExitDialogActivity. onCreate also starts loading every ad type when an ad loader is
 * set and a network is available.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;
import com.bumptech.glide.Glide;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.market.ExitDialogActivity;
import com.smarteist.autoimageslider.SliderView;

import base.BaseActivity;

import callbacks.ActivityCallback;
import app.callbacks.SliderClickListener;
import app.callbacks.WindowUtils;

import dialogs.RateDialog;

import dialogs.DialogCancelListener;

import listeners.RequestErrorListener;

import java.util.ArrayList;

import tabs.CustomTabs;

import app.utils.ConnectivityHelper;

public class SliderViewActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout adViewBanner, layoutBottom;
    public ImageView btnStart;
    public RateDialog adManager;

    // Declaring Your View and Variables

    public SliderView sliderTop, sliderBottom;
    public ArrayList<SliderData> sliderData = new ArrayList<>();
    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the activity is started.
     */
    public ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(this, 0));

    public Dialog noInternetDialog;

    /**
     * Order matters here: adManager, the two sliders and both layouts are assigned before the
     * slider branch runs, because hideTopSlider and hideBottomSlider use all of them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_slider_view);
        ConnectivityHelper.applyStatusBarColor(this, getString(R.color.colorAccent));

        final TextView textView = (TextView) findViewById(R.id.toolbartitle);
        textView.setText(ConnectivityHelper.appTitle);

        // Builds the same non-cancelable no-internet dialog as the other screens, with
        // DialogCancelListener on cancel and SliderClickListener with 1 on retry.
        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        noInternetDialog.setCancelable(false);
        WindowManager.LayoutParams attributes = noInternetDialog.getWindow().getAttributes();
        attributes.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(attributes);
        WindowUtils.setWindowBackgroundColor(0, noInternetDialog.getWindow());
        Button cancel = (Button) noInternetDialog.findViewById(R.id.btn_cancel);
        Button retry = (Button) noInternetDialog.findViewById(R.id.btn_retry);

        cancel.setOnClickListener(new DialogCancelListener(this));
        retry.setOnClickListener(new SliderClickListener(this, 1));

        adManager = new RateDialog(this);

        final ImageView mainImgView = (ImageView) findViewById(R.id.banner);
        final ImageView bottomMainImgView = (ImageView) findViewById(R.id.banner_bottom);
        final ImageView bottomAdImgView = (ImageView) findViewById(R.id.ad_bottom);
        final ImageView adViewTop = (ImageView) findViewById(R.id.ad_top);

        String bannerImgUrl = ConnectivityHelper.topBannerUrl;

        // matches("") is true only for the empty string, so the banner and its ad icon load only
        // for a non-null, non-empty URL; otherwise both ImageViews keep their layout content.
        if (bannerImgUrl != null && !bannerImgUrl.matches("")) {
            Glide.with(this).load(ConnectivityHelper.topBannerUrl).into(mainImgView);
            Glide.with(this).load(R.drawable.ic_ads).into(adViewTop);
        }

        String bottomBannerImgUrl = ConnectivityHelper.bottomBannerUrl;

        if (bottomBannerImgUrl != null && !bottomBannerImgUrl.matches("")) {
            Glide.with(this).load(ConnectivityHelper.bottomBannerUrl).into(bottomMainImgView);
            Glide.with(this).load(R.drawable.ic_ads).into(bottomAdImgView);
        }

        bottomMainImgView.setOnClickListener(this);
        mainImgView.setOnClickListener(this);
        adViewBanner = (RelativeLayout) findViewById(R.id.adView_banner);
        layoutBottom = (RelativeLayout) findViewById(R.id.layout_bottom);
        btnStart = (ImageView) findViewById(R.id.btn_start);
        sliderTop = (SliderView) findViewById(R.id.slider_top);
        sliderBottom = (SliderView) findViewById(R.id.slider_bottom);

        // Uses the same listener class as the retry button, with 0 instead of 1 as its second
        // argument.
        btnStart.setOnClickListener(new SliderClickListener(this, 0));

        String infinity = ConnectivityHelper.sliderEnabled;

        // Only a value equal to y, ignoring case, turns the sliders on; null, empty or any other
        // value gets the ad layout. When the sliders are on, the GET to sliderUrl is queued on the
        // AppController queue and returns later. Its response goes to ActivityCallback with 1, and
        // failures go to RequestErrorListener.
        if (infinity != null && !infinity.equalsIgnoreCase("")) {
            if (ConnectivityHelper.sliderEnabled.equalsIgnoreCase("y")) {

                adViewBanner.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);

                StringRequest sr = new StringRequest(Request.Method.GET, ConnectivityHelper.sliderUrl, new ActivityCallback(this, 1), new RequestErrorListener(this));
                AppController.getInstance().addToRequestQueue(sr);
            } else {
                hideTopSlider();
                hideBottomSlider();
            }
        } else {
            hideTopSlider();
            hideBottomSlider();
        }

        // Ad loads are requested only when an ad loader already exists and a network is available
        // at this moment; nothing here retries them when the network comes back.
        if (ConnectivityHelper.adLoader != null) {
            if (ConnectivityHelper.isNetworkAvailable(this)) {
                ConnectivityHelper.adLoader.loadInterstitialAd();
                ConnectivityHelper.adLoader.loadNativeAd();
                ConnectivityHelper.adLoader.loadBannerAd();
                ConnectivityHelper.adLoader.loadRewardedAd();
                ConnectivityHelper.adLoader.loadAppOpenAd();
            }
        }
    }

    /**
     * Hides the bottom slider and lets RateDialog fill layoutBottom instead; adManager,
     * sliderBottom and layoutBottom must already be set.
     */
    public void hideBottomSlider() {
        sliderBottom.setVisibility(View.GONE);
        adManager.showInLayout(layoutBottom);
    }

    /**
     * Top counterpart of hideBottomSlider, with adViewBanner as the ad container.
     */
    public void hideTopSlider() {
        sliderTop.setVisibility(View.GONE);
        adManager.showInLayout(adViewBanner);
    }

    /**
     * Only the two banner images are registered with this listener, and both lead to the same
     * action.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.banner:
                openExternalLink();
                return;
            case R.id.banner_bottom:
                openExternalLink();
                return;
            default:
                return;
        }
    }

    /**
     * When openPlayStore is y, opens the market details URI for playStorePackage, or the store's
     * web page when no package is set. Neither of those startActivity calls is inside a try.
     * Otherwise, when bannerClickUrl is non-empty, opens it as a Custom Tabs intent, and
     * exceptions on that path are only logged.
     */
    public void openExternalLink() {
        String open = ConnectivityHelper.openPlayStore;
        if (open != null && open.equalsIgnoreCase("y")) {
            String pkg = ConnectivityHelper.playStorePackage;
            if (pkg != null && !pkg.equalsIgnoreCase("")) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ConnectivityHelper.playStorePackage)));
            } else {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com")));
            }
        } else {
            String url = ConnectivityHelper.bannerClickUrl;
            if (url != null && !url.matches("")) {
                try {
                    Uri build = Uri.parse(ConnectivityHelper.bannerClickUrl);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Bundle bundle = new Bundle();
                    // A session extra, even with a null binder, marks the intent as a Custom Tabs
                    // request for browsers that support it.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(build);
                    // If com.android.chrome is among the default handlers, the intent is pinned to
                    // that package; otherwise the system chooses the handler.
                    for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        if (TextUtils.equals(resolveInfo.activityInfo.packageName, "com.android.chrome")) {
                            intent.setPackage("com.android.chrome");
                        }
                    }
                    intent.setData(build);
                    Object customTabsLock = CustomTabs.lock;
                    CustomTabs.Launcher.start(this, intent, null);
                } catch (Exception e) {
                    Log.d("Exception: openUrl: ", e.getMessage());
                }
            }
        }
    }

    /**
     * Opens ExitDialogActivity without calling super or finishing, so this screen stays underneath
     * it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitDialogActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
