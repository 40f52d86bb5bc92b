/*
 * Fetches a notification's JSON text from the server by its id, synchronously. getResult builds
 * the path from the id, queues a GET string request and waits on its future. On success it returns
 * the body. On failure it records the error in the inherited response field, logs it and returns
 * null.
 */
package com.zalrevo.phonenear.android.dispatchers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.dispatch.BaseDispatcher;
import com.zalrevo.phonenear.android.dispatch.Dispatcher;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.phonenear.android.network.requests.StringNetworkRequest;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

/**
 * Fetches the full notification JSON for a light notification's id. Blocks: call it off the main
 * thread.
 */
public class LightNotificationDispatcher extends BaseDispatcher implements Dispatcher<String> {

    private static final String TAG = LightNotificationDispatcher.class.getSimpleName();

    private final String notificationId;

    public LightNotificationDispatcher(Context context, String notificationId) {
        super(context);
        this.notificationId = notificationId;
    }

    public String getPath() {
        // The id fills the format argument of the PATH_GET_NOTIFICATION string resource.
        return context.getString(ResourceIds.PATH_GET_NOTIFICATION, notificationId);
    }

    @Override
    public String getResult() {
        RequestFuture<String> future = RequestFuture.newFuture();

        // The future serves as both listener and error listener, so get() either returns the body
        // or throws with the request's error.
        StringNetworkRequest request = ApiRequestManager.createStringRequest(Request.Method.GET, getPath(), future, future);
        ApiRequestManager.enqueue(request);
        try {
            // Waits with no timeout until the request completes.
            String result = future.get();
            Logger.info(TAG, "[LightNotificationDispatcher] success");
            return result;
        } catch (Exception e) {
            // setResponseFromError sets the inherited response field from this exception, and that
            // field is what gets logged next.
            setResponseFromError(e);
            ErrorUtils.logError(TAG, response);
            return null;
        }
    }
}
