package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torlaro.pikashowfreecricketvtricks.R;

import base.BaseActivity;

import app.callbacks.WindowUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.utils.ConnectivityHelper;
import utils.LoadingDialog;
import utils.PreferenceStore;

import network.NetworkStateListener;
import network.NetworkStateReceiver;

public class PrivacyWebViewActivity extends BaseActivity implements NetworkStateListener {

    /**
     * Target page, read from the loadurl extra in onCreate and read again on every successful
     * retry.
     */
    public String loadUrl;
    public NetworkStateReceiver networkMonitor;
    public PreferenceStore preferences;
    public Boolean nightMode;
    public WebView webView;
    /**
     * Shown when any load starts and dismissed in onPageFinished; a new instance replaces it on
     * each successful retry.
     */
    public LoadingDialog progressDialog;
    public TextView toolbarTitle;
    public RelativeLayout toolbar;
    /**
     * Built once in setupNoInternetDialog, then shown and dismissed by onNetworkStateChanged and
     * by its own buttons.
     */
    public Dialog noInternetDialog;

    /**
     * Prints the current time, shows the loading dialog, enables JavaScript (including opening
     * windows without a user gesture), installs the client and then loads the URL. Any exception
     * is printed and swallowed, so a failure part way through leaves the WebView without that
     * load.
     */
    public final void loadPage(final String url) {
        try {
            System.out.println(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
            if (progressDialog != null) {
                progressDialog.show();
            }
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // The client is installed before loadUrl below, so the first page's finish and
            // certificate events already reach it.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    // Runs for every finished page, including each link followed in
                    // shouldOverrideUrlLoading, so the isShowing check avoids dismissing a dialog
                    // that is already gone.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Skips building a dialog for an activity that is already closing.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyWebViewActivity.this);
                        String reason = "SSL Certificate error.";
                        // Picks a reason from the primary error, and any other code keeps the
                        // generic text. For example, SSL_UNTRUSTED gives "The certificate
                        // authority is not trusted. The page will not be loaded."
                        switch (sslError.getPrimaryError()) {
                            case SslError.SSL_NOTYETVALID:
                                reason = "The certificate is not yet valid.";
                                break;
                            case SslError.SSL_EXPIRED:
                                reason = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                reason = "The certificate Hostname mismatch.";
                                break;
                            case SslError.SSL_UNTRUSTED:
                                reason = "The certificate authority is not trusted.";
                                break;
                        }
                        String message = reason + " The page will not be loaded.";
                        builder.setTitle("SSL Certificate Error");
                        builder.setMessage(message);
                        // Both buttons call cancel() and proceed() is never called, so a page with
                        // a certificate error is never shown, whichever button is pressed.
                        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sslErrorHandler.cancel();
                            }
                        });
                        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sslErrorHandler.cancel();
                            }
                        });
                        if (!isFinishing()) {
                            builder.create().show();
                        }
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    try {
                        if (url == null || !url.startsWith("whatsapp://")) {
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                            webView.loadUrl(url);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                            System.out.println(simpleDateFormat.format(new Date()));
                            return true;
                        }
                        webView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            // Starts the first load; later navigations go through shouldOverrideUrlLoading above.
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dark look: a black status bar plus the dark toolbar colours. A failure, such as toolbarTitle
     * not yet being set, is printed rather than rethrown.
     */
    public final void applyDarkToolbar() {
        try {
            setStatusBarColor("#000000");
            toolbarTitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
            toolbar.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Light counterpart of applyDarkToolbar, with the light toolbar colours and a non-black status
     * bar colour.
     */
    public final void applyLightToolbar() {
        try {
            setStatusBarColor("#0714cc");
            toolbarTitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
            toolbar.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this activity with the shared NetworkStateReceiver and builds the no-internet
     * dialog. Because it is not cancelable, back and outside touches do not close it; only its
     * buttons or onNetworkStateChanged do. It must run before onDestroy, which unregisters through
     * networkMonitor.
     */
    public void setupNoInternetDialog() {
        networkMonitor = NetworkStateReceiver.getInstance();
        networkMonitor.addListener(this);
        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        noInternetDialog.setCancelable(false);
        WindowManager.LayoutParams attributes = noInternetDialog.getWindow().getAttributes();
        attributes.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(attributes);
        WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, noInternetDialog.getWindow());
        Button cancelButton = (Button) noInternetDialog.findViewById(R.id.btn_cancel);
        Button retryButton = (Button) noInternetDialog.findViewById(R.id.btn_retry);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    noInternetDialog.dismiss();
                }
            }
        });
        // While still offline, retry only shows a toast. Once online it dismisses the dialog if it
        // is showing, and in both online branches it repeats the onCreate setup: it re-reads the
        // extras and NIGHTMODE, re-themes the toolbar, makes a new LoadingDialog and reloads the
        // page.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ConnectivityHelper.isNetworkAvailable(PrivacyWebViewActivity.this)) {
                    Toast.makeText(getApplicationContext(), "Please connect internet", Toast.LENGTH_SHORT).show();
                } else if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    noInternetDialog.dismiss();
                    preferences = new PreferenceStore(PrivacyWebViewActivity.this);
                    toolbarTitle.setTypeface(SplashActivity.BASEFONT);
                    loadUrl = getIntent().getStringExtra("loadurl");
                    toolbarTitle.setText(getIntent().getStringExtra("toolbartitle"));
                    nightMode = PreferenceStore.getBoolean("NIGHTMODE");
                    if (nightMode.booleanValue()) {
                        PrivacyWebViewActivity.this.applyDarkToolbar();
                    } else {
                        PrivacyWebViewActivity.this.applyLightToolbar();
                    }
                    progressDialog = new LoadingDialog(PrivacyWebViewActivity.this);
                    PrivacyWebViewActivity.this.loadPage(loadUrl);
                } else {
                    preferences = new PreferenceStore(PrivacyWebViewActivity.this);
                    toolbarTitle.setTypeface(SplashActivity.BASEFONT);
                    loadUrl = getIntent().getStringExtra("loadurl");
                    toolbarTitle.setText(getIntent().getStringExtra("toolbartitle"));
                    nightMode = PreferenceStore.getBoolean("NIGHTMODE");
                    if (nightMode.booleanValue()) {
                        PrivacyWebViewActivity.this.applyDarkToolbar();
                    } else {
                        PrivacyWebViewActivity.this.applyLightToolbar();
                    }
                    progressDialog = new LoadingDialog(PrivacyWebViewActivity.this);
                    PrivacyWebViewActivity.this.loadPage(loadUrl);
                }
            }
        });
    }

    /**
     * The flag that lets the window paint its system bars is cleared only when the requested
     * colour and the current navigation bar colour are both black. For example, applyDarkToolbar
     * passes #000000, which parses to Color.BLACK, so with a black navigation bar the flag is
     * cleared. applyLightToolbar's colour is not black, so that path always adds the flag.
     */
    public void setStatusBarColor(String hexColor) {
        Window window = getWindow();
        int color = Color.parseColor(hexColor);
        if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.setStatusBarColor(color);
    }

    /**
     * A reconnect report always dismisses the dialog. A loss is acted on only when
     * ConnectivityHelper also finds no network, so the dialog appears only when both agree the
     * device is offline.
     */
    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        if (isConnected) {
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
        } else if (!ConnectivityHelper.isNetworkAvailable(this) && noInternetDialog != null) {
            noInternetDialog.show();
        }
    }

    /**
     * Always goes to MainActivity and finishes this screen instead of popping the back stack;
     * super is not called.
     */
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setupActivity runs before super.onCreate. Everything else sits in one try, so an exception
     * at any step is printed and the later steps, including the page load, are skipped.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ConnectivityHelper.setupActivity(this);
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_web_view_privacy);
            ( (TextView) findViewById(R.id.toolbartitle)).setText(ConnectivityHelper.appTitle);
            // Runs before the toolbar fields are assigned below; its retry listener reads those
            // fields only when clicked.
            setupNoInternetDialog();
            this.toolbar = (RelativeLayout) findViewById(R.id.toolbar);
            this.toolbarTitle = (TextView) findViewById(R.id.toolbartitle);
            this.webView = (WebView) findViewById(R.id.webview);
            this.preferences = new PreferenceStore(this);
            this.toolbarTitle.setTypeface(SplashActivity.BASEFONT);
            this.loadUrl = getIntent().getStringExtra("loadurl");
            // Overwrites the appTitle text that was set right after setContentView.
            this.toolbarTitle.setText(getIntent().getStringExtra("toolbartitle"));
            this.nightMode = PreferenceStore.getBoolean("NIGHTMODE");
            if (nightMode.booleanValue()) {
                applyDarkToolbar();
            } else {
                applyLightToolbar();
            }
            this.progressDialog = new LoadingDialog(this);
            loadPage(this.loadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses both dialogs so they do not outlive the window. It also unregisters from the
     * shared receiver so the receiver stops calling into this destroyed instance.
     */
    @Override
    public void onDestroy() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        networkMonitor.removeListener(this);
        super.onDestroy();
    }
}
