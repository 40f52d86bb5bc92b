/*
 * Asks the server once per start whether an update is required. onHandleIntent runs on the
 * IntentService worker thread, so it may block on the request future. The JSON reply is checked
 * for updateRequired, and only a true value leads to an event on the default EventBus. Network and
 * parsing failures alike are only logged.
 */
package com.zalrevo.phonenear.android.intentservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;
import com.zalrevo.phonenear.android.status.ResultCode;
import com.zalrevo.phonenear.android.status.ServiceStatus;
import com.zalrevo.phonenear.android.status.UpdateResult;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import de.greenrobot.event.EventBus;

/**
 * Asks the server whether this version must be updated; if so posts an UPDATE/NOK UpdateResult
 * with the URL of the new version, which the service notification bar shows.
 */
public class UpdateCheckerIntentService extends IntentService {

    private static final String TAG = UpdateCheckerIntentService.class.getSimpleName();

    /**
     * Each call queues another check; IntentService handles queued intents one at a time.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, UpdateCheckerIntentService.class));
    }

    public UpdateCheckerIntentService() {
        super("UpdateCheckerIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();
        RawNetworkRequest request = ApiRequestManager.createJsonRequest(Request.Method.GET, getString(ResourceIds.PATH_CHECK_UPDATE), future, future);
        ApiRequestManager.enqueue(request);
        try {
            // The body is decoded as UTF-8 whatever the response headers say; a body that is not a
            // JSON object throws into the catch.
            JsonObject update = JsonParser.parseString(new String(future.get().data, "UTF-8")).getAsJsonObject();
            // A missing updateRequired key makes get return null, and the call on it throws into
            // the catch. A false value posts nothing, so listeners hear only of required updates.
            if (update.get("updateRequired").getAsBoolean()) {
                // url is read only here, when an update is required; a missing url throws and no
                // event is posted.
                EventBus.getDefault().post(new UpdateResult(ServiceStatus.UPDATE, ResultCode.NOK, update.get("url").getAsString()));
            }
        } catch (Exception e) {
            // Errors end the check; no result is posted for them.
            Logger.error(TAG, "[UpdateChecker] update check failed", e);
        }
    }
}
