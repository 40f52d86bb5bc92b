/*
 * Volley request that decodes the response body to a String, using the charset named in the
 * Content-Type header, and reports a charset it cannot decode as an error.
 */
package com.zalrevo.phonenear.android.network.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringNetworkRequest extends NetworkRequest<String> {

    public StringNetworkRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCharset falls back to ISO-8859-1 when the header names no charset, so a body
            // sent without one is decoded as Latin-1.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name reaches the error listener as a ParseError instead of a
            // result.
            return Response.error(new ParseError(e));
        }
    }
}
