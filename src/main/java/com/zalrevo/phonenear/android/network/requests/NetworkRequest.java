package com.zalrevo.phonenear.android.network.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.error.ErrorHandler;
import com.zalrevo.phonenear.android.network.error.RequestOptions;
import com.zalrevo.volley.retrypolicy.NoRetryPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app's requests share: body params or a custom body, the default headers, priority,
 * and every error passed through ErrorHandler.
 */
public abstract class NetworkRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;
    private final Map<String, String> bodyParams = new HashMap<String, String>();
    private final Map<String, String> headers = new HashMap<String, String>();
    private final RequestOptions options = new RequestOptions();
    private byte[] customBody;
    private String customBodyContentType;
    private Priority priority = Priority.NORMAL;
    private boolean tokenRenewalEnabled = true;
    private boolean tokenRequired = true;
    private boolean sessionCheckEnabled = true;

    public NetworkRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public void addBodyParam(String name, String value) {
        bodyParams.put(name, value);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setCustomBody(byte[] body, String contentType) {
        customBody = body;
        customBodyContentType = contentType;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setTokenRenewalEnabled(boolean enabled) {
        tokenRenewalEnabled = enabled;
    }

    public void setTokenRequired(boolean required) {
        tokenRequired = required;
    }

    public void setAuthErrorHandlingEnabled(boolean enabled) {
        options.handleAuthError = enabled;
    }

    public void setSessionCheckEnabled(boolean enabled) {
        sessionCheckEnabled = enabled;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    protected Map<String, String> getParams() {
        return bodyParams;
    }

    @Override
    public String getBodyContentType() {
        return customBody != null ? customBodyContentType : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return customBody != null ? customBody : super.getBody();
    }

    /**
     * Built on every attempt, so a retry after a token renewal sends the new token.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> all = ApiRequestManager.createDefaultHeaders();
        if (!tokenRequired) {
            all.remove("X-phonenear-token");
        }
        all.putAll(headers);
        return all;
    }

    /**
     * The retry policy renews the token on an auth failure; without renewal the request is tried
     * once.
     */
    @Override
    public RetryPolicy getRetryPolicy() {
        return tokenRenewalEnabled ? super.getRetryPolicy() : new NoRetryPolicy();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    /**
     * With the session check on, the error is handled only while the session is valid, so a
     * request outliving its session logs out no one.
     */
    @Override
    public void deliverError(VolleyError error) {
        if (!sessionCheckEnabled || SessionManager.getInstance().isSessionValid()) {
            error = ErrorHandler.handle(error, options);
        }
        super.deliverError(error);
    }
}
