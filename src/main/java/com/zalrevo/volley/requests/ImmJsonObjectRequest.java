/*
 * Decodes the response bytes with the charset named in the headers, or with the protocol charset
 * when none is named, then parses them with Gson.
 */
package com.zalrevo.volley.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Sends a JSON body and answers the response as a Gson JsonObject.
 */
public class ImmJsonObjectRequest extends JsonRequest<JsonObject> {

    public ImmJsonObjectRequest(int method, String url, String jsonBody, Response.Listener<JsonObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonBody, listener, errorListener);
    }

    @Override
    protected Response<JsonObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(JsonParser.parseString(json).getAsJsonObject(), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Malformed JSON, or JSON whose top level is an array or a primitive, throws in the
            // parser or in getAsJsonObject and reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
