/*
 * Obtains a new session token by posting the stored credentials to the login path again, with the
 * purge flag always false. It uses its own Volley RequestQueue, created in the constructor and
 * stopped after the call, instead of the shared ApiRequestManager queue. It waits on a
 * RequestFuture and returns the token header, or null on failure. In the failure case getError()
 * gives a RenewTokenError for an auth error and a plain VolleyError otherwise.
 */
package com.zalrevo.phonenear.android.dispatch.auth;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.dispatch.BaseDispatcher;
import com.zalrevo.phonenear.android.dispatch.Dispatcher;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.phonenear.android.network.error.RenewTokenError;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.volley.retrypolicy.NoRetryPolicy;

public class RenewTokenDispatcher extends BaseDispatcher implements Dispatcher<String> {

    private static final String TAG = RenewTokenDispatcher.class.getSimpleName();

    private final String username;
    private final String password;
    private final String udid;
    private final boolean purgeDeviceData;
    /**
     * Private to this dispatcher and used for a single renewal request.
     */
    private final RequestQueue requestQueue;
    /**
     * Null until handleError runs.
     */
    private VolleyError error;

    public RenewTokenDispatcher(Context context, String username, String password, String udid){
        super(context);
        this.username = username;
        this.password = password;
        this.udid = udid;
        // Token renewal must never purge device data, so the flag is fixed at false rather than
        // taken from the caller.
        this.purgeDeviceData = false;

        requestQueue = Volley.newRequestQueue(context);
    }

    public VolleyError getError() {
        return error;
    }

    public String getPath() {
        return context.getString(ResourceIds.PATH_LOGIN);
    }

    @Override
    public String getResult() {
        return renewToken();
    }

    public String renewToken() {
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();

        RawNetworkRequest request = ApiRequestManager.createJsonRequest(Request.Method.POST, getPath(), future, future);
        request.addBodyParam("username", username);
        request.addBodyParam("password", password);
        request.addBodyParam("udid", udid);
        request.addBodyParam("purgeDeviceData", String.valueOf(purgeDeviceData));
        request.setPriority(Request.Priority.IMMEDIATE);
        request.setRetryPolicy(new NoRetryPolicy());

        requestQueue.add(request);

        NetworkResponse result;
        try {
            result = future.get();
        } catch (Exception e) {
            handleError(e);
            return null;
        } finally {
            // Runs on both success and failure, so the dispatcher threads of the private queue are
            // stopped once the call ends.
            requestQueue.stop();
        }

        Logger.info(TAG, "[RenewTokenDispatcher] success");

        // Null if the response lacks the token header.
        return result.headers.get("X-phonenear-token");
    }

    private void handleError(Exception e) {
        setResponseFromError(e);
        ErrorUtils.logError(TAG, response);
        // An auth error here means the stored credentials were rejected. It is given its own error
        // type so callers can tell it apart from network faults.
        if(response == ErrorType.AUTH_ERROR){
            error = new RenewTokenError(null);
        } else {
            error = new VolleyError(e);
        }
    }
}
