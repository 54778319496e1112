// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (obfuscated names kept): keeps the arrow
// drawable in step with the drawer and shows it as the framework action bar's up indicator.
package e;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    public final Delegate a;
    public final DrawerLayout b;
    public final g.f_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        a = new Delegate(activity);
        b = drawerLayout;
        c = new g.f_2(activity);
        d = openDrawerContentDescRes;
        e = closeDrawerContentDescRes;
    }

    /** Sets the arrow's position: 0 closed, 1 open. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1.0f);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0.0f);
        a.a(c, d);
    }

    /** Reaches the activity's framework action bar, when it has one. */
    public static final class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the navigation (home-as-up) icon is shown. */
        public boolean b() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Shows the drawable as the up indicator with the given content description. */
        public void a(Drawable upDrawable, int contentDescRes) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(upDrawable);
                bar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}
