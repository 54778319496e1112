/*
 * Tests SliderViewActivity against a local BackendServer that AppHost starts before each test and
 * that is stopped after it. ConnectivityHelper's static fields serve as the app config, so each
 * test sets the ones it depends on. Filled sliders keep the banner ad and bottom layout hidden,
 * while a failed slider load hides the sliders and shows both. Start opens TestAdActivity for a
 * result before MainActivity, and banner taps open the store page or a custom tab. Offline, start
 * shows a dialog whose retry restarts the screen once the network is back.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import app.utils.ConnectivityHelper;
import backend.BackendServer;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.market.ExitDialogActivity;
import host.AppHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SliderViewActivityTest {
    /**
     * A fresh server per test, so requests and served files do not carry over between tests.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Set in every test because these fields are static and another test may have changed
        // them.
        ConnectivityHelper.sliderEnabled = "y";
        ConnectivityHelper.appTitle = "Sample Links";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Class name of the next activity this screen started. It throws a NullPointerException if
     * nothing was started.
     */
    private static String startedClass(SliderViewActivity from) {
        return AppHost.started(from).getComponent().getClassName();
    }

    @Test
    public void showsTitleAndBothSlidersThenStartGoesThroughTheAdHomeAndBackAsksToExit() throws Exception {
        SliderViewActivity slider = Robolectric.buildActivity(SliderViewActivity.class).setup().get();
        assertEquals("Sample Links", ((TextView) slider.findViewById(R.id.toolbartitle)).getText().toString());
        // Slider loading does not finish during setup, so the test waits until each slider holds
        // one child before checking the 4 data items.
        assertTrue(AppHost.await(() -> slider.sliderTop.getChildCount() == 1 && slider.sliderBottom.getChildCount() == 1));
        assertEquals(4, slider.sliderData.size());
        assertEquals(View.GONE, slider.adViewBanner.getVisibility());
        assertEquals(View.GONE, slider.layoutBottom.getVisibility());

        slider.btnStart.performClick();
        // Start opens the ad screen for a result. The test waits for the ad screen to finish on
        // its own and hands its result back, and only then does the slider start MainActivity.
        TestAdActivity ad = AppHost.openForResult(slider);
        assertTrue(AppHost.await(ad::isFinishing));
        AppHost.returnResult(slider, ad);
        assertEquals(MainActivity.class.getName(), startedClass(slider));
        assertTrue(slider.isFinishing());

        // Back starts ExitDialogActivity even after the screen is finishing.
        slider.onBackPressed();
        assertEquals(ExitDialogActivity.class.getName(), startedClass(slider));
    }

    @Test
    public void bannerTapsOpenTheStorePageOrTheBannerUrlAsACustomTab() throws Exception {
        SliderViewActivity slider = Robolectric.buildActivity(SliderViewActivity.class).setup().get();
        // Set after setup, so the banners read these flags when they are tapped, not when the
        // screen is built.
        ConnectivityHelper.openPlayStore = "y";
        ConnectivityHelper.playStorePackage = "com.example.notes";
        slider.findViewById(R.id.banner).performClick();
        assertEquals("market://details?id=com.example.notes", AppHost.started(slider).getDataString());
        ConnectivityHelper.openPlayStore = "n";
        slider.findViewById(R.id.banner_bottom).performClick();
        Intent tab = AppHost.started(slider);
        assertEquals(ConnectivityHelper.bannerClickUrl, tab.getDataString());
        // The session extra marks the intent as a custom tab launch rather than a plain view
        // intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void sliderErrorShowsBannerAdsAndOfflineStartShowsTheDialogWhoseRetryReloads() throws Exception {
        // A path the backend does not serve, so the slider request fails.
        ConnectivityHelper.sliderUrl = backend.baseUrl() + "missing";
        SliderViewActivity slider = Robolectric.buildActivity(SliderViewActivity.class).setup().get();
        assertTrue(AppHost.await(() -> slider.sliderTop.getVisibility() == View.GONE
                && slider.sliderBottom.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, slider.adViewBanner.getVisibility());
        assertEquals(View.VISIBLE, slider.layoutBottom.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) slider.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        slider.btnStart.performClick();
        Dialog dialog = slider.noInternetDialog;
        assertTrue(dialog.isShowing());
        // Offline, start must not open the ad screen for a result.
        assertNull(shadowOf(slider).peekNextStartedActivityForResult());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Start reuses the same dialog object, so the reference taken above stays valid.
        slider.btnStart.performClick();
        dialog.findViewById(R.id.btn_retry).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        assertFalse(slider.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(slider.isFinishing());
        // Retry while online restarts SliderViewActivity itself and finishes this instance.
        assertEquals(SliderViewActivity.class.getName(), startedClass(slider));
    }
}
