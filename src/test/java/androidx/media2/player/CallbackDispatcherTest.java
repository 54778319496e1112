/*
 * Robolectric tests for CallbackDispatcher, which takes a different role for each constructor
 * argument. It can act as a playlist notifier, a CCT upload function, event-store clean-up and
 * scheduling sections, cursor readers, a native-component handler, crash-report continuations,
 * Volley listeners or a native-ad click handler. Each test builds it around one target, calls the
 * interface method it is cast to, and checks the target's state. A loopback HttpServer started for
 * each test serves gzip JSON on /ok, a 302 to /ok on /moved and a plain body on /api, and answers
 * 404 on any other path.
 */
package androidx.media2.player;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;

import androidx.media2.common.SessionPlayer;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.StaticNativeAd;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import adcallback.AdLoadCallback;
import aderror.AdLoadError;
import api.ApiRequest;
import cct.CctBackend;
import crashlytics.ReportWithSessionId;
import crashlytics.ReportingCoordinator;
import host.AppHost;
import metrics.LogEventDropped;
import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;
import persistence.EventStore;
import persistence.SQLiteEventStore;
import reportstore.ReportPersistence;
import retries.Retries;
import runtime.TransportContext;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;
import synchronization.SynchronizationGuard;
import tasks.Continuation;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final String host = InetAddress.getLoopbackAddress().getHostAddress();
    private HttpServer server;
    private String base;
    /**
     * Summary of the last request /ok received: method, Content-Encoding, Content-Type, API key
     * header and the ungzipped body. It is volatile because the server thread writes it and the
     * test thread reads it.
     */
    private volatile String seen;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS choose a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://" + host + ":" + server.getAddress().getPort();
        server.createContext("/ok", ex -> {
            seen = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Encoding") + " "
                    + ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + ex.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
                    + new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), UTF_8);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(body)) {
                gzip.write("{\"nextRequestWaitMillis\":42}".getBytes(UTF_8));
            }
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
            reply(ex, 200, body.toByteArray());
        });
        server.createContext("/moved", ex -> {
            ex.getResponseHeaders().set("Location", base + "/ok");
            reply(ex, 302, null);
        });
        server.createContext("/api", ex -> reply(ex, 200, "ad".getBytes(UTF_8)));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        // Consumes any unread request body before replying. A null body sends length -1, which
        // HttpExchange treats as no body, as the 302 reply needs.
        ex.getRequestBody().readAllBytes();
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static CctBackend.HttpResponse upload(String url, Object body) throws IOException {
        // Each upload gets its own dispatcher and backend, so nothing is shared. The request's API
        // key is "key", which /ok reports back in seen.
        Retries.Function send = new CallbackDispatcher(new CctBackend(5000));
        return (CctBackend.HttpResponse) send.executeRequest(new CctBackend.HttpRequest(new URL(url), body, "key"));
    }

    @Test
    public void tellsCallbackPlaylistChanged() {
        MediaPlayer player = new MediaPlayer();
        Object[] told = {0, 0, 0};
        MediaPlayer.SessionPlayerCallbackNotifier notifier =
                new CallbackDispatcher(new MediaPlayer.PlaylistChangedEvent(player));
        notifier.callCallback(new SessionPlayer.PlayerCallback() {
            @Override
            public void onPlaylistChanged(SessionPlayer p, List<?> list, Object metadata) {
                told[0] = p;
                told[1] = list;
                told[2] = metadata;
            }
        });
        // The event carries only the player, so the playlist and metadata arrive as null.
        assertArrayEquals(new Object[] {player, null, null}, told);
    }

    @Test
    public void cctUploadPostsGzipJson() throws IOException {
        CctBackend.HttpResponse response = upload(base + "/ok", Map.of("event", "play"));
        // The map is sent as gzip-compressed JSON {"event":"play"} by POST, with the API key
        // header set.
        assertEquals("POST gzip application/json key {\"event\":\"play\"}", seen);
        assertEquals(200, response.code);
        // 42 is read from nextRequestWaitMillis in the gzip-encoded response body.
        assertEquals(42L, response.nextRequestMillis);
        assertNull(response.redirectUrl);
    }

    @Test
    public void cctUploadOtherResults() throws IOException {
        CctBackend.HttpResponse moved = upload(base + "/moved", Map.of());
        assertEquals(302, moved.code);
        // The redirect is reported, not followed: Location becomes redirectUrl and /ok is never
        // hit, so seen stays null.
        assertEquals(new URL(base + "/ok"), moved.redirectUrl);
        assertNull(seen);
        assertEquals(404, upload(base + "/missing", Map.of()).code);
        // Binding a socket and then closing it gives a port with nothing listening, so the
        // connection fails, which the upload reports as code 500.
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        assertEquals(500, upload("http://" + host + ":" + closed, Map.of()).code);
        // Using the test instance itself as the body yields 400, not a network error.
        assertEquals(400, upload(base + "/ok", this).code);
    }

    @Test
    public void cleansEventStoreThenSchedulesActiveContexts() {
        SQLiteEventStore store = new SQLiteEventStore();
        long now = System.currentTimeMillis(), day = 86_400_000L;
        TransportContext cct = new TransportContext("cct");
        // The cct context holds one event 8 days old and one current one; the idle context holds
        // one event 9 days old.
        store.events.put(cct, new ArrayList<>(List.of(now - 8 * day, now)));
        store.events.put(new TransportContext("idle"), new ArrayList<>(List.of(now - 9 * day)));
        SynchronizationGuard.CriticalSection<?> cleanUp = new CallbackDispatcher((EventStore) store);
        // Clean-up deletes the two old events (8 and 9 days) and returns that count, leaving cct
        // with only the current event.
        assertEquals(2, cleanUp.execute());
        assertEquals(List.of(now), store.events.get(cct));

        // Scheduling runs after clean-up, and exactly one alarm is set: only cct still holds
        // events.
        new CallbackDispatcher(new WorkInitializer(store, new WorkScheduler(app))).execute();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent upload = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("cct", upload.getStringExtra("backendName"));
        // The alarm's intent names the backend and starts at attempt 1.
        assertEquals(1, upload.getIntExtra("attemptNumber", 0));
    }

    @Test
    public void readsDroppedCountAndMetadataCursors() {
        SQLiteEventStore store = new SQLiteEventStore();
        MatrixCursor drops = new MatrixCursor(new String[] {"count", "source"});
        // Two of the three rows are for CCT, and counts are summed per source: 2 + 3 = 5.
        drops.addRow(new Object[] {2, "CCT"});
        drops.addRow(new Object[] {3, "CCT"});
        drops.addRow(new Object[] {1, "FLG"});
        SQLiteEventStore.Function recordDrops = new CallbackDispatcher(store);
        // Returns null; the totals land in the store's droppedCounts under MESSAGE_TOO_OLD.
        assertNull(recordDrops.executeRequest(drops));
        assertEquals(Map.of(LogEventDropped.Reason.MESSAGE_TOO_OLD, 5L), store.droppedCounts.get("CCT"));
        assertEquals(Map.of(LogEventDropped.Reason.MESSAGE_TOO_OLD, 1L), store.droppedCounts.get("FLG"));

        Map<Long, Set<SQLiteEventStore.MetadataEntry>> byEvent = new HashMap<>();
        MatrixCursor rows = new MatrixCursor(new String[] {"event_id", "key", "value"});
        rows.addRow(new Object[] {1L, "a", "x"});
        rows.addRow(new Object[] {2L, "b", "y"});
        rows.addRow(new Object[] {1L, "c", "z"});
        // Rows are grouped by event_id into sets of key/value entries. Event 1 gets both of its
        // rows even though they are not next to each other.
        new CallbackDispatcher(byEvent).executeRequest(rows);
        Map<Long, Set<String>> shown = new HashMap<>();
        byEvent.forEach((id, set) -> shown.put(id, set.stream().map(e -> e.key + "=" + e.value)
                .collect(Collectors.toSet())));
        assertEquals(Map.of(1L, Set.of("a=x", "c=z"), 2L, Set.of("b=y")), shown);
    }

    @Test
    public void nativeComponentBecomesAvailable() {
        NativeComponentProxy proxy = new NativeComponentProxy();
        NativeComponent component = new NativeComponent() {
        };
        // The handler publishes the provider it receives as the proxy's available provider, so the
        // same component comes back.
        new CallbackDispatcher(proxy).handle(() -> component);
        assertSame(component, proxy.availableProvider.get());
    }

    @Test
    public void crashReportEnqueueResultAndLatch() throws IOException {
        File[] dirs = {tmp.newFolder("reports"), tmp.newFolder("priority"), tmp.newFolder("native")};
        for (File dir : dirs) {
            // Each of the three report folders holds one file for session s1 and one for s2.
            new File(dir, "s1_report").createNewFile();
            new File(dir, "s2_report").createNewFile();
        }
        Continuation onEnqueued = new CallbackDispatcher(
                new ReportingCoordinator(new ReportPersistence(dirs[0], dirs[1], dirs[2])));
        // A failed enqueue task returns false and deletes nothing.
        assertEquals(false, onEnqueued.onEnqueueResult(new Task(null, new IOException("offline"))));
        for (File dir : dirs) {
            assertEquals(2, dir.list().length);
        }
        // A successful task for s1 returns true and removes s1's file from all three folders,
        // leaving s2's.
        assertEquals(true, onEnqueued.onEnqueueResult(new Task(new ReportWithSessionId("s1"), null)));
        for (File dir : dirs) {
            assertArrayEquals(new String[] {"s2_report"}, dir.list());
        }

        CountDownLatch latch = new CountDownLatch(1);
        // Around a latch, the continuation counts it down and returns null even when the task
        // failed.
        assertNull(new CallbackDispatcher(latch).onEnqueueResult(new Task(null, new IOException())));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void apiResponseDeliveredOrEmptyError() throws Exception {
        List<String> got = new ArrayList<>();
        ApiRequest.ResultListener listener = new ApiRequest.ResultListener() {
            @Override
            public void onSuccess(byte[] body, NetworkResponse response) {
                got.add(new String(body, UTF_8) + " " + response.statusCode);
            }

            @Override
            public void onError(VolleyError error, NetworkResponse response) {
                got.add(error.getMessage() + " " + response.statusCode + " " + response.data.length);
            }
        };
        RequestQueue queue = Volley.newRequestQueue(app);
        queue.add(new ApiRequest(Request.Method.GET, base + "/api", Request.Priority.HIGH, listener).priorityRequest);
        // The request completes asynchronously, so the test waits until the listener has recorded
        // a result before stopping the queue.
        assertTrue(AppHost.await(() -> !got.isEmpty()));
        queue.stop();
        assertEquals(List.of("ad 200"), got);

        Response.Listener<byte[]> unparsed = new CallbackDispatcher(
                new ApiRequest(Request.Method.GET, base + "/api", Request.Priority.HIGH, listener));
        // Called directly, with no network response attached, the listener reports "Empty network
        // response" with status 200 and empty data instead of the body.
        unparsed.onResponse("ad".getBytes(UTF_8));
        assertEquals(List.of("ad 200", "Empty network response 200 0"), got);
    }

    @Test
    public void adLoadErrorReports404() {
        AdLoadError[] got = new AdLoadError[1];
        Response.ErrorListener onError = new CallbackDispatcher((AdLoadCallback) (error, e) -> got[0] = error);
        // Any Volley error reaches the callback as an AdLoadError carrying the error's message,
        // code 404 and the network-error flag set.
        onError.onErrorResponse(new VolleyError("no fill"));
        assertEquals("no fill 404 true", got[0].message + " " + got[0].code + " " + got[0].networkError);
    }

    @Test
    public void nativeAdClickUrlWrappedOnceThenHandled() {
        List<View> handled = new ArrayList<>();
        StaticNativeAd ad = new StaticNativeAd() {
            @Override
            public void handleClick(View view) {
                handled.add(view);
            }
        };
        ad.setClickDestinationUrl("https://shop.test/p?id=1&x=y");
        ClickInterface click = new CallbackDispatcher(ad);
        View view = new View(app);
        // The first click wraps the destination in a percent-encoded browser-scheme URL. The
        // second click finds it already wrapped and leaves it, so the URL is wrapped only once.
        click.handleClick(view);
        click.handleClick(view);
        assertEquals("mopubnativebrowser://navigate?url=https%3A%2F%2Fshop.test%2Fp%3Fid%3D1%26x%3Dy",
                ad.getClickDestinationUrl());
        ad.setClickDestinationUrl(null);
        // A null destination stays null, and handleClick is still forwarded on every click, three
        // times in all.
        click.handleClick(view);
        assertNull(ad.getClickDestinationUrl());
        assertEquals(List.of(view, view, view), handled);
    }
}
