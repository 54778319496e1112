/*
 * Checks that the ad screen always finishes with RESULT_OK and echoes the caller's where extra,
 * both when the ad reports no fill and when Back comes first. build makes the launch intent
 * carrying where=next. assertOkResult reads the finished activity's shadow for its finishing
 * state, result code, echoed extra and an intent with no data.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import host.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TestAdActivityTest {

    private static ActivityController<TestAdActivity> build() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAdActivity.class).putExtra("where", "next");
        return Robolectric.buildActivity(TestAdActivity.class, intent);
    }

    /**
     * Both paths share this check, so the no-fill finish and the Back finish are held to one
     * result contract.
     */
    private static void assertOkResult(TestAdActivity activity) {
        ShadowActivity ad = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, ad.getResultCode());
        assertEquals("next", ad.getResultIntent().getStringExtra("where"));
        assertNull(ad.getResultIntent().getData());
    }

    @Test
    public void noFillAndBackBothReturnOkWithWhere() throws Exception {
        TestAdActivity ad = build().setup().get();
        // await keeps idling the main looper until the screen finishes by itself, which means the
        // no-fill answer has arrived; after 10 s it returns false and the assertion fails.
        assertTrue(AppHost.await(ad::isFinishing));
        assertOkResult(ad);

        // Back before the ad answers: queued ahead of the no-fill that onCreate posts.
        ActivityController<TestAdActivity> early = build();
        // The flag proves that setup's looper run actually executed the posted runnable, so the
        // assertions inside it were reached.
        boolean[] backed = {false};
        new Handler(Looper.getMainLooper()).post(() -> {
            early.get().onBackPressed();
            assertOkResult(early.get());
            backed[0] = true;
        });
        early.setup();
        assertTrue(backed[0]);
    }
}
