/*
 * Tests SplashActivity against a BackendServer that serves a per-test copy of the sample config
 * and app list, with ConnectivityHelper's statics reset first. The splash fetches the config and
 * stores its values in ConnectivityHelper and PreferenceStore. After delayed steps and its ad
 * chain it starts exactly one next screen: PermissionActivity by default, MainActivity when
 * isActivitySkip is "y", and AppListActivity once storage is granted. Empty or failed replies move
 * on after one request, and unreadable ones are asked for 4 times in all. Every ad priority and a
 * dismissed ad each end in a single next screen.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;

import app.callbacks.SplashInterstitialCallback;
import app.callbacks.SplashMopubInterstitialListener;
import app.utils.ConnectivityHelper;
import backend.BackendServer;
import com.mopub.mobileads.MoPubInterstitial;
import host.AppHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private BackendServer backend;
    /**
     * The folder the backend serves from. Tests rewrite its files to change what the splash
     * receives.
     */
    private Path data;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ConnectivityHelper.moreAppLink = null;
        ConnectivityHelper.moreAppsList = new ArrayList<>();
        ConnectivityHelper.isActivitySkip = "n";
        // A data folder of the test's own, starting from the sample config.
        data = tmp.getRoot().toPath();
        Files.copy(Paths.get("stubs/backend/data/config.json"), data.resolve("config.json"));
        Files.copy(Paths.get("stubs/backend/data/more_apps.json"), data.resolve("more_apps.json"));
        // The app is pointed at whatever address baseUrl() reports, so the tests never depend on a
        // fixed port.
        backend = new BackendServer(0, data);
        backend.start();
        ConnectivityHelper.setBaseUrl(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    // Runs the splash's delayed steps until it starts the next screen; that screen's class.
    private static Class<?> next(Activity splash) throws Exception {
        // At most 8 rounds. Each round waits until the main looper has a delayed task or a screen
        // has started, then moves the clock on by 3000. The wait lets replies arrive before time
        // moves.
        for (int i = 0; i < 8 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppHost.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0
                    || shadowOf(splash).peekNextStartedActivity() != null);
            AppHost.advance(3000);
        }
        Class<?> next = Class.forName(AppHost.started(splash).getComponent().getClassName());
        // Another 10000 of clock time with no second start shows that the splash starts only one
        // screen and finishes.
        AppHost.advance(10_000);
        assertNull(AppHost.started(splash));
        assertTrue(splash.isFinishing());
        return next;
    }

    private int asked(String path) {
        // Counts the logged requests equal to the path, e.g. 1 for a config fetched once.
        return (int) backend.requests.stream().filter(path::equals).count();
    }

    @Test
    public void launchStoresConfigThenMovesOn() throws Exception {
        PreferenceStore.putString("ORDERBYINDROPDOWN", "Name");
        SplashActivity splash = splash();
        // Waiting on the app list shows that the config reply was handled before the stored values
        // are checked.
        assertTrue(AppHost.await(() -> ConnectivityHelper.moreAppsList.size() > 0));
        assertEquals("Sample Links", ConnectivityHelper.appTitle);
        assertEquals("test-unit-mopub-interstitial-splash", ConnectivityHelper.mopub_Interstitial_splash);
        assertEquals(backend.baseUrl() + "more_apps", ConnectivityHelper.moreAppLink);
        // ORDERBYONHOME is set during launch, while the "Name" preset for ORDERBYINDROPDOWN must
        // stay unchanged.
        assertEquals("Priority", PreferenceStore.getString("ORDERBYONHOME"));
        assertEquals("Name", PreferenceStore.getString("ORDERBYINDROPDOWN"));
        // Nothing starts before the delayed steps run.
        assertNull(AppHost.started(splash));
        assertEquals(PermissionActivity.class, next(splash));
        assertEquals(1, asked("/config"));
    }

    @Test
    public void configIsReadBelowApi26Too() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK 25 so the pre-API-26 read path runs. The finally block restores the real
        // value because the static field outlives this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            ConnectivityHelper.appTitle = null;
            assertEquals(PermissionActivity.class, next(splash()));
            assertEquals("Sample Links", ConnectivityHelper.appTitle);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void nextScreenByConfigAndPermission() throws Exception {
        String config = new String(Files.readAllBytes(data.resolve("config.json")));
        // Flipping only isActivitySkip to "y" sends the splash straight to MainActivity. Restoring
        // the file and granting storage then gives AppListActivity instead of PermissionActivity.
        Files.write(data.resolve("config.json"), config.replace("\"isActivitySkip\": \"n\"",
                "\"isActivitySkip\": \"y\"").getBytes());
        assertEquals(MainActivity.class, next(splash()));
        Files.write(data.resolve("config.json"), config.getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        assertEquals(AppListActivity.class, next(splash()));
    }

    @Test
    public void emptyOrFailedConfigMovesOn() throws Exception {
        // An empty file gives an empty reply. Each path must lead to exactly one request before
        // moving on.
        Files.write(data.resolve("privacy.html"), new byte[0]);
        for (String path : new String[]{"privacy.html", "home"}) {
            ConnectivityHelper.splashDataUrl = backend.baseUrl() + path;
            SplashActivity splash = splash();
            AppHost.await(() -> asked("/" + path) > 0);
            AppHost.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
            // Advancing by 2900 after the first delayed task is scheduled must not start a screen
            // yet.
            AppHost.advance(2900);
            assertNull(shadowOf(splash).peekNextStartedActivity());
            assertEquals(PermissionActivity.class, next(splash));
            assertEquals(1, asked("/" + path));
        }
    }

    @Test
    public void unreadableConfigIsAskedAgainThenMovesOn() throws Exception {
        // A missing key, and a "data" field that is no Base64 (the decoder gives "").
        Files.write(data.resolve("config.json"), "[{\"mopub_Interstitial\": \"a\"}]".getBytes());
        // The reply is a JSON string that is not valid Base64.
        Files.write(data.resolve("slider.json"), "\"%%not base64\"".getBytes());
        for (String path : new String[]{"config", "slider"}) {
            ConnectivityHelper.splashDataUrl = backend.baseUrl() + path;
            assertEquals(PermissionActivity.class, next(splash()));
            // 4 requests for each path: the unreadable reply is asked for again before the splash
            // moves on.
            assertEquals(4, asked("/" + path));
        }
    }

    @Test
    public void everySplashAdPriorityEndsInOneNextScreen() throws Exception {
        String config = new String(Files.readAllBytes(data.resolve("config.json")));
        // Each priority, 1 to 5 and then 0, is written into the config in turn. Every one must
        // still end in PermissionActivity and be stored as given.
        for (String priority : new String[]{"1", "2", "3", "4", "5", "0"}) {
            Files.write(data.resolve("config.json"), config.replace("\"spalsh_interstitial_priority\": \"1\"",
                    "\"spalsh_interstitial_priority\": \"" + priority + "\"").getBytes());
            // The priority string labels the assertion, so a failure names the priority that
            // broke.
            assertEquals(priority, PermissionActivity.class, next(splash()));
            assertEquals(priority, ConnectivityHelper.spalsh_interstitial_priority);
        }
    }

    @Test
    public void dismissedSplashAdMovesOnOnce() throws Exception {
        SplashActivity splash = splash();
        // Dismissing the MoPub interstitial must start the next screen right away.
        splash.mopubInterstitial = new MoPubInterstitial(splash, "unit");
        new SplashMopubInterstitialListener(splash, "showMopub").onInterstitialDismissed(splash.mopubInterstitial);
        assertNotNull(shadowOf(splash).peekNextStartedActivity());
        // The config still arrives and its ad chain ends in goToNextScreen, which acts no more.
        AppHost.await(() -> ConnectivityHelper.moreAppsList.size() > 0);
        assertEquals(PermissionActivity.class, next(splash));
        // A second splash checks the dismiss path of the other interstitial callback in the same
        // way.
        SplashActivity other = splash();
        new SplashInterstitialCallback(other, "splashActivity").onAdDismissedFullScreenContent();
        assertNotNull(shadowOf(other).peekNextStartedActivity());
    }
}
