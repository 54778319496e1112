/*
 * Robolectric tests drive PermissionActivity through its permission dialog. Tapping allow while
 * online closes the dialog and asks for both storage permissions under request code 102, and only
 * a granted result starts AppListActivity and finishes the screen. Offline, allow shows a toast
 * and leaves the dialog up, and cancel then closes it.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torlaro.pikashowfreecricketvtricks.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private PermissionActivity screen;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the dialog must already be showing by the time
        // the activity is resumed, and every test starts from that state.
        screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(screen.permissionDialog.isShowing());
    }

    @Test
    public void allowAsksStorageAndGrantOpensAppList() {
        screen.permissionDialog.findViewById(R.id.btn_allow).performClick();
        assertFalse(screen.permissionDialog.isShowing());
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Drains the intent started by the permission request, so the null check below is only
        // about the denied result.
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
        // -1 marks both permissions denied, and the activity must start nothing for it.
        screen.onRequestPermissionsResult(102, STORAGE, new int[]{-1, -1});
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The shadow application grants the permissions before the 0 (granted) results are passed.
        // Any recheck the activity makes then agrees with those results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(102, STORAGE, new int[]{0, 0});
        assertEquals(AppListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineAllowToastsAndCancelDismisses() {
        // A null active network is what the activity reads as offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        screen.permissionDialog.findViewById(R.id.btn_allow).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        // No permission request was recorded, so the offline check runs before any request is
        // made.
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertTrue(screen.permissionDialog.isShowing());
        screen.permissionDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(screen.permissionDialog.isShowing());
    }
}
