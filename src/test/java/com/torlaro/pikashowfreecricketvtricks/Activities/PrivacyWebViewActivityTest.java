/*
 * Tests PrivacyWebViewActivity, which takes its URL and toolbar title from the "loadurl" and
 * "toolbartitle" extras, loads that URL into its WebView and shows the title. Its WebViewClient
 * hands whatsapp: links to another app with an ACTION_VIEW intent and loads other links in place.
 * Back starts MainActivity and finishes the screen. A second test cuts the network and lets the
 * connectivity broadcast show the no-internet dialog. It then checks that retry only toasts while
 * offline and reloads the original page once online.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebViewClient;

import app.utils.ConnectivityHelper;
import com.torlaro.pikashowfreecricketvtricks.R;
import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyWebViewActivityTest {
    private final String page = ConnectivityHelper.privacyPolicyUrl;

    /**
     * Every test opens the screen with ConnectivityHelper's privacy policy URL, so the assertions
     * compare against that same field.
     */
    private PrivacyWebViewActivity open() {
        return Robolectric.buildActivity(PrivacyWebViewActivity.class,
                new Intent().putExtra("loadurl", page).putExtra("toolbartitle", "Privacy policy")).setup().get();
    }

    @Test
    public void loadsThePageUnderItsTitleHandsWhatsappOnAndGoesHomeOnBack() {
        PrivacyWebViewActivity screen = open();
        assertEquals(page, shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("Privacy policy", screen.toolbarTitle.getText().toString());
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // The return value is not checked. The test looks at the side effects: an outside view
        // intent is started and the WebView keeps its URL.
        client.shouldOverrideUrlLoading(screen.webView, "whatsapp://send?text=hi");
        Intent out = AppHost.started(screen);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("whatsapp://send?text=hi", out.getDataString());
        assertEquals(page, shadowOf(screen.webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(screen.webView, "https://example.com/b");
        assertEquals("https://example.com/b", shadowOf(screen.webView).getLastLoadedUrl());
        // A plain web link loads in the WebView and starts no activity.
        assertNull(AppHost.started(screen));

        // The SSL error check shared with WebViewActivityTest runs against this screen's WebView
        // as well.
        WebViewActivityTest.sslErrorCancels(screen.webView);

        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), AppHost.started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void connectivityDialogRetryReloadsThePage() {
        PrivacyWebViewActivity screen = open();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the second retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The broadcast is what makes the activity notice the change. Advancing the clock by 20
        // lets the work it posts run, so the dialog is showing.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.advance(20);
        assertTrue(screen.noInternetDialog.isShowing());
        screen.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        // Loading another page first proves that retry reloads the stored URL and does not just
        // repeat the last load.
        screen.webView.loadUrl("https://example.com/b");
        shadowOf(cm).setActiveNetworkInfo(online);
        screen.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(screen.noInternetDialog.isShowing());
        assertEquals(page, shadowOf(screen.webView).getLastLoadedUrl());
    }
}
