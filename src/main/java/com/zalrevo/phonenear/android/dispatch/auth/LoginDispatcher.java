/*
 * Logs a user in with one blocking POST. It builds the request with username, password, device
 * udid and a purge flag, queues it through ApiRequestManager, and waits on a RequestFuture for the
 * reply. On success it returns the token and account status taken from response headers. On
 * failure it returns null and leaves the classified error in the inherited response field.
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
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;
import com.zalrevo.phonenear.android.status.KeyValue;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.volley.retrypolicy.NoRetryPolicy;

/**
 * Each getResult() call sends a fresh request, so calling it twice logs in twice.
 */
public class LoginDispatcher extends BaseDispatcher implements Dispatcher<KeyValue> {

    private static final String TAG = LoginDispatcher.class.getSimpleName();

    private final String username;
    private final String password;
    private final String udid;
    private final boolean purgeDeviceData;

    public LoginDispatcher(Context context, String username, String password, String udid, boolean purgeDeviceData){
        super(context);
        this.username = username;
        this.password = password;
        this.udid = udid;
        this.purgeDeviceData = purgeDeviceData;
    }

    public String getPath() {
        return context.getString(ResourceIds.PATH_LOGIN);
    }

    @Override
    public KeyValue getResult() {
        return execute();
    }

    public KeyValue execute() {
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();

        // The same future is passed as both listener and error listener. It completes on either
        // outcome, and get() returns the response or throws.
        RawNetworkRequest request = ApiRequestManager.createJsonRequest(Request.Method.POST, getPath(), future, future);
        // Login is the call that obtains a token, so token handling, auth-error handling and
        // session checks are switched off for it.
        request.setTokenRenewalEnabled(false);
        request.setTokenRequired(false);
        request.setAuthErrorHandlingEnabled(false);
        request.setSessionCheckEnabled(false);
        // A single attempt only: a failed login is reported straight away and is not resent.
        request.setRetryPolicy(new NoRetryPolicy());
        request.setPriority(Request.Priority.IMMEDIATE);
        request.addBodyParam("username", username);
        request.addBodyParam("password", password);
        request.addBodyParam("udid", udid);
        request.addBodyParam("purgeDeviceData", String.valueOf(purgeDeviceData));

        ApiRequestManager.enqueue(request);
        NetworkResponse result;
        try {
            // Blocks the calling thread until Volley delivers a response or an error.
            result = future.get();
        } catch (Exception e) {
            setResponseFromError(e);
            ErrorUtils.logError(TAG, response);
            // Callers tell failure apart by a null result and then read getResponse() for the
            // error type.
            return null;
        }

        Logger.info(TAG, "[LoginDispatcher] success");

        // Either header may be missing. Map.get then gives null, which is stored in the KeyValue
        // as is.
        String token = result.headers.get("X-phonenear-token");
        String accountStatus = result.headers.get("X-phonenear-user-accountStatus");

        return new KeyValue(token, accountStatus);
    }

}
