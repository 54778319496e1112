// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: keeps the arrow drawable in step with the
// drawer and shows it as the framework action bar's up indicator.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Only opening and closing move the arrow here; AndroidX also follows the drawer while it slides
 * and offers syncState and onOptionsItemSelected.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate activityImpl;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
            int closeDrawerContentDescRes) {
        activityImpl = new Delegate(activity);
        this.drawerLayout = drawerLayout;
        slider = new DrawerArrowDrawable(activity);
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    /** Sets the arrow's position: 0 closed, 1 open. */
    public void setPosition(float position) {
        slider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        activityImpl.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        activityImpl.setActionBarUpIndicator(slider, openDrawerContentDescRes);
    }

    /** Reaches the activity's framework action bar, when it has one. */
    public static final class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the navigation (home-as-up) icon is shown. */
        public boolean isNavigationVisible() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Shows the drawable as the up indicator with the given content description. */
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(upDrawable);
                bar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}
