/*
 * Robolectric tests for ListDetilasActivity. Opened with a category id extra, it fetches that
 * category's links from the test backend, lists their titles and opens a tapped link in
 * WebViewActivity. An unknown id shows a toast and no rows.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;
import host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListDetilasActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ListDetilasActivity open(String id) {
        // setup runs the whole create-to-resume sequence, so the fetch has already begun when this
        // returns.
        return Robolectric.buildActivity(ListDetilasActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void showsTheCategoryLinksAndOpensTheTappedOne() throws Exception {
        ListDetilasActivity screen = open("2");
        assertTrue(AppHost.await(() -> AppHost.texts(screen.listView).contains("League table")));
        assertTrue(AppHost.texts(screen.listView).contains("Match results"));
        // The id extra is sent to the backend as the id query parameter.
        assertTrue(backend.requests.contains("/list_details?id=2"));

        // Tapping row 1 passes that row's URL to WebViewActivity as the loadurl extra.
        screen.listView.performItemClick(screen.listView.getChildAt(1), 1, 1);
        Intent next = AppHost.started(screen);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/sports/table", next.getStringExtra("loadurl"));
    }

    @Test
    public void unknownCategoryShowsAToastAndNoRows() throws Exception {
        ListDetilasActivity screen = open("9");
        // The failure arrives asynchronously, so the test waits for the toast before checking its
        // text.
        assertTrue(AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Unable to load the links", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.listView.getChildCount());
    }
}
