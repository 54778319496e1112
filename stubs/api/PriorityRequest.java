// Stand-in for an ad SDK's Volley request: raw bytes at a set priority, keeping the network response it parsed.
package api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class PriorityRequest extends Request<byte[]> {
    private final Priority priority;
    private final Response.Listener<byte[]> listener;
    public NetworkResponse networkResponse;

    public PriorityRequest(int method, String url, Priority priority, Response.Listener<byte[]> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.priority = priority;
        this.listener = listener;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        networkResponse = response;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
