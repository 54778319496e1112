/*
 * Settings screen that shows and edits stored preferences. A switch toggles NIGHTMODE, and labels
 * show the ORDERBYONHOME and ORDERBYINDROPDOWN values and the stored default search engine's name
 * and icon. Toggling the switch saves the value and recreates the activity, so onCreate runs
 * again; it applies dark colours only when NIGHTMODE is on, and the light look comes from the
 * layout. Like the other screens, it registers with NetworkStateReceiver in setupNoInternetDialog
 * to show a no-internet dialog while offline, and unregisters in onDestroy.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.torlaro.pikashowfreecricketvtricks.Models.DefaultBrowserModel;
import com.torlaro.pikashowfreecricketvtricks.R;

import base.BaseActivity;

import app.callbacks.WindowUtils;

import java.util.ArrayList;

import utils.ChannelListLoader;
import utils.PreferenceStore;
import app.utils.ConnectivityHelper;

import network.NetworkStateListener;
import network.NetworkStateReceiver;

public class SettingsActivity extends BaseActivity implements NetworkStateListener {

    /**
     * Non-cancelable dialog built in setupNoInternetDialog, then shown and dismissed as the
     * network state changes.
     */
    public Dialog noInternetDialog;
    public NetworkStateReceiver networkMonitor;

    public SettingsActivity() {
        new ArrayList<>();
    }

    /**
     * Builds the same dialog as the web view screen, but here retry only dismisses it once a
     * network is available; nothing is reloaded. Must run before onDestroy, which unregisters
     * through networkMonitor.
     */
    public void setupNoInternetDialog() {
        this.networkMonitor = NetworkStateReceiver.getInstance();
        this.networkMonitor.addListener(this);
        this.noInternetDialog = new Dialog(this);
        this.noInternetDialog.setContentView(R.layout.dialog_nointernet);
        this.noInternetDialog.setCancelable(false);
        WindowManager.LayoutParams attributes = this.noInternetDialog.getWindow().getAttributes();
        attributes.dimAmount = 0.7f;
        this.noInternetDialog.getWindow().setAttributes(attributes);
        WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, this.noInternetDialog.getWindow());
        Button cancelButton = (Button) this.noInternetDialog.findViewById(R.id.btn_cancel);
        Button retryButton = (Button) this.noInternetDialog.findViewById(R.id.btn_retry);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    noInternetDialog.dismiss();
                }
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ConnectivityHelper.isNetworkAvailable(SettingsActivity.this)) {
                    Toast.makeText(getApplicationContext(), "Please connect internet", Toast.LENGTH_SHORT).show();
                } else if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    noInternetDialog.dismiss();
                }
            }
        });
    }

    /**
     * setContentView is outside the try, so a layout failure propagates. Every later step is in
     * one try, where an exception stops the remaining setup and is only printed.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ConnectivityHelper.setupActivity(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        try {
            setupNoInternetDialog();
            new ChannelListLoader(this);
            SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.enablenightmodeswitch);
            ImageView imageView = (ImageView) findViewById(R.id.searchengineimage);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rel1);
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
            CardView cardView = (CardView) findViewById(R.id.defaultsearchenginecard);
            CardView cardView2 = (CardView) findViewById(R.id.enablenightmodecard);
            CardView cardView3 = (CardView) findViewById(R.id.arrangesitescard);
            CardView cardView4 = (CardView) findViewById(R.id.showhidesitescard);
            TextView textView = (TextView) findViewById(R.id.tv7);
            TextView textView2 = (TextView) findViewById(R.id.inbrowsingdropdowntv);
            TextView textView3 = (TextView) findViewById(R.id.tv5);
            TextView textView4 = (TextView) findViewById(R.id.onhomepagetv);
            TextView textView5 = (TextView) findViewById(R.id.tv3);
            TextView textView6 = (TextView) findViewById(R.id.tv2);
            TextView textView7 = (TextView) findViewById(R.id.tv1);
            TextView textView8 = (TextView) findViewById(R.id.toolbartitle);
            TextView textView9 = (TextView) findViewById(R.id.showhidesites);
            TextView textView10 = (TextView) findViewById(R.id.enginenametv);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.inhomepagell);
            LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.indropdownll);
            // The stored value is applied before the listener is attached, so setting the initial
            // state does not trigger the save-and-recreate below.
            switchCompat.setChecked(PreferenceStore.getBoolean("NIGHTMODE"));
            // The new state is saved before recreate(), so the rebuilt instance reads it in its
            // own onCreate and applies or leaves out the dark colours.
            switchCompat.setOnCheckedChangeListener((button, checked) -> {
                PreferenceStore.putBoolean("NIGHTMODE", checked);
                recreate();
            });
            // Only the dark case repaints anything. The toolbar title (textView8) gets the toolbar
            // text colour, and every other label gets the dark text colour.
            if (PreferenceStore.getBoolean("NIGHTMODE")) {
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
                textView8.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
                scrollView.setBackgroundColor(getResources().getColor(R.color.darkbg));
                for (CardView card : new CardView[] {cardView, cardView2, cardView3, cardView4}) {
                    card.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
                }
                for (TextView text : new TextView[] {textView, textView2, textView3, textView4, textView5, textView6, textView7, textView9, textView10}) {
                    text.setTextColor(getResources().getColor(R.color.darktext));
                }
            }
            // Shows the stored ordering choices as they are stored, with no formatting.
            textView4.setText(PreferenceStore.getString("ORDERBYONHOME"));
            textView2.setText(PreferenceStore.getString("ORDERBYINDROPDOWN"));
            // When no DEFAULTBROWSURL object is stored, the engine label and icon keep their
            // layout defaults.
            DefaultBrowserModel engine = PreferenceStore.getObject("DEFAULTBROWSURL");
            if (engine != null) {
                textView10.setText(engine.getName());
                imageView.setImageResource(engine.getIcon());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog only when the receiver reports a loss and ConnectivityHelper also finds no
     * network; any reconnect report dismisses it.
     */
    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        if (isConnected) {
            if (this.noInternetDialog != null && this.noInternetDialog.isShowing()) {
                this.noInternetDialog.dismiss();
            }
        } else if (!ConnectivityHelper.isNetworkAvailable(this) && this.noInternetDialog != null) {
            this.noInternetDialog.show();
        }
    }

    /**
     * Calls NavigationHelper.onLeaveScreen before returning to MainActivity, then finishes this
     * screen instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            NavigationHelper.onLeaveScreen();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters from the shared receiver so it stops calling into this instance. recreate() also
     * passes through here, and the new instance registers again in its own onCreate.
     */
    @Override
    public void onDestroy() {
        Dialog dialog = this.noInternetDialog;
        if (dialog != null && dialog.isShowing()) {
            this.noInternetDialog.dismiss();
        }
        this.networkMonitor.removeListener(this);
        super.onDestroy();
    }
}
