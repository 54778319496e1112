/*
 * Seeds PreferenceStore with the home order, the dropdown order and a default browser object, then
 * checks that SettingsActivity shows them, including the engine icon's drawable resource. Toggling
 * the night mode switch stores NIGHTMODE as true. The controller's activity then shows the switch
 * checked and the rel1 row in the dark toolbar color, and back opens MainActivity and finishes.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.torlaro.pikashowfreecricketvtricks.Models.DefaultBrowserModel;
import com.torlaro.pikashowfreecricketvtricks.R;
import host.AppHost;
import utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Reads a TextView's text by id. The cast throws if the id belongs to another kind of widget.
     */
    private static String text(SettingsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredSettingsStoresNightModeAndGoesHomeOnBack() {
        PreferenceStore.putString("ORDERBYONHOME", "Priority");
        PreferenceStore.putString("ORDERBYINDROPDOWN", "Name");
        // Stored as one object, so the activity reads the icon and name back from that single
        // entry.
        PreferenceStore.putObject("DEFAULTBROWSURL", new DefaultBrowserModel(R.drawable.googleicon, "Google", "q"));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity screen = controller.get();
        assertEquals("Priority", text(screen, R.id.onhomepagetv));
        assertEquals("Name", text(screen, R.id.inbrowsingdropdowntv));
        assertEquals("Google", text(screen, R.id.enginenametv));
        ImageView icon = screen.findViewById(R.id.searchengineimage);
        assertEquals(R.drawable.googleicon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Switch night = screen.findViewById(R.id.enablenightmodeswitch);
        assertFalse(night.isChecked());
        night.performClick();
        // Advancing by 0 runs the main-looper work that the switch listener posted, so it finishes
        // before the checks.
        AppHost.advance(0);
        assertTrue(PreferenceStore.getBoolean("NIGHTMODE"));
        // Fetched from the controller again, so the checks apply to whichever instance it holds
        // after the toggle.
        SettingsActivity again = controller.get();
        assertTrue(((Switch) again.findViewById(R.id.enablenightmodeswitch)).isChecked());
        assertEquals(again.getColor(R.color.darktoolbar),
                ((ColorDrawable) again.findViewById(R.id.rel1).getBackground()).getColor());

        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), AppHost.started(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
