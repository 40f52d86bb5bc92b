/*
 * Hands the listener the whole NetworkResponse, with status code, headers and undecoded bytes, so
 * the caller does its own parsing. The optional body is kept as bytes, and only a set body changes
 * the content type.
 */
package com.zalrevo.volley.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * Answers the raw NetworkResponse; the body, if set, is sent as JSON.
 */
public class ImmRawRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> listener;
    private byte[] body;

    public ImmRawRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public void setJsonBody(String json) {
        // A later call replaces the earlier body; the bytes are UTF-8, matching the charset named
        // in the content type.
        body = json.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String getBodyContentType() {
        return body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Nothing is parsed here; the response passes through with a cache entry built from its
        // headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
