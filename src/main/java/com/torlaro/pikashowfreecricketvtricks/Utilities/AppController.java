/*
 * Application object created before any screen. It publishes itself as a static instance and sets
 * up preferences, the backend base URL and the shared ad loader. It also registers one
 * connectivity receiver for the process. Screens send Volley requests through addToRequestQueue,
 * which builds the single queue on first use.
 */
package com.torlaro.pikashowfreecricketvtricks.Utilities;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.torlaro.pikashowfreecricketvtricks.Ads.AdsLoader;
import com.torlaro.pikashowfreecricketvtricks.R;

import app.utils.ConnectivityHelper;
import network.NetworkStateReceiver;
import utils.PreferenceStore;

/**
 * The application: it holds the one Volley queue, points the settings at the backend and listens
 * for connectivity changes for every screen.
 */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the rest of this method and every screen can reach getInstance.
        instance = this;
        new PreferenceStore(this);
        ConnectivityHelper.setBaseUrl(getString(R.string.base_url));
        ConnectivityHelper.adLoader = new AdsLoader(this);
        // Registered on the application, so it lives as long as the process; this class never
        // unregisters it.
        registerReceiver(NetworkStateReceiver.getInstance(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}
