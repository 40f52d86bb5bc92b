/*
 * Volley request whose result is the whole NetworkResponse (status, headers and body) with no
 * decoding, so listeners receive it unchanged.
 */
package com.zalrevo.phonenear.android.network.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Answers the raw NetworkResponse (status, headers, data).
 */
public class RawNetworkRequest extends NetworkRequest<NetworkResponse> {

    public RawNetworkRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The cache entry parsed from the response headers lets Volley's cache store and reuse
        // this response like any other.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }
}
