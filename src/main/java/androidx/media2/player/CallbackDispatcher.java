/*
 * Routes callbacks from the media player, event stores, crash report coordinator, transport
 * backend, deferred native component, ad clicks and Volley responses to the object passed to the
 * constructor. Each interface method either casts target directly or switches on type, and a
 * switch's default branch serves whatever type is left for that method. executeRequest carries the
 * transport backend's gzip JSON POST and the two cursor readers that record dropped events or
 * group metadata by event id. onResponse parses server JSON into category or slider lists, stores
 * them and binds them to RecyclerViews, or completes a byte request.
 */
package androidx.media2.player;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer.SessionPlayerCallbackNotifier;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torlaro.pikashowfreecricketvtricks.Activities.AppServicesActivity;
import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;
import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.Models.ShowHideSocialMediaModel;
import com.torlaro.pikashowfreecricketvtricks.Models.SliderData;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.StaticNativeAd;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.SliderAdapter;
import adapters.CategoryAdapter;
import adcallback.AdLoadCallback;
import aderror.AdLoadError;
import api.ApiRequest;
import api.PriorityRequest;
import applog.Logger;
import cct.CctBackend;
import cctmodel.LogResponse;
import cctmodel.ParsedLogResponse;
import app.crypto.Decryptor;
import app.utils.ConnectivityHelper;
import utils.PreferenceStore;
import crashlytics.ReportWithSessionId;
import crashlytics.ReportingCoordinator;
import encoders.EncodingException;
import inject.Deferred;
import inject.Provider;
import jsonencoding.JsonDataEncoder;
import logging.Logging;
import metrics.LogEventDropped;
import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;
import persistence.EventStore;
import persistence.SQLiteEventStore;
import reportstore.ReportPersistence;
import reportstore.SessionFileFilter;
import retries.Retries;
import runtime.TransportContext;
import scheduling.ParseErrorNotifier;
import scheduling.WorkInitializer;
import synchronization.SynchronizationGuard;
import tasks.Continuation;
import tasks.Task;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One class serves many callback interfaces; the constructor overload fixes type, and each
 * interface method casts target by that type. Calling a method the type does not match throws
 * ClassCastException: callCallback needs 0, execute needs 2 or 3, onResponse needs 10, 13 or 14, and so on.
 */
