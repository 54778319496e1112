/*
 * Parses Volley string responses for the app list screen and fills its views. Mode 0 reads a JSON
 * object whose "data" field is decrypted into an array of apps. Each app is appended to the shared
 * ConnectivityHelper.interAdsList, copied into the activity's appList and bound to a two-column
 * grid. Any other mode reads a plain "data" array of slider items into
 * ConnectivityHelper.sliderDataList and the activity's sliderList, then starts an auto-cycling
 * slider. Empty bodies and JSON parse failures go to the activity's matching error view.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.AppListAdapter;
import app.adapters.SliderAdapter;
import app.crypto.Decryptor;
import app.utils.ConnectivityHelper;
import com.torlaro.pikashowfreecricketvtricks.Activities.AppListActivity;
import com.torlaro.pikashowfreecricketvtricks.Models.InterAdsModel;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppListDataResponseListener implements com.android.volley.Response.Listener {

    /**
     * 0 selects the encrypted app list parser; any other value selects the slider parser.
     */
    public final int mode;
    public final AppListActivity activity;

    @Override
    public void onResponse(Object response) {
        switch (mode) {
            case 0: {
                AppListActivity appListActivity = this.activity;
                String response_String = (String) response;
                if (response_String != null) {
                    // An empty body, like a null body, hides the progress and shows the error.
                    if (!response_String.matches("")) {
                        try {
                            JSONObject mainJsonObject = new JSONObject(response_String);
                            // getString throws JSONException when "data" is missing, which lands
                            // in the catch and shows the app list error.
                            String Data = mainJsonObject.getString("data");
                                // The decrypted text must itself be a JSON array. If it is not,
                                // the JSONArray constructor throws JSONException and the error
                                // path runs.
                                String decrypt = Decryptor.decrypt(Data);
                                JSONArray dataArray = new JSONArray(decrypt);
                                for (int i = 0; i < dataArray.length(); ++i) {
                                    JSONObject object = dataArray.getJSONObject(i);
                                    // All six keys are required. A missing key throws midway, and
                                    // the items added to the shared list before it stay there.
                                    String id = object.getString("id");
                                    String app_name = object.getString("app_name");
                                    String app_img = object.getString("app_img");
                                    String img_logo_url = object.getString("img_logo_url");
                                    String app_link = object.getString("app_link");
                                    String app_desc = object.getString("app_desc");
                                    InterAdsModel interAdsModel = new InterAdsModel();
                                    interAdsModel.setInterAdsModel(id, app_name, app_img, img_logo_url, app_link, app_desc);
                                    // interAdsList is static and shared, so items from each
                                    // response accumulate in it instead of replacing earlier ones.
                                    ConnectivityHelper.interAdsList.add(interAdsModel);
                                }

                                int i;
                                for (i = 0; i < dataArray.length(); ++i) {
                                    // Copies by index from position 0 of the shared list, taking
                                    // its first dataArray.length() entries. For example, starting
                                    // from an empty shared list with 5 new items, indices 0 to 4
                                    // are exactly those 5 items.
                                    appListActivity.appList.add(ConnectivityHelper.interAdsList.get(i));
                                }
                                // Plain reference assignment, so moreAppsList and interAdsList are
                                // now the same list object and a change to one shows in both.
                                ConnectivityHelper.moreAppsList = ConnectivityHelper.interAdsList;
                                AppListAdapter mainAdapter = new AppListAdapter(appListActivity.appList, appListActivity);
                                appListActivity.recyclerView.setHasFixedSize(true);
                                // Arguments 2, 1, false give two columns, vertical orientation
                                // (RecyclerView.VERTICAL is 1) and no reversed layout.
                                appListActivity.recyclerView.setLayoutManager(new GridLayoutManager(appListActivity, 2, 1, false));
                                appListActivity.recyclerView.setAdapter(mainAdapter);
                                // On success, progress is hidden only after the adapter is
                                // attached. Each failure branch below hides it as well before
                                // showing the error.
                                appListActivity.hideProgress();
                        } catch (JSONException e) {
                            appListActivity.hideProgress();
                            appListActivity.showAppListError();
                        }
                    } else {
                        appListActivity.hideProgress();
                        appListActivity.showAppListError();
                    }
                } else {
                    appListActivity.hideProgress();
                    appListActivity.showAppListError();
                }
                return;
            }
            default: {
                AppListActivity appListActivity = this.activity;
                String response_String = (String) response;
                // Unlike mode 0, the slider body is plain JSON with no decryption. The body must
                // not be null; an empty body shows the slider error.
                if (!response_String.equals("")) {
                    try {
                        // A missing "data" key, or one that is not an array, throws JSONException
                        // and shows the slider error.
                        JSONArray dataArray = new JSONObject(response_String).getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); ++i) {
                            JSONObject object = dataArray.getJSONObject(i);
                            String id = object.getString("id");
                            String img_url = object.getString("img_url");
                            String url_redirect_link = object.getString("url_redirect_link");
                            SliderData sliderData = new SliderData();
                            sliderData.SliderData(id, img_url, url_redirect_link);
                            // sliderDataList is static, so slider items accumulate across
                            // responses just like the app items above.
                            ConnectivityHelper.sliderDataList.add(sliderData);
                        }

                        for (int i = 0; i < dataArray.length(); ++i) {
                            // The same index copy as the app list: positions 0 to length-1 of the
                            // shared slider list.
                            appListActivity.sliderList.add(ConnectivityHelper.sliderDataList.get(i));
                        }
                        ArrayList<SliderData> list = appListActivity.sliderList;
                        SliderAdapter sliderAdapter = new SliderAdapter(appListActivity, list);
                        // Sets up rightward auto cycling with a 2-second scroll time, and starts
                        // it only after the adapter is attached.
                        appListActivity.sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
                        appListActivity.sliderView.setSliderAdapter(sliderAdapter);
                        appListActivity.sliderView.setScrollTimeInSec(2);
                        appListActivity.sliderView.setAutoCycle(true);
                        appListActivity.sliderView.startAutoCycle();
                    } catch (JSONException e) {
                        appListActivity.showSliderError();
                    }
                } else {
                    appListActivity.showSliderError();
                }
                return;
            }
        }
    }

    public AppListDataResponseListener(AppListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
