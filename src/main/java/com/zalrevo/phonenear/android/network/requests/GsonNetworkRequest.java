/*
 * Turns a response body into an object of the given class using the given Gson, which Volley then
 * delivers to the listener.
 */
package com.zalrevo.phonenear.android.network.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

/**
 * Answers the response body parsed by the given Gson into the given class.
 */
public class GsonNetworkRequest<T> extends NetworkRequest<T> {
    private final Class<T> clazz;
    private final Gson gson;

    public GsonNetworkRequest(int method, String url, Class<T> clazz, Gson gson, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.clazz = clazz;
        this.gson = gson;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, or UTF-8 when it names
            // none; the cache entry is built from the response headers.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // An empty body makes Gson return null, which is delivered as a success.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any decoding or Gson failure becomes a ParseError, so the request fails through the
            // error listener instead of throwing.
            return Response.error(new ParseError(e));
        }
    }
}