public final class CallbackDispatcher implements SessionPlayerCallbackNotifier, SynchronizationGuard.CriticalSection,
        SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation, Response.Listener,
        Response.ErrorListener, ClickInterface, Retries.Function {
    // Selects which of the wrapped callbacks this instance performs.
    public final int type;
    /**
     * Stored as Object and cast inside each method, so its runtime class must match what that
     * method expects for the current type.
     */
    public final Object target;

    public CallbackDispatcher(CctBackend target) {
        type = 1;
        this.target = target;
    }

    public CallbackDispatcher(MediaPlayer.PlaylistChangedEvent target) {
        type = 0;
        this.target = target;
    }

    public CallbackDispatcher(AppServicesActivity target) {
        type = 13;
        this.target = target;
    }

    public CallbackDispatcher(MainActivity target) {
        type = 14;
        this.target = target;
    }

    public CallbackDispatcher(StaticNativeAd target) {
        type = 12;
        this.target = target;
    }

    public CallbackDispatcher(ApiRequest target) {
        type = 10;
        this.target = target;
    }

    public CallbackDispatcher(NativeComponentProxy target) {
        type = 7;
        this.target = target;
    }

    public CallbackDispatcher(WorkInitializer target) {
        type = 3;
        this.target = target;
    }

    public CallbackDispatcher(EventStore target) {
        type = 2;
        this.target = target;
    }

    public CallbackDispatcher(SQLiteEventStore target) {
        type = 5;
        this.target = target;
    }

    public CallbackDispatcher(ReportingCoordinator target) {
        type = 8;
        this.target = target;
    }

    /**
     * Filled by the default branch of executeRequest, which groups metadata entries into a set per
     * event id.
     */
    public CallbackDispatcher(Map target) {
        type = 6;
        this.target = target;
    }

    /**
     * Counted down once by the default branch of onEnqueueResult, whatever the task's outcome.
     */
    public CallbackDispatcher(CountDownLatch target) {
        type = 9;
        this.target = target;
    }

    public CallbackDispatcher(AdLoadCallback target) {
        type = 11;
        this.target = target;
    }

    @Override
    public void callCallback(SessionPlayer.PlayerCallback callback) {
        // Only the event's player is forwarded; the playlist and its metadata are passed as null.
        callback.onPlaylistChanged(((MediaPlayer.PlaylistChangedEvent) this.target).player, null, null);
    }

    @Override
    public Object onEnqueueResult(Task task) {
        // Type 8 handles a crash report enqueue result; every other type treats target as a latch
        // and returns null.
        switch (this.type) {
            case 8: {
                ReportingCoordinator coordinator = (ReportingCoordinator) this.target;
                boolean enqueued = false;
                if (task.isSuccessful()) {
                    ReportWithSessionId report = (ReportWithSessionId) task.getResult();
                    String message = "Crashlytics report successfully enqueued to DataTransport: "
                            + report.getSessionId();
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    ReportPersistence persistence = coordinator.reportPersistence;
                    String sessionId = report.getSessionId();
                    // One filter by session id is applied to the regular, priority and native
                    // report directories, and each match is deleted; the delete results are not
                    // checked.
                    SessionFileFilter filter = new SessionFileFilter(sessionId);
                    for (File file : ReportPersistence.combineLists(
                            ReportPersistence.getFilesInDirectory(persistence.reportsDirectory, filter),
                            ReportPersistence.getFilesInDirectory(persistence.priorityReportsDirectory, filter),
                            ReportPersistence.getFilesInDirectory(persistence.nativeReportsDirectory, filter))) {
                        file.delete();
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                }
                // Returns Boolean true only when the task succeeded; on failure the task's
                // exception is logged and false is returned.
                return enqueued;
            }
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AdLoadCallback callback = (AdLoadCallback) this.target;
        // The load error always uses code 404 and the Volley message, whatever the error's actual
        // cause.
        AdLoadError loadError = new AdLoadError(error.getLocalizedMessage(), 404, true);
        // A null callback makes the failure silent, though the error object is still built.
        if (callback != null) {
            callback.onFailure(loadError, new Exception(error.getLocalizedMessage()));
        }
    }

    @Override
    public Object executeRequest(Object obj) {
        // Any throwable, checked IO exceptions included, is rethrown unchanged through sneakyThrow
        // instead of being wrapped.
        try {
            switch (this.type) {
                case 1: {
                    CctBackend backend = (CctBackend) this.target;
                    CctBackend.HttpRequest request = (CctBackend.HttpRequest) obj;
                    Logging.debug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30 seconds, while the read timeout comes from
                    // the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed; a 301, 302 or 307 comes back as a response
                    // carrying its Location URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        // The API key header is set only when the request carries a non-null key.
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is JSON encoded into a gzip stream over the connection; leaving the
                    // try closes both streams before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((JsonDataEncoder) backend.dataEncoder).encode(request.requestBody, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        // A connection failure while opening the output stream or writing the body
                        // is reported as a synthetic 500 with no redirect and zero wait.
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Encoding failures and any other IO failure while writing map to a
                        // synthetic 400, also with no redirect and zero wait.
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Logging.info("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.info("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.info("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Example: a 404 returns (404, null, 0); a 200 parses the body for its
                    // next-request wait; a 302 skips this block and returns with the Location
                    // header.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The body is gunzipped only when the response's Content-Encoding header
                        // equals gzip exactly; otherwise it is read as is.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only nextRequestWaitMillis is kept from the parsed log response;
                            // nothing else in the body is used.
                            long nextRequestWaitMillis = ((ParsedLogResponse) LogResponse.fromJson(
                                    new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                            return new CctBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    return new CctBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                case 5: {
                    SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
                    Cursor cursor = (Cursor) obj;
                    // Each row gives a dropped count in column 0 and a log source in column 1,
                    // recorded with reason MESSAGE_TOO_OLD.
                    while (cursor.moveToNext()) {
                        int droppedCount = cursor.getInt(0);
                        String logSource = cursor.getString(1);
                        eventStore.recordLogEventDropped(droppedCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
                    }
                    return null;
                }
                default: {
                    Map metadataByEvent = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    // Rows hold event id, key and value; entries for the same id go into one set
                    // created on first sight, e.g. rows (7,a,1) and (7,b,2) give 7 mapped to a set
                    // of both entries.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) metadataByEvent.get(eventId);
                        if (set == null) {
                            set = new HashSet();
                            metadataByEvent.put(eventId, set);
                        }
                        set.add(new SQLiteEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Hands the resolved native component to the proxy once the deferred provider becomes
        // available.
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableProvider.set((NativeComponent) provider.get());
    }

    @Override
    public void handleClick(View view) {
        StaticNativeAd staticNativeAd = (StaticNativeAd) this.target;
        Logger.d("BaseWrapContentDesignMopub", "Mopub Handle click");
        String clickDestinationUrl = staticNativeAd.getClickDestinationUrl();
        // A null destination skips the rewrite, but the click is still passed on below.
        if (clickDestinationUrl != null) {
            // The prefix check keeps an already rewritten URL from being wrapped a second time.
            if (clickDestinationUrl.startsWith("mopubnativebrowser://navigate?url=")) {
                Logger.d("BaseWrapContentDesignMopub", "Already added Mopub Native scheme prefix");
            } else {
                try {
                    // Example: a destination of a/b?c becomes the native-browser prefix followed
                    // by a%2Fb%3Fc, its UTF-8 URL-encoded form.
                    String redirectUrl = "mopubnativebrowser://navigate?url=" + URLEncoder.encode(clickDestinationUrl, "UTF-8");
                    Logger.d("BaseWrapContentDesignMopub", redirectUrl);
                    staticNativeAd.setClickDestinationUrl(redirectUrl);
                    Logger.d("BaseWrapContentDesignMopub", "Opened outside the app");
                } catch (UnsupportedEncodingException e) {
                    // On encoding failure the original destination stays in place and the click is
                    // still handled.
                    Logger.e("BaseWrapContentDesignMopub", "Encoding failed", e);
                }
            }
        }
        staticNativeAd.handleClick(view);
    }

    @Override
    public Object execute() {
        // Type 2 runs the store cleanup and returns its result; every other type schedules each
        // active transport context with the value 1 and returns null.
        switch (this.type) {
            case 2:
                return ((EventStore) this.target).cleanUp();
            default: {
                WorkInitializer initializer = (WorkInitializer) this.target;
                for (TransportContext transportContext : initializer.eventStore.loadActiveContexts()) {
                    initializer.workScheduler.schedule(transportContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        int type = this.type;
        int index = 0;
        // Type 10 completes a byte request, type 13 loads sliders, and every other type is read as
        // the category list for MainActivity.
        if (type == 10) {
            ApiRequest apiRequest = (ApiRequest) this.target;
            byte[] response = (byte[]) obj;
            Logger.d("ApiRqst", "Network Request completed successfully");
            PriorityRequest priorityRequest = apiRequest.priorityRequest;
            NetworkResponse networkResponse = priorityRequest.networkResponse;
            // Without a stored network response the request is failed with an empty 200 response
            // instead of delivering the bytes.
            if (networkResponse == null) {
                apiRequest.deliverError(apiRequest, new VolleyError("Empty network response"),
                        new NetworkResponse(200, new byte[0], Collections.emptyMap(), false, 0L));
                return;
            } else {
                apiRequest.deliverSuccess(apiRequest, response, networkResponse);
                return;
            }
        } else if (type != 13) {
            MainActivity mainActivity = (MainActivity) this.target;
            String response = (String) obj;
            Log.e("RESPONSE", response);
            try {
                // The data field is decrypted first, and the result is parsed as an array of
                // categories.
                String data = new JSONObject(response).getString("data");
                    JSONArray categories = new JSONArray(Decryptor.decrypt(data));
                    Log.e("RESPONSE ARR", String.valueOf(categories));
                    while (index < categories.length()) {
                        JSONObject category = categories.getJSONObject(index);
                        String id = category.getString("id");
                        String categoryName = category.getString("category_name");
                        String categoryIcon = category.getString("category_icon");
                        ShowHideSocialMediaModel showHideSocialMediaModel = new ShowHideSocialMediaModel();
                        // Each parsed category starts with its visibility flag set to TRUE.
                        showHideSocialMediaModel.setSocialMediaModel(id, categoryName, categoryIcon, Boolean.TRUE);
                        // The list is static and is not cleared here, so each response appends its
                        // categories again.
                        MainActivity.showHideSocialMediaList.add(showHideSocialMediaModel);
                        // A category is inserted into the database only when isCategoryExists
                        // returns false for an equal model.
                        if (!mainActivity.isCategoryExists(new DBSocialMediaModel(1, id, categoryName, categoryIcon, 0, 0, 0))) {
                            mainActivity.databaseHelper.insert(new DBSocialMediaModel(1, id, categoryName, categoryIcon, 0, 0, 0));
                        }
                        index++;
                    }
                // With the Priority ordering preference the categories are reloaded from the
                // database before binding; otherwise the list already in the activity is bound.
                if (PreferenceStore.getString("ORDERBYONHOME").equalsIgnoreCase("Priority")) {
                    mainActivity.categories = mainActivity.databaseHelper.getAllCategories();
                }
                mainActivity.categoryRecyclerView.setAdapter(new CategoryAdapter(mainActivity, mainActivity.categories));
            } catch (JSONException e) {
                Log.e("tagg", "Json parsing error: " + e.getMessage());
                // Parse failures are reported through a notifier run on the UI thread.
                mainActivity.runOnUiThread(new ParseErrorNotifier(mainActivity, e));
            }
        } else {
            AppServicesActivity appServicesActivity = (AppServicesActivity) this.target;
            String response = (String) obj;
            int counter = AppServicesActivity.counter;
            // An empty response string is handled like a parse error: the load is marked failed.
            if (!response.equals("")) {
                try {
                    JSONArray sliders = new JSONObject(response).getJSONArray("data");
                    while (index < sliders.length()) {
                        JSONObject slider = sliders.getJSONObject(index);
                        String id = slider.getString("id");
                        String imageUrl = slider.getString("img_url");
                        String redirectLink = slider.getString("url_redirect_link");
                        SliderData sliderData = new SliderData();
                        sliderData.SliderData(id, imageUrl, redirectLink);
                        // Appended to a static list that is not cleared here.
                        ConnectivityHelper.sliderDataList.add(sliderData);
                        index++;
                    }
                    // Shows at most the first three sliders.
                    for (int i = 0; i < 3 && i < ConnectivityHelper.sliderDataList.size(); i++) {
                        // Items are read from the start of that static list, so entries left from
                        // earlier responses come before this response's.
                        appServicesActivity.sliderItems.add(ConnectivityHelper.sliderDataList.get(i));
                    }
                    SliderAdapter sliderAdapter = new SliderAdapter(appServicesActivity.sliderItems, appServicesActivity);
                    appServicesActivity.recyclerView.setHasFixedSize(true);
                    // Sliders are laid out in a vertical grid of three columns.
                    appServicesActivity.recyclerView.setLayoutManager(new GridLayoutManager(appServicesActivity, 3, GridLayoutManager.VERTICAL, false));
                    appServicesActivity.recyclerView.setAdapter(sliderAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    appServicesActivity.onLoadFailed();
                }
            } else {
                appServicesActivity.onLoadFailed();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throw as T, which callers infer as an
        // unchecked type; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) and is never produced.
        throw (T) thrown;
    }
}
