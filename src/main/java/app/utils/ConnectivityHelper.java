/*
 * Holds the app's shared state in static fields, so values live for the whole process and every
 * screen sees the same ones. These cover ad unit ids and priorities from the splash configuration,
 * the interstitial, more-apps and slider lists, and server addresses that setBaseUrl derives from
 * one base. It also has static checks for network and storage permission, and window helpers for
 * the title bar and the status bar.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;

import com.torlaro.pikashowfreecricketvtricks.Ads.AdsLoader;
import com.torlaro.pikashowfreecricketvtricks.Models.InterAdsModel;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;

import java.util.ArrayList;

/**
 * App-wide settings and small helpers. The ad settings come from the splash configuration; the
 * server addresses and the banner flags are defaults built by setBaseUrl.
 */
public class ConnectivityHelper {

    /**
     * One loader is shared by every screen. It stays null until something assigns it.
     */
    public static AdsLoader adLoader;

    // Filled from the splash configuration.
    public static String mopub_Interstitial, mopub_Interstitial_exit, mopub_Interstitial_splash,
            mopub_native_exit, mopub_native_web, mopub_banner;
    public static String gg_app_id, gg_interstitial, gg_native, gg_app_oped_ad;
    public static String google_interstitial, google_interstitial_splash, google_interstitial_exit,
            google_interstitial_two, google_interstitial_exit_two, google_native_exit, google_native_web,
            google_banner, google_open_ads;
    public static int ad_skip__SDK;
    public static String open_ads_type, ad_interval_time, interstitial_priority, spalsh_interstitial_priority,
            native_priority, banner_priority;
    public static String isActivitySkip, appTitle, moreAppLink;

    /** Used for the second splash interstitial when the configuration names no exit unit. */
    public static String defaultMopubInterstitial = "";
    public static String clickCounter;

    /**
     * The lists start empty, so readers can iterate them before any response arrives.
     * MoreAppsResponseListener replaces moreAppsList as a whole instead of editing it.
     */
    public static ArrayList<InterAdsModel> interAdsList = new ArrayList<>();
    public static ArrayList<InterAdsModel> moreAppsList = new ArrayList<>();
    public static ArrayList<SliderData> sliderDataList = new ArrayList<>();

    // Server addresses and banner settings; see setBaseUrl.
    public static String splashDataUrl, homeDataUrl, sliderUrl, listDetailsUrl, privacyPolicyUrl;
    public static String topBannerUrl, bottomBannerUrl, bannerClickUrl;
    /**
     * Flags are held as the strings y and n, not booleans. These are the values in force until
     * something overwrites them.
     */
    public static String showTopBanners = "y", sliderEnabled = "y", openPlayStore = "n";
    public static String playStorePackage;

    /** Points every server address at base, which ends with "/". listDetailsUrl takes the id appended. */
    public static void setBaseUrl(String base) {
        // Example: base "b/" gives splashDataUrl "b/config", and for id 7 a list-details address
        // "b/list_details?id=7". A base without the trailing slash would run the names together.
        splashDataUrl = base + "config";
        homeDataUrl = base + "home";
        sliderUrl = base + "slider";
        listDetailsUrl = base + "list_details?id=";
        privacyPolicyUrl = base + "privacy.html";
        topBannerUrl = base + "banner.png";
        bottomBannerUrl = base + "banner_bottom.png";
        // A banner tap goes to the same page as the privacy policy.
        bannerClickUrl = base + "privacy.html";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end in false instead of a
        // NullPointerException.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasStoragePermission(Context context) {
        // Both read and write must be granted, so one denial gives false.
        // Context.checkSelfPermission exists only from API 23.
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs before super.onCreate: the screens draw their own toolbar, so the window has no title bar. */
    public static void setupActivity(Activity activity) {
        // requestWindowFeature must come before any content view is set, or the framework throws
        // AndroidRuntimeException.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A malformed colour is logged and the status bar keeps its colour. */
    public static void applyStatusBarColor(Activity activity, String hexColor) {
        try {
            Window window = activity.getWindow();
            // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
            // anything else, which the catch below absorbs.
            int color = Color.parseColor(hexColor);
            // Example: "#000000" parses to opaque black. If the navigation bar is also black, the
            // flag is cleared and the system draws its own bars. Any other pair sets the flag,
            // which setStatusBarColor needs to take effect.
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
}
