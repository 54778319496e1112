/*
 * Builds the first screen of the chain: a no-internet dialog, a Start button, a grid fed from the
 * configured more-apps link and a slider fed from the slider address. Requests, taps and results
 * go to shared listener classes from app.callbacks, each built with this activity and a mode
 * number. Start leads through openNextScreen to TestAdActivity, whose result reaches
 * AppListCallback with mode 0. The same class and mode also serve as the slider request's error
 * listener.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.smarteist.autoimageslider.SliderView;
import com.torlaro.pikashowfreecricketvtricks.Models.InterAdsModel;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;

import java.util.ArrayList;

import app.callbacks.AppListAdClickListener;
import app.callbacks.AppListCallback;
import app.callbacks.AppListDataResponseListener;
import app.callbacks.AppListDialogClickListener;
import app.callbacks.AppListReloadClickListener;
import app.callbacks.WindowUtils;
import app.utils.ConnectivityHelper;
import base.BaseActivity;

/**
 * First chain screen: the more-apps grid under the slider, and Start on to the app services.
 */
public class AppListActivity extends BaseActivity {

    public Dialog noInternetDialog;
    /**
     * Registered in a field initializer, because registration must happen before the activity is
     * started. Registering later in the lifecycle throws IllegalStateException.
     */
    public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppListCallback(this, 0));
    public ArrayList<InterAdsModel> appList = new ArrayList<>();
    public ArrayList<SliderData> sliderList = new ArrayList<>();
    public RecyclerView recyclerView;
    public SliderView sliderView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_list);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        sliderView = (SliderView) findViewById(R.id.slider);

        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        // Not cancelable, so Back or a tap outside the dialog does not dismiss it.
        noInternetDialog.setCancelable(false);
        // The attributes are changed and then written back with setAttributes so the window
        // applies the new dim amount.
        WindowManager.LayoutParams attributes = noInternetDialog.getWindow().getAttributes();
        // 0.7 dims the screen behind the dialog to 70 percent darkness on a scale where 1 is fully
        // dark.
        attributes.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(attributes);
        WindowUtils.setWindowBackgroundColor(0, noInternetDialog.getWindow());
        Button cancel = (Button) noInternetDialog.findViewById(R.id.btn_cancel);
        Button retry = (Button) noInternetDialog.findViewById(R.id.btn_retry);
        cancel.setOnClickListener(new AppListDialogClickListener(this, 0));
        retry.setOnClickListener(new AppListAdClickListener(this, 1));

        findViewById(R.id.btn_start).setOnClickListener(new AppListReloadClickListener(this, 0));

        String moreAppLink = ConnectivityHelper.moreAppLink;
        // A null or empty link skips the request: the spinner is hidden and the error text takes
        // the grid's place.
        if (moreAppLink != null && !moreAppLink.equals("")) {
            AppController.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, moreAppLink,
                    new AppListDataResponseListener(this, 0), new AppListCallback(this, 1)));
        } else {
            hideProgress();
            showAppListError();
        }
        // The slider request is sent whatever happened with the more-apps link, so the slider can
        // fill even when the grid cannot.
        AppController.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, ConnectivityHelper.sliderUrl,
                new AppListDataResponseListener(this, 1), new AppListCallback(this, 0)));
    }

    public void hideProgress() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    public void showAppListError() {
        findViewById(R.id.tv_app_list_error).setVisibility(View.VISIBLE);
    }

    public void showSliderError() {
        // GONE instead of INVISIBLE, so the failed slider gives up its space on screen.
        sliderView.setVisibility(View.GONE);
    }

    public void openNextScreen() {
        Intent intent = new Intent(this, TestAdActivity.class);
        intent.putExtra("where", "appServices");
        // Launched for a result, so AppListCallback with mode 0 learns when TestAdActivity closes.
        // No launch options are passed.
        activityLauncher.launch(intent, null);
    }
}
