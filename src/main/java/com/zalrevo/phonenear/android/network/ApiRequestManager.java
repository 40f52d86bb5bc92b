/*
 * Static factory for the app's Volley requests. initialize stores a queue built by VolleyFactory
 * in the inherited mRequestQueue field. enqueue passes requests to the inherited
 * addToRequestQueue, tagged with this class's simple name. Each create method turns a relative
 * path into a full URL through ServerConfig.buildUrl and attaches a new PhoneNearRetryPolicy, so
 * retry counters are never shared between requests. createDefaultHeaders assembles the agent and
 * session-token headers from ServerConfig and SessionManager.
 */
package com.zalrevo.phonenear.android.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.gsonbuilders.GsonManager;
import com.zalrevo.phonenear.android.network.requests.GsonNetworkRequest;
import com.zalrevo.phonenear.android.network.requests.MultipartNetworkRequest;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;
import com.zalrevo.phonenear.android.network.requests.StringNetworkRequest;
import com.zalrevo.volley.ImmRequestManager;

import java.util.HashMap;
import java.util.Map;

public class ApiRequestManager extends ImmRequestManager {
    private static final String TAG = ApiRequestManager.class.getSimpleName();

    /**
     * initialize Api Request Manager
     *
     * @param context the context used to create the request queue
     */
    public static void initialize(Context context) {
        // Assigns a static inherited field, so a second call replaces the queue held there.
        mRequestQueue = VolleyFactory.createRequestQueue(context);
    }

    /**
     * Creates the default retry policy for all the requests.
     *
     * @return The RetryPolicy.
     */
    public static PhoneNearRetryPolicy createRetryPolicy() {
        // A new instance on each call matters because PhoneNearRetryPolicy keeps its retry count
        // and timeout in mutable instance fields.
        return new PhoneNearRetryPolicy();
    }

    /**
     * Creates a HashMap with all the default headers to be used by all the requests.
     *
     * @return The HashMap
     */
    public static Map<String, String> createDefaultHeaders() {
        // User Agent and User Agent Client
        Map<String, String> headers = new HashMap<String, String>();

        //user agent
        final String userAgent = ServerConfig.getUserAgent();
        // Each header is added only when its value is non-null. Without a token the map holds just
        // the agent headers, and it can also be empty.
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }

        //phonenear user agent
        final String phonenearUserAgent = ServerConfig.getClientUserAgent();
        if (phonenearUserAgent != null) {
            headers.put("X-PhoneNear-User-Agent", phonenearUserAgent);
        }

        //token
        String token = SessionManager.getInstance().getToken();
        if (token != null) {
            headers.put("X-phonenear-token", token);
        }

        return headers;
    }

    public static <T> void enqueue(Request<T> request) {
        addToRequestQueue(request, TAG);
    }

    public static RawNetworkRequest createJsonRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        // The url must be a path relative to the server, because the server URL is prefixed here.
        // For example, "/devices" becomes the server URL followed by "/devices".
        url = ServerConfig.buildUrl(url);
        RawNetworkRequest request = new RawNetworkRequest(method, url, listener, errorListener);
        request.setRetryPolicy(createRetryPolicy());
        return request;
    }

    public static StringNetworkRequest createStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        url = ServerConfig.buildUrl(url);
        StringNetworkRequest request = new StringNetworkRequest(method, url, listener, errorListener);
        request.setRetryPolicy(createRetryPolicy());
        return request;
    }

    public static <T> GsonNetworkRequest<T> createGsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        url = ServerConfig.buildUrl(url);
        Gson gson = GsonManager.getGsonInstance();
        // Always issues a GET. The response is parsed into clazz using the Gson from GsonManager,
        // which carries the Notification deserializer.
        GsonNetworkRequest<T> request = new GsonNetworkRequest<T>(Request.Method.GET, url, clazz, gson, listener, errorListener);
        request.setRetryPolicy(createRetryPolicy());
        return request;
    }

    public static RawNetworkRequest createJsonPostRequest(String url, String body, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        // createJsonRequest already applies buildUrl, so url must stay relative here as well.
        RawNetworkRequest request = createJsonRequest(Request.Method.POST, url, listener, errorListener);
        // With a null body, no custom body or content type is set on the request.
        if (body != null) {
            request.setCustomBody(body.getBytes(), "application/json; charset=utf-8");
        }
        return request;
    }

    /**
     * Returns a MultipartNetworkRequest with the same URL prefixing and retry policy as the other
     * factories.
     */
    public static MultipartNetworkRequest createRawRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        url = ServerConfig.buildUrl(url);
        MultipartNetworkRequest request = new MultipartNetworkRequest(method, url, listener, errorListener);
        request.setRetryPolicy(createRetryPolicy());
        return request;
    }

}
