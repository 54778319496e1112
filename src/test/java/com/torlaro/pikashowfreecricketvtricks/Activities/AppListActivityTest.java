/*
 * Robolectric tests for AppListActivity against a local test backend. setUp points the more-apps
 * link at the backend, empties the shared ad and slider lists and grants storage permissions. The
 * tests cover the loaded grid and slider with their links, and the start button's path through the
 * test ad to AppServicesActivity. They also cover load failures and the permission and offline
 * checks that gate start.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.utils.ConnectivityHelper;
import backend.BackendServer;
import com.torlaro.pikashowfreecricketvtricks.R;
import host.AppHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        ConnectivityHelper.moreAppLink = backend.baseUrl() + "more_apps";
        // These lists are static, so entries left by earlier tests would otherwise appear in the
        // grid and ads.
        ConnectivityHelper.interAdsList.clear();
        ConnectivityHelper.sliderDataList.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsAppsAndSliderThenStartGoesThroughTheAdToAppServices() throws Exception {
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // Waits until the backend's list fills four cells and the slider holds one page.
        assertTrue(AppHost.await(() -> list.recyclerView.getChildCount() == 4 && list.sliderView.getChildCount() == 1));
        AppHost.advance(100);
        assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());
        View first = list.recyclerView.getChildAt(0), third = list.recyclerView.getChildAt(2);
        assertEquals("[Sample Notes, Sample Clock, Sample Weather, Sample Radio]",
                AppHost.texts(list.recyclerView).toString());
        // Two columns: the second cell sits to the right of the first, and the third starts a new
        // row below it.
        assertTrue(list.recyclerView.getChildAt(1).getLeft() > first.getLeft());
        assertTrue(third.getTop() > first.getTop() && third.getLeft() == first.getLeft());
        third.performClick();
        assertEquals("https://example.com/apps/weather", AppHost.started(list).getDataString());
        list.sliderView.getChildAt(0).performClick();
        assertEquals("https://example.com/slide/1", AppHost.started(list).getDataString());

        // Start opens the test ad for a result. Only after that result is returned does the app
        // services screen open and this one finish.
        list.findViewById(R.id.btn_start).performClick();
        Intent adIntent = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(TestAdActivity.class.getName(), adIntent.getComponent().getClassName());
        TestAdActivity ad = AppHost.openForResult(list);
        assertTrue(AppHost.await(ad::isFinishing));
        AppHost.returnResult(list, ad);
        assertEquals(AppServicesActivity.class.getName(), AppHost.started(list).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void loadErrorsHideProgressAndShowTheErrors() throws Exception {
        // Two cases: a missing list with an HTML slider page, then an HTML list page with a
        // missing slider. Either way both load paths end with the slider hidden, the error text
        // shown and the progress gone.
        ConnectivityHelper.moreAppLink = backend.baseUrl() + "missing";
        ConnectivityHelper.sliderUrl = backend.baseUrl() + "privacy.html";
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        assertTrue(AppHost.await(() -> list.sliderView.getVisibility() == View.GONE
                && list.findViewById(R.id.tv_app_list_error).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());

        ConnectivityHelper.moreAppLink = backend.baseUrl() + "privacy.html";
        ConnectivityHelper.sliderUrl = backend.baseUrl() + "missing";
        AppListActivity bad = Robolectric.buildActivity(AppListActivity.class).setup().get();
        assertTrue(AppHost.await(() -> bad.sliderView.getVisibility() == View.GONE
                && bad.findViewById(R.id.tv_app_list_error).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, bad.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void startAsksForStorageThenOfflineShowsTheDialogWhoseRetryReloads() throws Exception {
        // With write permission denied, start asks for it, which shows up as an activity started
        // for request code 101, and goes no further.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        View start = list.findViewById(R.id.btn_start);
        start.performClick();
        assertEquals(101, shadowOf(list).getNextStartedActivityForResult().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, start shows the no-internet dialog and launches nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        start.performClick();
        Dialog dialog = list.noInternetDialog;
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(list).peekNextStartedActivityForResult());
        // Cancel only dismisses the dialog.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        start.performClick();
        // Retry while still offline only shows a toast and keeps the dialog. Once online, retry
        // dismisses it and restarts this screen by starting its own intent and finishing.
        dialog.findViewById(R.id.btn_retry).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(list.isFinishing());
        assertSame(list.getIntent(), AppHost.started(list));
    }
}
