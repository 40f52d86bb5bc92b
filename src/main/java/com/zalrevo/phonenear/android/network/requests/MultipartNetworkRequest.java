/*
 * Sends its params as text parts of a multipart/form-data body. getBodyContentType names the fixed
 * boundary. getBody writes each param as a part opened by that boundary, then the closing
 * delimiter.
 */
package com.zalrevo.phonenear.android.network.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * A RawNetworkRequest whose body params go as multipart/form-data parts.
 */
public class MultipartNetworkRequest extends RawNetworkRequest {
    /**
     * No param value may contain this text, since the receiver splits parts at every occurrence.
     */
    private static final String BOUNDARY = "PhoneNearMultipartBoundary";

    public MultipartNetworkRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        StringBuilder body = new StringBuilder();
        // With no params the body is only the closing delimiter.
        for (Map.Entry<String, String> param : getParams().entrySet()) {
            // Each part is the delimiter, a CRLF, a Content-Disposition header naming the param, a
            // blank line, then the value and a CRLF. For example, param a=1 gives
            // --PhoneNearMultipartBoundary, then Content-Disposition: form-data; name="a", then a
            // blank line, then 1.
            body.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(param.getKey()).append("\"\r\n\r\n").append(param.getValue()).append("\r\n");
        }
        body.append("--").append(BOUNDARY).append("--\r\n");
        // Encoded as UTF-8 so non-ASCII names and values survive.
        return body.toString().getBytes(Charset.forName("UTF-8"));
    }
}
