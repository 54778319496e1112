/*
 * Serves SliderViewActivity in two roles. As a result callback for a launched screen, it moves on
 * to MainActivity after an OK result. As a Volley listener, it fills the activity's shared
 * sliderData list from the feed and starts both sliders on it. The constructor stores a mode
 * number alongside the activity.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.smarteist.autoimageslider.SliderView;
import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SliderViewActivity;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;

import app.adapters.SliderAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 is the result of the ad screen opened by Start; mode 1 receives the slider feed, shown
 * in both sliders.
 */
public final class ActivityCallback implements ActivityResultCallback<ActivityResult>, Response.Listener<String> {

    public final SliderViewActivity activity;
    public final int mode;

    public ActivityCallback(SliderViewActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only an OK result whose Intent carries no data Uri moves on to the home screen.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData().getData() == null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes this screen from the back stack, so Back from MainActivity does
            // not return here.
            activity.finish();
        }
    }

    @Override
    public void onResponse(String response) {
        // The feed is the plain envelope {"data": [...]}; an empty or unreadable body shows the
        // banner ads in place of the sliders.
        try {
            // Unlike the other feeds, this data field is read as a JSON array directly, without
            // going through Decryptor.
            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.getJSONObject(i);
                SliderData sliderData = new SliderData();
                sliderData.SliderData(object.getString("id"), object.getString("img_url"), object.getString("url_redirect_link"));
                // Entries are appended to the activity's list without clearing it first, so a
                // second response would add its tiles after the first.
                activity.sliderData.add(sliderData);
            }
            // Both sliders get separate adapters over the same list, so they show the same pages.
            startSlider(activity.sliderTop);
            startSlider(activity.sliderBottom);
        } catch (JSONException e) {
            e.printStackTrace();
            // Entries parsed before the failure stay in sliderData, but no adapter is ever set for
            // them.
            activity.hideTopSlider();
            activity.hideBottomSlider();
        }
    }

    private void startSlider(SliderView sliderView) {
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
        sliderView.setSliderAdapter(new SliderAdapter(activity, activity.sliderData));
        // Pages advance every two seconds, cycling to the right, and cycling starts at once.
        sliderView.setScrollTimeInSec(2);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }
}
