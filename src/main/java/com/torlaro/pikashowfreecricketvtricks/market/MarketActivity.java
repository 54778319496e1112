/*
 * Shows ConnectivityHelper.moreAppsList in a two-column grid through AppListAdapter, which also
 * gets this activity.
 */
package com.torlaro.pikashowfreecricketvtricks.market;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlaro.pikashowfreecricketvtricks.R;

import app.adapters.AppListAdapter;
import app.utils.ConnectivityHelper;
import base.BaseActivity;

/**
 * The more-apps list loaded at start-up, in a two-column grid; a tap opens the app's link.
 */
public class MarketActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_market);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The list is read when the screen is created, so its state at that moment is what the
        // grid starts from.
        recyclerView.setAdapter(new AppListAdapter(ConnectivityHelper.moreAppsList, this));
    }
}
