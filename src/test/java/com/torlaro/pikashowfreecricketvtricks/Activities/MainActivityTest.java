/*
 * Robolectric tests for MainActivity, the home screen, against a local test backend. setUp binds
 * PreferenceStore, sets the home order, store-link and top-banner flags and clears any stubbed
 * update component; tearDown stops the backend and destroys every screen built through home().
 * Helpers switch the shadow network, broadcast connectivity changes and drive real touch events on
 * the category grid. The tests cover the grid and its stored categories, taps through the ad,
 * offline dialogs and retries, the drawer entries, banners, the exit prompt, night mode, the
 * stored default search engine and update checks.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.ConnectivityHelper;
import backend.BackendServer;
import host.AppHost;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.Models.DefaultBrowserModel;
import com.torlaro.pikashowfreecricketvtricks.Models.InterAdsModel;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.market.ExitDialogActivity;
import com.torlaro.pikashowfreecricketvtricks.market.MarketActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.ChannelListLoader;
import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The active network captured before any test turns it off, so connect(true) can restore that
     * same object.
     */
    private final NetworkInfo online = network.getActiveNetworkInfo();
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Must run before any PreferenceStore call, since the static accessors use the file it
        // binds.
        new PreferenceStore(app);
        // Fixes the home order setting, so the grid order asserted below does not depend on stored
        // state.
        PreferenceStore.putString("ORDERBYONHOME", "Priority");
        ConnectivityHelper.openPlayStore = "n";
        ConnectivityHelper.showTopBanners = "y";
        // A non-null component replaces the real update manager, so one test's stub is cleared
        // before the next.
        AppUpdateComponentHolder.component = null;
    }

    @After
    public void tearDown() {
        backend.stop();
        AppUpdateComponentHolder.component = null;
        // The network receiver is one for the whole JVM: take these screens off it.
        screens.forEach(ActivityController::destroy);
    }

    private void connect(boolean on) {
        // null means no active network, which the screens read as offline.
        shadowOf(network).setActiveNetworkInfo(on ? online : null);
    }

    private void broadcast(boolean on) {
        connect(on);
        // Changes the network and also notifies registered receivers, as the system would on a
        // real change.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.advance(10);
    }

    private MainActivity home() {
        // Recorded so tearDown can destroy it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Home with the backend's four categories in its grid. */
    private MainActivity homeWithGrid() throws Exception {
        MainActivity home = home();
        assertTrue(AppHost.await(() -> home.categoryRecyclerView.getChildCount() == 4));
        return home;
    }

    /** A finger on a cell of the grid, apart from the last one: down, held for the given time, up. */
    private static void press(RecyclerView grid, int cell, long holdMs) {
        // Waits 400 ms first, then touches 5 px inside the cell's top-left corner so the hit lands
        // on that cell.
        AppHost.advance(400);
        View child = grid.getChildAt(cell);
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        // Down and up share one down time, so the pair forms one gesture. holdMs sets the gap
        // between them; a 1000 ms hold counts as a long press, not a tap.
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        AppHost.advance(holdMs);
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppHost.advance(10);
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing, so a dismissed one gives null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static int color(int res) {
        return RuntimeEnvironment.getApplication().getColor(res);
    }

    private static int background(View view) {
        // Expects a plain colour background; any other drawable fails the cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void homeGridSavesNewCategoriesAndShowsTheStoredOrder() throws Exception {
        // One category is already in the local database before the screen loads. It comes first,
        // and the three new ones are appended and saved, giving four rows.
        new ChannelListLoader(app).insert(new DBSocialMediaModel(1, "4", "Weather", "", 0, 0, 0));
        MainActivity home = homeWithGrid();
        RecyclerView grid = home.categoryRecyclerView;
        assertEquals(Arrays.asList("Weather", "News", "Sports", "Music"), AppHost.texts(grid));
        assertEquals(4, home.databaseHelper.getAllCategories().size());
        // Two columns: cells 0 and 1 share a row, and cell 2 starts the next.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());

        // A page that is not JSON makes the home load report a parsing error by toast.
        ConnectivityHelper.homeDataUrl = backend.baseUrl() + "privacy.html";
        home();
        assertTrue(AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error"));
    }

    @Test
    public void tapOpensTheCategoryAfterTheAdAndIgnoresQuickRepeats() throws Exception {
        MainActivity home = homeWithGrid();
        AppHost.advance(3000);
        press(home.categoryRecyclerView, 1, 0);
        press(home.categoryRecyclerView, 1, 0);
        IntentForResult ad = shadowOf(home).getNextStartedActivityForResult();
        // Request code 1000 is the ad launch. Its result then opens the category's detail list
        // with the tapped cell's id, here "2" for cell 1.
        assertEquals(1000, ad.requestCode);
        // The second identical tap started nothing, so only one ad was queued.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        Activity testAd = AppHost.open(ad.intent);
        assertTrue(AppHost.await(testAd::isFinishing));
        // Hands the ad's own result back to home, as the framework would on return.
        shadowOf(home).receiveResult(ad.intent, shadowOf(testAd).getResultCode(), shadowOf(testAd).getResultIntent());
        Intent details = AppHost.started(home);
        assertEquals(ListDetilasActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
    }

    @Test
    public void offlineTapAsksForInternetAndRetryRedoesTheTap() throws Exception {
        MainActivity home = homeWithGrid();
        AppHost.advance(3000);
        connect(false);
        press(home.categoryRecyclerView, 2, 0);
        // Offline, a tap shows a dialog instead of starting the ad, and its dismiss button closes
        // it.
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.noneedbtn).performClick();
        assertNull(shownDialog());

        press(home.categoryRecyclerView, 2, 0);
        // Retry while still offline replaces the dialog with a new one. Once online, retry closes
        // it and repeats the tap, starting the ad with selectedPosition kept at 2.
        shownDialog().findViewById(R.id.retrybtn).performClick();
        AppHost.advance(10);
        Dialog again = shownDialog();
        assertNotSame(dialog, again);
        connect(true);
        again.findViewById(R.id.retrybtn).performClick();
        assertNull(shownDialog());
        assertEquals(1000, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertEquals(2, home.selectedPosition);
    }

    @Test
    public void offlineStartOffersRetryThatLoadsTheGrid() throws Exception {
        // Offline at launch, the grid is never requested: the first retry leaves a dialog up, and
        // /home is not fetched until retry runs online.
        connect(false);
        MainActivity home = home();
        AppHost.advance(10);
        shownDialog().findViewById(R.id.retrybtn).performClick();
        AppHost.advance(10);
        assertNotNull(shownDialog());
        assertFalse(backend.requests.contains("/home"));
        connect(true);
        shownDialog().findViewById(R.id.retrybtn).performClick();
        assertNull(shownDialog());
        assertTrue(AppHost.await(() -> AppHost.texts(home.categoryRecyclerView).size() == 4));
    }

    @Test
    public void connectivityDialogFollowsTheNetworkAndRetryReloadsAds() throws Exception {
        connect(false);
        MainActivity home = home();
        AppHost.advance(10);
        // Dismisses the launch-time dialog so only the connectivity dialog is under test.
        ShadowDialog.getLatestDialog().dismiss();
        broadcast(false);
        assertTrue(home.noInternetDialog.isShowing());
        // Retry while offline shows a toast and keeps the dialog. Online, retry closes it and
        // reloads the top ad slot, which then shows one view reading "Ad".
        home.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        connect(true);
        home.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(home.noInternetDialog.isShowing());
        assertEquals(View.VISIBLE, home.topLayout.getVisibility());
        assertEquals(Arrays.asList("Ad"), AppHost.texts(home.topLayout));

        // The dialog follows the broadcasts: shown when offline, hidden when back online, and
        // cancel also hides it.
        broadcast(false);
        assertTrue(home.noInternetDialog.isShowing());
        broadcast(true);
        assertFalse(home.noInternetDialog.isShowing());
        broadcast(false);
        home.noInternetDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(home.noInternetDialog.isShowing());
    }

    @Test
    public void drawerOpensClosesAndLeadsToEachEntry() throws Exception {
        MainActivity home = home();
        home.drawerOpenIcon.performClick();
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes the drawer and starts nothing.
        home.onBackPressed();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(AppHost.started(home));

        home.drawerOpenIcon.performClick();
        // Share closes the drawer and starts a chooser wrapping a send intent whose text ends with
        // this package's store id.
        home.shareAppLayout.performClick();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        Intent share = AppHost.started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        // Rate wraps a view intent pointing at the store page for this package.
        home.rateUsLayout.performClick();
        Intent rate = AppHost.started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        // Contact and privacy both open the in-app web page with a title, and privacy loads the
        // page served by the backend.
        home.contactUsLayout.performClick();
        Intent page = AppHost.started(home);
        assertEquals(PrivacyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Contact Us", page.getStringExtra("toolbartitle"));
        assertNotNull(page.getStringExtra("loadurl"));
        home.privacyPolicyLayout.performClick();
        page = AppHost.started(home);
        assertEquals(PrivacyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Privacy Policy", page.getStringExtra("toolbartitle"));
        assertEquals(backend.baseUrl() + "privacy.html", page.getStringExtra("loadurl"));

        // What's new and about share one dialog layout, but only what's new has textView6. In
        // both, the yes button dismisses the dialog.
        home.whatsNewLayout.performClick();
        assertNotNull(shownDialog().findViewById(R.id.textView6));
        shownDialog().findViewById(R.id.yesbutton).performClick();
        assertNull(shownDialog());
        home.aboutUsLayout.performClick();
        assertNull(shownDialog().findViewById(R.id.textView6));
        shownDialog().findViewById(R.id.yesbutton).performClick();
        assertNull(shownDialog());

        // Settings replaces home: it starts SettingsActivity and finishes this screen.
        home.settingsLayout.performClick();
        assertEquals(SettingsActivity.class.getName(), AppHost.started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreIconOpensTheMoreAppsList() throws Exception {
        InterAdsModel more = new InterAdsModel();
        more.setInterAdsModel("1", "Notes", "", "", "https://apps.example/notes", "");
        ConnectivityHelper.moreAppsList.clear();
        ConnectivityHelper.moreAppsList.add(more);
        MainActivity home = home();
        // The more icon's animation is already running once the screen is set up.
        assertTrue(((AnimationDrawable) home.moreIcon.getDrawable()).isRunning());
        home.moreIcon.performClick();
        // It opens the market list, which shows the static more-apps entries and opens a tapped
        // entry's link.
        Intent market = AppHost.started(home);
        assertEquals(MarketActivity.class.getName(), market.getComponent().getClassName());
        Activity list = AppHost.open(market);
        RecyclerView apps = list.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Notes"), AppHost.texts(apps));
        apps.getChildAt(0).performClick();
        assertEquals("https://apps.example/notes", AppHost.started(list).getDataString());
    }

    @Test
    public void bannersShowAndOpenTheStoreOrTheLink() throws Exception {
        MainActivity home = home();
        ImageView bottom = home.findViewById(R.id.banner_bottom);
        // All three banner images load from the backend before any checks run.
        assertTrue(AppHost.await(() -> home.firstBannerImage.getDrawable() instanceof BitmapDrawable
                && home.secondBannerImage.getDrawable() instanceof BitmapDrawable
                && bottom.getDrawable() instanceof BitmapDrawable));
        // With the store flag off, the bottom banner opens its link in a custom tab, whose intent
        // carries a session extra.
        bottom.performClick();
        Intent tab = AppHost.started(home);
        assertEquals(backend.baseUrl() + "privacy.html", tab.getDataString());
        assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));

        // With the store flag on, both top banners open the store page of playStorePackage
        // instead.
        ConnectivityHelper.openPlayStore = "y";
        ConnectivityHelper.playStorePackage = "com.example.app";
        home.firstBannerImage.performClick();
        assertEquals("market://details?id=com.example.app", AppHost.started(home).getDataString());
        home.secondBannerImage.performClick();
        assertEquals("market://details?id=com.example.app", AppHost.started(home).getDataString());

        // With top banners off, a newly built screen hides both.
        ConnectivityHelper.showTopBanners = "n";
        MainActivity plain = home();
        assertEquals(View.GONE, plain.firstBannerImage.getVisibility());
        assertEquals(View.GONE, plain.secondBannerImage.getVisibility());
    }

    @Test
    public void backWithTheDrawerClosedAsksBeforeLeaving() throws Exception {
        MainActivity home = home();
        // With the drawer closed, back opens the exit prompt. No closes only the prompt and leaves
        // home running; Yes finishes the prompt too.
        home.onBackPressed();
        Intent ask = AppHost.started(home);
        assertEquals(ExitDialogActivity.class.getName(), ask.getComponent().getClassName());
        Activity no = AppHost.open(ask);
        no.findViewById(R.id.btn_no).performClick();
        assertTrue(no.isFinishing());
        assertFalse(home.isFinishing());
        Activity yes = AppHost.open(ask);
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(yes.isFinishing());
    }

    @Test
    public void nightModeDarkensHomeDrawerAndDialogs() throws Exception {
        // Night mode is read from preferences, so it is set before the screen is built. The
        // toolbar, drawer, grid cells and dialogs then use the dark colours.
        PreferenceStore.putBoolean("NIGHTMODE", true);
        MainActivity home = homeWithGrid();
        assertEquals(color(R.color.darktoolbartoolbartext), home.toolbarTitle.getCurrentTextColor());
        assertEquals(color(R.color.darkbg), background(home.drawerLinearLayout));
        assertEquals(color(R.color.darktext), background(home.dividerViewTwo));
        TextView cell = home.categoryRecyclerView.getChildAt(0).findViewById(R.id.item_name);
        assertEquals(color(R.color.darktext), cell.getCurrentTextColor());
        home.aboutUsLayout.performClick();
        assertEquals(color(R.color.darkbg), background(shownDialog().findViewById(R.id.linearlayout)));
    }

    @Test
    public void firstRunStoresTheDefaultSearchEngineOnlyWhenAbsent() throws Exception {
        // The first launch stores the default engine; a later launch keeps whatever engine is
        // already stored instead of overwriting it.
        home();
        assertEquals("Google", PreferenceStore.getObject("DEFAULTBROWSURL").getName());
        PreferenceStore.putObject("DEFAULTBROWSURL", new DefaultBrowserModel(0, "Bing", "https://www.bing.com/search?q="));
        home();
        assertEquals("Bing", PreferenceStore.getObject("DEFAULTBROWSURL").getName());
    }

    @Test
    public void resumeChecksForUpdatesAndChecksAgainWhenTheUpdateIsRefused() throws Exception {
        // Counts update checks and keeps the request code of the last update flow. The first check
        // reports no update, and every later one reports an update.
        int[] checks = {0}, flows = {0};
        AppUpdateManager store = new AppUpdateManager(app) {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                checks[0]++;
                return new Task<>(new AppUpdateInfo(checks[0] == 1
                        ? UpdateAvailability.UPDATE_NOT_AVAILABLE : UpdateAvailability.UPDATE_AVAILABLE));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int request) {
                flows[0] = request;
                return true;
            }
        };
        // Routes the activity's update manager to the stub above.
        AppUpdateComponentHolder.component = new AppUpdateComponent(new AppUpdateModule(app, 0) {
            @Override
            public AppUpdateManager provideAppUpdateManager() {
                return store;
            }
        });
        MainActivity home = home();
        // Resume checks once, and with no update available no flow starts.
        assertEquals(1, checks[0]);
        assertEquals(0, flows[0]);
        // An OK result for request 5000 triggers nothing. A cancelled one checks again, finds an
        // update and starts the flow with request 5000.
        home.onActivityResult(5000, Activity.RESULT_OK, null);
        assertEquals(1, checks[0]);
        home.onActivityResult(5000, Activity.RESULT_CANCELED, null);
        AppHost.advance(10);
        assertEquals(2, checks[0]);
        assertEquals(5000, flows[0]);
    }

    @Test
    public void topAdSlotHoldsABannerOnlyOnline() throws Exception {
        // Online, the top slot holds one view reading "Ad"; offline at launch, the slot is hidden.
        assertEquals(Arrays.asList("Ad"), AppHost.texts(home().topLayout));
        connect(false);
        assertEquals(View.GONE, home().topLayout.getVisibility());
    }

    @Test
    public void categoryMatchingIsExactAndALongPressIsNoTap() throws Exception {
        MainActivity home = homeWithGrid();
        // Name matching is case-sensitive: "Music" exists, but "music" does not.
        assertTrue(home.isCategoryExists(new DBSocialMediaModel(0, "", "Music", "", 0, 0, 0)));
        assertFalse(home.isCategoryExists(new DBSocialMediaModel(0, "", "music", "", 0, 0, 0)));
        AppHost.advance(3000);
        // A one-second hold is taken as a long press and starts no ad.
        press(home.categoryRecyclerView, 0, 1000);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }
}
