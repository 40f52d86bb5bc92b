/*
 * Logs the user out with one blocking GET. The request path is built from the username and carries
 * the session token as a header. It returns true when a response arrives, and false when the
 * request fails, with the error type kept in the inherited response field.
 */
package com.zalrevo.phonenear.android.dispatch.auth;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.dispatch.BaseDispatcher;
import com.zalrevo.phonenear.android.dispatch.Dispatcher;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.volley.retrypolicy.NoRetryPolicy;

public class LogoutDispatcher extends BaseDispatcher implements Dispatcher<Boolean> {

    private static final String TAG = LogoutDispatcher.class.getSimpleName();

    private final String username;
    private final String token;

    public LogoutDispatcher(Context context, String username, String token){
        super(context);
        this.username = username;
        this.token = token;
    }

    public String getPath() {
        // The username is substituted into the path resource as a format argument.
        return context.getString(ResourceIds.PATH_LOGOUT, username);
    }

    @Override
    public Boolean getResult() {
        return logout();
    }

    public Boolean logout() {

        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();

        RawNetworkRequest request = ApiRequestManager.createJsonRequest(Request.Method.GET, getPath(), future, future);
        // The token is sent explicitly as a header, using the value passed to the constructor.
        request.addHeader("X-phonenear-token", token);
        request.setRetryPolicy(new NoRetryPolicy());
        request.setPriority(Request.Priority.IMMEDIATE);

        ApiRequestManager.enqueue(request);
        try {
            future.get();
        } catch (Exception e) {
            setResponseFromError(e);
            // Unlike login, the error is classified but not logged here.
            return false;
        }

        Logger.info(TAG, "[LogoutDispatcher] success");

        return true;
    }
}
