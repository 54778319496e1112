/*
 * Runs the second step of the chain. It requests the slider feed for its grid and, on Start, opens
 * TestAdActivity for a result. The activity is both the Volley error listener and the result
 * callback. A RESULT_OK return opens SliderViewActivity and finishes this screen, and a failed
 * slider request hides the grid.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media2.player.CallbackDispatcher;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;

import java.util.ArrayList;

import app.utils.ConnectivityHelper;
import base.BaseActivity;

/**
 * Second chain screen: the first three slider tiles in a grid, and Start on to the slider screen.
 */
public class AppServicesActivity extends BaseActivity implements Response.ErrorListener, ActivityResultCallback<ActivityResult> {

    public static int counter;
    public ArrayList<SliderData> sliderItems = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Registered in a field initializer, before the activity starts, as the Activity Result API
     * requires. Results arrive in onActivityResult below.
     */
    public ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_services);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent carrying the where extra sliderView. It is launched for a result
                // so the chain continues only when TestAdActivity reports OK.
                Intent intent = new Intent(AppServicesActivity.this, TestAdActivity.class);
                intent.putExtra("where", "sliderView");
                launcher.launch(intent, null);
            }
        });
        // Network or server errors come back to onErrorResponse on this activity.
        AppController.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, ConnectivityHelper.sliderUrl,
                new CallbackDispatcher(this), this));
    }

    public void onLoadFailed() {
        // GONE removes the grid's space while Start stays usable, so a failed feed does not block
        // the chain.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("onErrorResponse-AppServices:", String.valueOf(error.getMessage()));
        onLoadFailed();
    }

    // TestAdActivity has returned: the chain moves on to the slider screen.
    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled or other result keeps the user here, where Start can be tapped again.
        if (result.getResultCode() == RESULT_OK) {
            startActivity(new Intent(this, SliderViewActivity.class));
            // finish drops this screen, so Back from the slider screen does not return here.
            finish();
        }
    }
}
