/*
 * Steps through the app from splash to home against the local backend server and prints each
 * screen with its visible text. The splash waits for remote config and a delayed start. Storage
 * permissions are granted directly on the permission screen. Each chain screen is then started,
 * its ad opened for a result and answered, until MainActivity is reached. The finally block stops
 * the backend even when a step throws.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import app.utils.ConnectivityHelper;
import backend.BackendServer;

import com.torlaro.pikashowfreecricketvtricks.Activities.AppListActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.PermissionActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.SplashActivity;
import com.torlaro.pikashowfreecricketvtricks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app as a person meets it: splash, storage permission, Start on each chain screen, home. Prints each
 * screen reached and what it shows. Run by StartApp; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Walkthrough {

    @Test
    public void walk() throws Exception {
        BackendServer backend = AppHost.startBackend();
        System.out.println("Backend stand-in at " + backend.baseUrl());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(screen);
            Activity splash = screen;
            // moreAppLink being set shows that the splash has its config from the backend; 4000 ms
            // of looper time then covers the splash's delayed move on.
            AppHost.await(() -> ConnectivityHelper.moreAppLink != null);
            AppHost.advance(4000);
            AppHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            System.out.println("  config: title \"" + ConnectivityHelper.appTitle + "\", more apps at "
                    + ConnectivityHelper.moreAppLink);
            screen = AppHost.open(AppHost.started(splash));
            show(screen);
            if (screen instanceof PermissionActivity) {
                PermissionActivity permission = (PermissionActivity) screen;
                System.out.println("  tap Allow");
                // The Allow tap requests permissions, but no answer comes back by itself, so they
                // are granted on the application shadow and the result callback is called
                // directly.
                permission.permissionDialog.findViewById(R.id.btn_allow).performClick();
                String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Application app = RuntimeEnvironment.getApplication();
                shadowOf(app).grantPermissions(storage);
                permission.onRequestPermissionsResult(102, storage,
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
                screen = AppHost.open(AppHost.started(permission));
                AppListActivity list = (AppListActivity) screen;
                // Waits until both the app list and the slider list have loaded from the backend
                // before printing the screen.
                AppHost.await(() -> !list.appList.isEmpty() && !list.sliderList.isEmpty());
                show(screen);
            }
            // Every screen before MainActivity leads to an ad and then to the next screen; the
            // loop stops at MainActivity.
            while (!(screen instanceof MainActivity)) {
                Activity chain = screen;
                // An always-true condition makes await idle the looper once and return.
                AppHost.await(() -> true);
                System.out.println("  tap Start");
                chain.findViewById(R.id.btn_start).performClick();
                // Start first launches the ad screen for a result; it is only peeked here so
                // returnResult can take it later.
                AppHost.await(() -> shadowOf(chain).peekNextStartedActivityForResult() != null);
                Activity ad = AppHost.openForResult(chain);
                System.out.println("-> " + ad.getClass().getSimpleName() + " (interstitial: no fill)");
                // The ad gets no fill and finishes itself; handing back its result lets the chain
                // screen start the next one.
                AppHost.await(ad::isFinishing);
                AppHost.returnResult(chain, ad);
                AppHost.await(() -> shadowOf(chain).peekNextStartedActivity() != null);
                screen = AppHost.open(AppHost.started(chain));
                Activity next = screen;
                // More than three visible texts is taken as the next screen having filled in its
                // content.
                AppHost.await(() -> AppHost.texts(next.getWindow().getDecorView()).size() > 3);
                show(screen);
            }
        } finally {
            backend.stop();
        }
    }

    private static void show(Activity screen) {
        System.out.println("-> " + screen.getClass().getSimpleName() + " shows: "
                + AppHost.texts(screen.getWindow().getDecorView()));
    }
}
