/*
 * Robolectric tests for AppServicesActivity. Its slider tiles load from the test backend into one
 * row of three, and a tile opens its link. Start goes through the test ad, tagged "sliderView", to
 * SliderViewActivity, and bad or empty slider data hides the tile list.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.media2.player.CallbackDispatcher;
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

@RunWith(RobolectricTestRunner.class)
public class AppServicesActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // The slider list is static and would otherwise keep tiles from earlier tests.
        ConnectivityHelper.sliderDataList.clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsThreeSliderTilesInARowThenStartGoesThroughTheAdToTheSliderScreen() throws Exception {
        AppServicesActivity services = Robolectric.buildActivity(AppServicesActivity.class).setup().get();
        assertTrue(AppHost.await(() -> services.recyclerView.getChildCount() > 0));
        AppHost.advance(100);
        assertEquals(3, services.recyclerView.getChildCount());
        View first = services.recyclerView.getChildAt(0), third = services.recyclerView.getChildAt(2);
        // All three tiles share a top edge, so they sit in one row, ordered left to right.
        assertTrue(third.getTop() == first.getTop() && third.getLeft() > services.recyclerView.getChildAt(1).getLeft());
        third.performClick();
        assertEquals("https://example.com/slide/3", AppHost.started(services).getDataString());

        services.findViewById(R.id.btn_start).performClick();
        assertEquals("sliderView", shadowOf(services).peekNextStartedActivityForResult().intent.getStringExtra("where"));
        TestAdActivity ad = AppHost.openForResult(services);
        assertTrue(AppHost.await(ad::isFinishing));
        // Once the ad's result is returned, SliderViewActivity opens and this screen finishes.
        AppHost.returnResult(services, ad);
        assertEquals(SliderViewActivity.class.getName(), AppHost.started(services).getComponent().getClassName());
        assertTrue(services.isFinishing());
    }

    @Test
    public void badJsonOrEmptyBodyHidesTheTiles() throws Exception {
        // An HTML page instead of JSON fails parsing and hides the tiles.
        ConnectivityHelper.sliderUrl = backend.baseUrl() + "privacy.html";
        AppServicesActivity services = Robolectric.buildActivity(AppServicesActivity.class).setup().get();
        assertTrue(AppHost.await(() -> services.recyclerView.getVisibility() == View.GONE));
        // Made visible again so the empty-body response below is seen to hide it on its own.
        services.recyclerView.setVisibility(View.VISIBLE);
        // Feeds an empty body straight to the activity's response listener, without going through
        // the network.
        new CallbackDispatcher(services).onResponse("");
        assertEquals(View.GONE, services.recyclerView.getVisibility());
        assertEquals(0, services.recyclerView.getChildCount());
    }
}
