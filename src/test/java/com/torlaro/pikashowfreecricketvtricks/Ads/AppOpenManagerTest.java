/*
 * Checks that an app-open ad is requested once when the app comes back to the foreground, and not
 * while its screens go to the background. This holds even with two managers built on the same
 * application. Each request counts as one log line under the AppOpenManager tag, read after 10 ms
 * of looper time.
 */
package com.torlaro.pikashowfreecricketvtricks.Ads;

import static org.junit.Assert.assertEquals;

import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;
import com.torlaro.pikashowfreecricketvtricks.market.ExitDialogActivity;
import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static int requests() {
        AppHost.advance(10);
        // The log is cumulative, so each value is the total number of requests so far.
        return ShadowLog.getLogsForTag("AppOpenManager").size();
    }

    @Test
    public void requestsTheAdOnceOnReturnToTheForeground() {
        ActivityController<ExitDialogActivity> screen = Robolectric.buildActivity(ExitDialogActivity.class).setup();
        // Two managers are registered on the same application, yet only one request is logged
        // below.
        new AppOpenManager(AppController.getInstance());
        new AppOpenManager(AppController.getInstance());
        ActivityController<ExitDialogActivity> next = Robolectric.buildActivity(ExitDialogActivity.class).setup();
        // Stopping both screens sends the app to the background, and no request is made on the way
        // out.
        screen.pause().stop();
        assertEquals(0, requests());
        next.pause().stop();
        assertEquals(0, requests());
        // Restarting one screen brings the app back to the foreground, which logs exactly one
        // request.
        screen.start();
        assertEquals(1, requests());
    }
}
