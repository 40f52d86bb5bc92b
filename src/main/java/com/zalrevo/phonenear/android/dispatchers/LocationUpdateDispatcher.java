/*
 * Sends one location fix to the server and reports whether it went through. dispatch serializes
 * the Location with the shared Gson, posts it as a JSON body to the locate path and waits on the
 * request future; getResult only delegates to it. A failure sets the inherited response from the
 * exception, is logged and gives false; completion gives true.
 */
package com.zalrevo.phonenear.android.dispatchers;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.RequestFuture;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Location;
import com.zalrevo.phonenear.android.dispatch.BaseDispatcher;
import com.zalrevo.phonenear.android.dispatch.Dispatcher;
import com.zalrevo.phonenear.android.gsonbuilders.GsonManager;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

/**
 * Posts one location fix of this device to the server. Blocks: call it off the main thread.
 */
public class LocationUpdateDispatcher extends BaseDispatcher implements Dispatcher<Boolean> {

    private static final String TAG = LocationUpdateDispatcher.class.getSimpleName();

    private final Location location;

    public LocationUpdateDispatcher(Context context, Location location) {
        super(context);
        this.location = location;
    }

    public String getPath() {
        return context.getString(ResourceIds.PATH_PHONE_SECURITY_LOCATE);
    }

    @Override
    public Boolean getResult() {
        // Never null: dispatch returns only true or false.
        return dispatch();
    }

    public Boolean dispatch() {
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();

        // Serialized before queueing, so the body reflects the location as it is at this call.
        String body = GsonManager.getGsonInstance().toJson(location);
        RawNetworkRequest request = ApiRequestManager.createJsonPostRequest(getPath(), body, future, future);
        ApiRequestManager.enqueue(request);
        try {
            // The response itself is not read. Any completed request counts as success; any
            // exception from get, including a request Volley failed, leads to false.
            future.get();
        } catch (Exception e) {
            setResponseFromError(e);
            ErrorUtils.logError(TAG, response);
            return false;
        }

        Logger.info(TAG, "[LocationUpdateDispatcher] success");
        return true;
    }
}
