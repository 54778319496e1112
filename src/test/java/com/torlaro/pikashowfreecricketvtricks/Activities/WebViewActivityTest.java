/*
 * Drives the in-app browser screen against the local backend server and a seeded category table.
 * The tests cover page load and theme, desktop mode, the more-links panel, leave confirmation,
 * offline handling, SSL errors and banner clicks. setUp starts the backend and resets the shared
 * ConnectivityHelper flags and two categories before each test, and tearDown stops the server.
 * Connectivity is faked by swapping the shadow ConnectivityManager's active network between the
 * one captured at construction and null. Helpers advance the main looper so posted work and
 * dialogs exist before they are checked.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.widget.ImageView;

import app.utils.ConnectivityHelper;
import backend.BackendServer;
import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.R;
import host.AppHost;
import utils.ChannelListLoader;
import utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Sent as the loadurl extra, and expected back as the last loaded URL after a retry.
     */
    private static final String PAGE = "https://example.com/news/morning";
    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured once while the network is up, so network(true) can restore it after network(false)
     * has cleared it.
     */
    private final NetworkInfo online = cm.getActiveNetworkInfo();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // These are static fields, so they carry over between tests unless setUp sets them again;
        // tests that change them see the effect only where the screen reads them afterward.
        ConnectivityHelper.appTitle = "Links";
        ConnectivityHelper.openPlayStore = "n";
        ConnectivityHelper.showTopBanners = "y";
        PreferenceStore.putString("ORDERBYINDROPDOWN", "Priority");
        // Two categories with appids 1 and 2; the panel tests expect rows News then Sports and tap
        // them by index.
        ChannelListLoader db = new ChannelListLoader(app);
        db.insert(new DBSocialMediaModel(0, "1", "News", "", 0, 0, 0));
        db.insert(new DBSocialMediaModel(0, "2", "Sports", "", 0, 0, 0));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Each call builds, creates, starts and resumes a new screen, so a test can open a second one
     * to see settings changed after the first.
     */
    private static WebViewActivity open() {
        return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("loadurl", PAGE)).setup().get();
    }

    private void network(boolean up) {
        // A null active network makes the app see no connection; true puts the captured network
        // back.
        shadowOf(cm).setActiveNetworkInfo(up ? online : null);
    }

    /**
     * Sends the system connectivity-change broadcast, then runs 20 ms of looper time so the
     * screen's receiver has reacted before the test checks.
     */
    private void broadcast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.advance(20);
    }

    private static int res(ImageView view) {
        // Gives the resource id the drawable was created from, so icon swaps can be compared with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Dialog dialog() {
        // Runs 20 ms first so that a dialog shown from a post exists before the latest one is
        // fetched.
        AppHost.advance(20);
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(View list, int row) {
        // row is an index among the children the list has attached right now.
        View child = ((android.view.ViewGroup) list).getChildAt(row);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sends a down and then an up event 2 px inside the row's top-left corner through the
            // list, so the touch takes the same route as a finger tap.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, child.getLeft() + 2, child.getTop() + 2, 0));
        }
    }

    @Test
    public void loadsThePageWithJavaScriptUnderTheAppTitleInTheStoredTheme() {
        WebViewActivity screen = open();
        assertEquals(PAGE, shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
        assertEquals("Links", screen.toolbarTitle.getText().toString());
        assertTrue(screen.progressDialog.isShowing());
        // 3000 ms of looper time lets the delayed dismissal of the loading dialog run.
        AppHost.advance(3000);
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(app.getColor(R.color.lighttoolbar), ((ColorDrawable) screen.toolbar.getBackground()).getColor());

        // Only the screen opened after the preference is set shows the dark toolbar.
        PreferenceStore.putBoolean("NIGHTMODE", true);
        WebViewActivity dark = open();
        assertEquals(app.getColor(R.color.darktoolbar), ((ColorDrawable) dark.toolbar.getBackground()).getColor());
    }

    @Test
    public void desktopModeTogglesUserAgentViewportAndIcon() {
        WebViewActivity screen = open();
        WebSettings settings = screen.webView.getSettings();
        // Kept so the test can prove that the second click restores exactly the original mobile
        // agent.
        String mobile = settings.getUserAgentString();
        screen.desktopViewIcon.performClick();
        assertTrue(settings.getUserAgentString().contains("(X11; Linux x86_64)"));
        assertTrue(settings.getUseWideViewPort());
        // Every toggle reloads the page, so the reload count goes up by one per click: 1, then 2.
        assertEquals(1, shadowOf(screen.webView).getReloadInvocations());
        assertEquals(R.drawable.ic_desktop_off, res(screen.desktopViewIcon));

        screen.desktopViewIcon.performClick();
        assertEquals(mobile, settings.getUserAgentString());
        assertFalse(settings.getUseWideViewPort());
        assertEquals(2, shadowOf(screen.webView).getReloadInvocations());
        assertEquals(R.drawable.ic_desktop, res(screen.desktopViewIcon));
    }

    @Test
    public void moreLinksPanelListsSavedCategoriesAndOpensOneOnlineOrOffersRetry() {
        WebViewActivity screen = open();
        screen.moreLinksIcon.performClick();
        assertEquals(View.VISIBLE, screen.moreLinksLayout.getVisibility());
        // The tag records the panel state as the strings opened and closed, alongside the arrow
        // icon.
        assertEquals("opened", screen.moreLinksIcon.getTag());
        assertEquals(R.drawable.openedarr, res(screen.moreLinksIcon));
        // Lets the list's posted adapter work run before its rows are read.
        AppHost.advance(20);
        assertEquals(java.util.Arrays.asList("News", "Sports"), AppHost.texts(screen.moreRecyclerView));

        // Tapping row 1 (Sports) closes the panel and starts the detail screen with id 2.
        tap(screen.moreRecyclerView, 1);
        assertEquals(View.GONE, screen.moreLinksLayout.getVisibility());
        assertEquals("closed", screen.moreLinksIcon.getTag());
        assertEquals(R.drawable.closedarr, res(screen.moreLinksIcon));
        Intent next = AppHost.started(screen);
        assertEquals(ListDetilasActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));

        // With no network, the next tap shows the No Internet dialog instead of starting a screen.
        network(false);
        tap(screen.moreRecyclerView, 0);
        Dialog offline = dialog();
        assertTrue(AppHost.texts(offline.getWindow().getDecorView()).contains("No Internet"));
        // Retry while still offline dismisses this dialog and shows a new one instead of reusing
        // it.
        offline.findViewById(R.id.retrybtn).performClick();
        Dialog again = dialog();
        assertFalse(offline.isShowing());
        assertTrue(again.isShowing() && again != offline);
        network(true);
        // Once online, retry completes the earlier tap on row 0 and starts the detail screen with
        // id 1.
        again.findViewById(R.id.retrybtn).performClick();
        assertEquals("1", AppHost.started(screen).getStringExtra("id"));
    }

    @Test
    public void homeIconAndBackAskBeforeLeaving() throws Exception {
        WebViewActivity screen = open();
        // The home icon asks first. Cancel keeps the screen open, and yes starts MainActivity and
        // finishes.
        screen.homeIcon.performClick();
        Dialog ask = dialog();
        assertTrue(AppHost.texts(ask.getWindow().getDecorView()).contains("Do you want to leave this page?"));
        ask.findViewById(R.id.cancelbutton).performClick();
        assertFalse(ask.isShowing());
        assertFalse(screen.isFinishing());
        screen.homeIcon.performClick();
        dialog().findViewById(R.id.yesbutton).performClick();
        assertEquals(MainActivity.class.getName(), AppHost.started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Back asks the same question, but yes only finishes the screen and starts nothing.
        WebViewActivity other = open();
        other.onBackPressed();
        dialog().findViewById(R.id.yesbutton).performClick();
        assertTrue(other.isFinishing());
        assertNull(AppHost.started(other));
    }

    @Test
    public void offlineAtOpenOffersRetryThatLoadsTheList() {
        // Offline before creation: the list stays empty and the No Internet dialog appears.
        network(false);
        WebViewActivity screen = open();
        Dialog offline = dialog();
        assertTrue(AppHost.texts(offline.getWindow().getDecorView()).contains("No Internet"));
        assertEquals(0, screen.moreRecyclerView.getChildCount());
        offline.findViewById(R.id.retrybtn).performClick();
        Dialog again = dialog();
        assertTrue(again.isShowing() && again != offline);
        network(true);
        again.findViewById(R.id.retrybtn).performClick();
        // Retry while online dismisses the dialog and loads both categories into the list.
        assertFalse(again.isShowing());
        assertEquals(java.util.Arrays.asList("News", "Sports"), AppHost.texts(screen.moreRecyclerView));
    }

    @Test
    public void connectivityDialogCancelsOrRebuildsTheScreen() {
        WebViewActivity screen = open();
        network(false);
        // A connectivity broadcast while offline shows the screen's own noInternetDialog, which
        // has cancel and retry buttons.
        broadcast();
        assertTrue(screen.noInternetDialog.isShowing());
        screen.noInternetDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(screen.noInternetDialog.isShowing());
        // After cancel, a second broadcast shows the dialog again; retry while still offline shows
        // a toast and keeps it open.
        broadcast();
        screen.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.noInternetDialog.isShowing());
        // Asks the web client to navigate somewhere else before the network returns; the check
        // below shows that PAGE is still the last loaded URL after retry.
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, "https://example.com/b");
        network(true);
        screen.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(screen.noInternetDialog.isShowing());
        assertEquals(PAGE, shadowOf(screen.webView).getLastLoadedUrl());
        // The screen after retry still leaves through the home confirmation to MainActivity.
        screen.homeIcon.performClick();
        dialog().findViewById(R.id.yesbutton).performClick();
        assertEquals(MainActivity.class.getName(), AppHost.started(screen).getComponent().getClassName());
    }

    /**
     * Records whether the screen's web client called proceed or cancel, so the choice can be
     * checked without a real load.
     */
    static class Answer extends SslErrorHandler {
        String given;

        @Override
        public void proceed() {
            given = "proceed";
        }

        @Override
        public void cancel() {
            given = "cancel";
        }
    }

    static void sslErrorCancels(android.webkit.WebView view) {
        // An expired-certificate error; the asserted message is the text the screen gives for
        // SSL_EXPIRED.
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", "c", "d"), "https://x");
        // One pass for each alert button, each with a new handler, so one pass's answer can't leak
        // into the next.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Answer handler = new Answer();
            shadowOf(view).getWebViewClient().onReceivedSslError(view, handler, error);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("SSL Certificate Error", shadowOf(alert).getTitle().toString());
            assertEquals("The certificate has expired. The page will not be loaded.",
                    shadowOf(alert).getMessage().toString());
            alert.getButton(button).performClick();
            // Runs the looper briefly so any answer posted by the click reaches the handler before
            // it is checked.
            AppHost.advance(20);
            // Neither button passes over a certificate error.
            assertEquals("cancel", handler.given);
        }
    }

    @Test
    public void sslErrorIsShownAndCancelsTheLoad() {
        sslErrorCancels(open().webView);
    }

    @Test
    public void bannersShowAndOpenTheBannerLinkOrTheStorePage() throws Exception {
        WebViewActivity screen = open();
        // Both banner images are fetched from the local backend, so waiting for the two requests
        // ensures they have loaded before the clicks.
        assertTrue(AppHost.await(() -> backend.requests.contains("/banner.png")
                && backend.requests.contains("/banner_bottom.png")));
        screen.bannerImage.performClick();
        Intent tab = AppHost.started(screen);
        // A top-banner click opens bannerClickUrl as a custom tab, which the session extra on the
        // intent marks.
        assertEquals(ConnectivityHelper.bannerClickUrl, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // The screen was opened with openPlayStore set to n, yet the bottom banner follows the new
        // value, so the flag is read at click time and the store page is opened by its market
        // address.
        ConnectivityHelper.openPlayStore = "y";
        ConnectivityHelper.playStorePackage = "com.example.app";
        screen.findViewById(R.id.banner_bottom).performClick();
        assertEquals("market://details?id=com.example.app", AppHost.started(screen).getDataString());

        // showTopBanners is read when a screen is created, so only a newly opened screen hides the
        // top banner.
        ConnectivityHelper.showTopBanners = "n";
        assertEquals(View.GONE, open().bannerImage.getVisibility());
    }
}
