/*
 * Parses the more-apps response. It reads the envelope's data field, decodes it with Decryptor
 * into a JSON array, and turns each object into an InterAdsModel.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.torlaro.pikashowfreecricketvtricks.Models.InterAdsModel;

import app.crypto.Decryptor;
import app.utils.ConnectivityHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The more-apps list fetched at start: the encoded envelope becomes ConnectivityHelper.moreAppsList. */
public final class MoreAppsResponseListener implements Response.Listener<String> {

    public static final MoreAppsResponseListener INSTANCE = new MoreAppsResponseListener();

    @Override
    public void onResponse(String response) {
        try {
            String data = new JSONObject(response).getString("data");
            JSONArray dataArray = new JSONArray(Decryptor.decrypt(data));
            // The list is built locally and published in one assignment, so a parse failure part
            // way through leaves the previous list in place instead of a partial one.
            ArrayList<InterAdsModel> apps = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.getJSONObject(i);
                InterAdsModel model = new InterAdsModel();
                // All six keys are required. getString throws on a missing key, and then the whole
                // response is dropped.
                model.setInterAdsModel(object.getString("id"), object.getString("app_name"), object.getString("app_img"),
                        object.getString("img_logo_url"), object.getString("app_link"), object.getString("app_desc"));
                apps.add(model);
            }
            ConnectivityHelper.moreAppsList = apps;
        } catch (JSONException e) {
            Log.d("JSONException-moreApps:", String.valueOf(e.getMessage()));
        }
    }
}
