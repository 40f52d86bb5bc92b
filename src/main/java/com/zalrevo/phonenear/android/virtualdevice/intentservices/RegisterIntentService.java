/*
 * Registers the device with the server on a worker thread. It gets a GCM ID, posts a Registration
 * as JSON to the register path and waits for the answer. It then marks login complete, refreshes
 * the account and asks the server whether a desktop is connected. The outcome goes out on the
 * default EventBus: a RegistrationResult on success, or a StatusInfo with action REGISTER and the
 * ErrorType on any failure.
 */
package com.zalrevo.phonenear.android.virtualdevice.intentservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.RequestFuture;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.AccountCache;
import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.datamodel.Registration;
import com.zalrevo.phonenear.android.gcm.RegisterDeviceDispatcher;
import com.zalrevo.phonenear.android.gsonbuilders.GsonManager;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.phonenear.android.network.requests.GsonNetworkRequest;
import com.zalrevo.phonenear.android.status.StatusInfo;
import com.zalrevo.phonenear.android.util.AppUtils;
import com.zalrevo.phonenear.android.util.PhoneUtils;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.virtualdevice.events.RegistrationResult;

import de.greenrobot.event.EventBus;

/**
 * Registers this device with the server after login, then posts a RegistrationResult telling
 * whether the account has a desktop connected; a failure posts StatusInfo("REGISTER", error).
 */
public class RegisterIntentService extends IntentService {

    private static final String TAG = RegisterIntentService.class.getSimpleName();

    private static final String ACTION_REGISTER = "REGISTER";

    /**
     * The work runs later in onHandleIntent; this call only queues the intent.
     */
    public static void startRegistration(Context context) {
        final Intent intent = new Intent(context, RegisterIntentService.class);
        intent.setAction(ACTION_REGISTER);
        context.startService(intent);
    }

    public RegisterIntentService() {
        super("RegisterIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or one with another action, is ignored.
        if (intent == null || !ACTION_REGISTER.equals(intent.getAction())) {
            return;
        }
        final String gcmId = RegisterDeviceDispatcher.getOrRegisterGcmId(this);
        // A null ID stops the work before any network request is made.
        if (gcmId == null) {
            postError(ErrorType.GCM_ERROR);
            return;
        }

        Registration registration = new Registration(this, AppUtils.getDeviceModel(), null, PhoneUtils.getPhoneNumber(this), gcmId);
        // The future serves as both the listener and the error listener, so get() either returns
        // the response or throws.
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();
        ApiRequestManager.enqueue(ApiRequestManager.createJsonPostRequest(getString(ResourceIds.PATH_REGISTER_DEVICE),
                GsonManager.getGsonInstance().toJson(registration), future, future));
        try {
            // Blocking is acceptable here because onHandleIntent runs on the IntentService worker
            // thread, not the main thread. A failure throws an ExecutionException that wraps the
            // Volley error, so getCause is what gets classified.
            future.get();
        } catch (Exception e) {
            postError(ErrorUtils.classify(e.getCause()));
            return;
        }
        Logger.info(TAG, "[RegisterIntentService] device registered");
        // Set only after the server has accepted the registration.
        SettingsManager.setLoginCompleted(true);
        AccountCache.getInstance().requestAccountRefresh();

        // Registration already counts as done at this point; a failed connectivity check only
        // yields false and never posts an error event.
        EventBus.getDefault().post(new RegistrationResult(hasDesktopConnectivity()));
    }

    private boolean hasDesktopConnectivity() {
        RequestFuture<Boolean> future = RequestFuture.newFuture();
        GsonNetworkRequest<Boolean> request = ApiRequestManager.createGsonRequest(
                getString(ResourceIds.PATH_HAS_DESKTOP_CONNECTIVITY), Boolean.class, future, future);
        ApiRequestManager.enqueue(request);
        try {
            // A null body counts as no desktop connected.
            return Boolean.TRUE.equals(future.get());
        } catch (Exception e) {
            ErrorUtils.logError(TAG, ErrorUtils.classify(e.getCause()));
            return false;
        }
    }

    private void postError(ErrorType errorType) {
        ErrorUtils.logError(TAG, errorType);
        EventBus.getDefault().post(new StatusInfo(ACTION_REGISTER, errorType));
    }
}
