/*
 * Helpers shared by the screen tests and the walkthrough. They start the local backend and point
 * the app at it, drive the main looper, follow started activities and their results, and collect
 * visible text. await works on wall-clock time, idling and sleeping so background threads can
 * finish. advance moves the looper's own clock so that delayed posts run without real waiting.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.utils.ConnectivityHelper;
import backend.BackendServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The host's part of a run: the backend stand-in on this machine and the main looper of the app. */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the backend stand-in on a free loopback port with the sample data and points the app at it. */
    public static BackendServer startBackend() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl gives the real address only after
        // start, so setBaseUrl must come after it.
        BackendServer server = new BackendServer(0, Paths.get("stubs/backend/data"));
        server.start();
        ConnectivityHelper.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Runs the main looper, sleeping between turns, until the condition holds or 10 s pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            // idle runs only messages already due; the 20 ms sleep gives background threads such
            // as network calls time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets the app's delayed messages (splash waits, 10 ms posts) run. */
    public static void advance(long millis) {
        // Moves the looper clock forward and runs everything due in that span, so a 3000 ms delay
        // passes at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that `from` started last, or null. */
    public static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives the next one or null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Creates, starts and resumes the screen an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name; the cast is unchecked, so a wrong T
        // fails only where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that `caller` started for a result. */
    public static <T extends Activity> T openForResult(Activity caller) throws ClassNotFoundException {
        // Peeking leaves the request queued so that returnResult can still take it.
        return open(shadowOf(caller).peekNextStartedActivityForResult().intent);
    }

    /** Hands a finished screen's answer back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        // This call removes the request; the result code and intent come from the finished
        // screen's shadow.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The words a screen shows: the text of every visible TextView under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Anything not VISIBLE, including INVISIBLE, drops its whole subtree; empty texts are
        // skipped below.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first, so a parent's own text comes before its children's, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
