/*
 * Volley error listener for the slider feed: it logs the message and hides both slider areas of
 * the slider screen.
 */
package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torlaro.pikashowfreecricketvtricks.Activities.SliderViewActivity;

/** The slider feed failed: the banner ads take the sliders' place. */
public final class RequestErrorListener implements Response.ErrorListener {

    public final SliderViewActivity activity;

    public RequestErrorListener(SliderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text "null", so the log call never gets
        // null.
        Log.d("onErrorResponse-slider:", String.valueOf(error.getMessage()));
        activity.hideTopSlider();
        activity.hideBottomSlider();
    }
}
