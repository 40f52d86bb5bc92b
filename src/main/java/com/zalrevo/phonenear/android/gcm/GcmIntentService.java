/*
 * Handles incoming push-message intents on a background worker thread. For a regular GCM message
 * with extras, it takes the "data" string and passes it to NotificationDispatcher.dispatchJson,
 * but only while a login session is valid and the string is present. After that check, it releases
 * the wakeful intent.
 */
package com.zalrevo.phonenear.android.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.notification.NotificationDispatcher;

public class GcmIntentService extends IntentService {

    public static final String TAG = GcmIntentService.class.getSimpleName();

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_GCM.equals(messageType)) {
                // Other message types are dropped here, such as send errors or deleted messages,
                // and so are intents with no extras.
                handleMessage(extras.getString("data"));
            }
        }
        // This runs after either branch, so the wake lock taken for this intent by the wakeful
        // receiver is released even when the message was ignored.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * The session is checked before the payload, so a message that arrives while logged out is
     * dropped and logged as such, even when data is null.
     */
    private void handleMessage(String data) {
        if (SessionManager.getInstance().isSessionValid()) {
            if (data != null) {
                Logger.info(TAG, "[GCMIntentService] message received");
                NotificationDispatcher.dispatchJson(this, data);
            } else {
                Logger.warn(TAG, "[GCMIntentService] message ignored. message is NULL");
            }
        } else {
            Logger.warn(TAG, "[GCMIntentService] message ignored. not logged in");
        }
    }
}
