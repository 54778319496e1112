// Stand-in for an ad SDK's API request: sends a PriorityRequest and hands its outcome to the caller's listener.
package api;

import androidx.media2.player.CallbackDispatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ApiRequest {
    public final PriorityRequest priorityRequest;
    private final ResultListener listener;

    public interface ResultListener {
        void onSuccess(byte[] body, NetworkResponse response);

        void onError(VolleyError error, NetworkResponse response);
    }

    public ApiRequest(int method, String url, Request.Priority priority, ResultListener listener) {
        this.listener = listener;
        this.priorityRequest = new PriorityRequest(method, url, priority, new CallbackDispatcher(this),
                error -> deliverError(this, error, error.networkResponse));
    }

    public static void deliverSuccess(ApiRequest request, byte[] body, NetworkResponse response) {
        request.listener.onSuccess(body, response);
    }

    public static void deliverError(ApiRequest request, VolleyError error, NetworkResponse response) {
        request.listener.onError(error, response);
    }
}
