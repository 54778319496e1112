/*
 * Handles the splash screen's config request. A non-empty body is a JSON object whose "data" field
 * is decrypted into an array. Each element sets the static ad unit IDs, priorities and flags on
 * ConnectivityHelper, initializes the MoPub and GreedyGame SDKs if needed, starts a more-apps
 * request and triggers ad loading. It then schedules SplashDataLoadedRunnable after 4 seconds. A
 * null or empty body schedules SplashTimeoutRunnable after 3 seconds, and a JSONException
 * schedules SplashRetryRunnable after 3 seconds.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;

import app.crypto.Decryptor;
import app.listeners.MoreAppsErrorListener;
import app.listeners.MoreAppsResponseListener;
import app.sdk.GreedyGameInitializer;
import app.sdk.MopubInitializer;
import app.utils.ConnectivityHelper;
import com.greedygame.core.GreedyGameAds;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.Ads.AppOpenManager;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;
import com.mopub.common.MoPub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class SplashDataResponseListener implements com.android.volley.Response.Listener {

    /**
     * Kept public so the scheduled runnables can reach the activity through this listener.
     */
    public final SplashActivity activity;

    public SplashDataResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String response_String = (String) response;

        if (response_String == null || response_String.equals("")) {
            // A Handler built without a Looper uses the calling thread's looper. Volley delivers
            // responses on the main thread by default, so the runnable runs there.
            new Handler().postDelayed(new SplashTimeoutRunnable(this), 3000);

        } else {
            try {
                JSONObject mainJsonObject = new JSONObject(response_String);
                String Data = mainJsonObject.getString("data");

                    String decrypt = Decryptor.decrypt(Data);
                    Log.d("GLOBS_Start :: ", decrypt);
                    JSONArray dataArray = new JSONArray(decrypt);

                    // The full setup runs for each element. With several elements, the static
                    // fields end up holding the last element's values, and the loads and the
                    // delayed runnable repeat once per element. With an empty array, this listener
                    // schedules nothing.
                    for (int i = 0; i < dataArray.length(); i++) {

                        JSONObject objData = dataArray.getJSONObject(i);
                        // Every key read in this loop is required. A missing key throws
                        // JSONException and takes the retry path, and the fields already assigned
                        // keep their new values.
                        ConnectivityHelper.mopub_Interstitial = objData.getString("mopub_Interstitial");
                        ConnectivityHelper.mopub_Interstitial_exit = objData.getString("mopub_Interstitial_exit");
                        ConnectivityHelper.mopub_Interstitial_splash = objData.getString("mopub_Interstitial_splash");
                        ConnectivityHelper.mopub_native_exit = objData.getString("mopub_native_exit");
                        ConnectivityHelper.mopub_native_web = objData.getString("mopub_native_web");
                        ConnectivityHelper.mopub_banner = objData.getString("mopub_banner");

                        // Runs after the MoPub unit IDs are stored, and only while the SDK is not
                        // yet initialized, so later elements do not initialize it again.
                        if (!MoPub.isSdkInitialized()) {
                            MopubInitializer.init(activity.getApplicationContext());
                        }
                        ConnectivityHelper.gg_app_id = objData.getString("gg_app_id");
                        ConnectivityHelper.gg_interstitial = objData.getString("gg_interstitial");
                        ConnectivityHelper.gg_native = objData.getString("gg_native");
                        ConnectivityHelper.gg_app_oped_ad = objData.getString("gg_app_oped_ad");
                        ConnectivityHelper.google_interstitial = objData.getString("google_interstitial");
                        ConnectivityHelper.google_interstitial_splash = objData.getString("google_interstitial_splash");
                        ConnectivityHelper.google_interstitial_exit = objData.getString("google_interstitial_exit");
                        ConnectivityHelper.google_interstitial_two = objData.getString("google_interstitial_two");
                        ConnectivityHelper.google_interstitial_exit_two = objData.getString("google_interstitial_exit_two");
                        ConnectivityHelper.google_native_exit = objData.getString("google_native_exit");
                        ConnectivityHelper.google_native_web = objData.getString("google_native_web");
                        ConnectivityHelper.google_banner = objData.getString("google_banner");
                        ConnectivityHelper.google_open_ads = objData.getString("google_open_ads");
                        // The only integer setting. getInt also accepts a numeric string and
                        // throws JSONException for anything else.
                        ConnectivityHelper.ad_skip__SDK = objData.getInt("interstitial_skip");
                        ConnectivityHelper.open_ads_type = objData.getString("open_ads_type");
                        ConnectivityHelper.ad_interval_time = objData.getString("ad_interval_time");
                        ConnectivityHelper.interstitial_priority = objData.getString("interstitial_priority");
                        ConnectivityHelper.spalsh_interstitial_priority = objData.getString("spalsh_interstitial_priority");
                        ConnectivityHelper.native_priority = objData.getString("native_priority");
                        ConnectivityHelper.banner_priority = objData.getString("banner_priority");
                        ConnectivityHelper.isActivitySkip = objData.getString("isActivitySkip");
                        ConnectivityHelper.appTitle = objData.getString("app_title");
                        ConnectivityHelper.moreAppLink = objData.getString("moreapp_json");
                        // The more-apps list is fetched only when the link is non-empty. Its
                        // response goes to MoreAppsResponseListener and its errors to
                        // MoreAppsErrorListener, through the shared request queue.
                        if (ConnectivityHelper.moreAppLink != null && !ConnectivityHelper.moreAppLink.equalsIgnoreCase("")) {
                            StringRequest objectRequest = new StringRequest(Request.Method.GET, ConnectivityHelper.moreAppLink, MoreAppsResponseListener.INSTANCE, MoreAppsErrorListener.INSTANCE);
                            AppController.getInstance().addToRequestQueue(objectRequest);
                        }
                        AppOpenManager appOpenManager = new AppOpenManager(AppController.getInstance());
                        if (!GreedyGameAds.INSTANCE.isSdkInitialized()) {
                            // Runs after gg_app_id is stored, and only when GreedyGame is not yet
                            // initialized.
                            GreedyGameInitializer.init(activity.getApplicationContext(), null);
                        }
                        // The five loads start only after every ID and priority from this element
                        // has been stored above.
                        ConnectivityHelper.adLoader.loadInterstitialAd();
                        ConnectivityHelper.adLoader.loadExitInterstitialAd();
                        ConnectivityHelper.adLoader.loadNativeAd();
                        ConnectivityHelper.adLoader.loadBannerAd();
                        ConnectivityHelper.adLoader.loadAppOpenAd();
                        // Scheduled last, 4 seconds after the loads are started.
                        new Handler().postDelayed(new SplashDataLoadedRunnable(this), 4000);
                    }

            } catch (JSONException e) {
                // Any JSONException, including one from a malformed decrypted array, retries after
                // 3 seconds instead of moving on.
                new Handler().postDelayed(new SplashRetryRunnable(this), 3000);
                e.printStackTrace();
                Log.d("JSONException-getSplashData:", e.getMessage());
            }
        }
    }
}
