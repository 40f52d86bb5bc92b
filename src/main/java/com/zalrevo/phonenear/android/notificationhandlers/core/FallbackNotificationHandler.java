/*
 * Last-resort handler that logs a warning with the whole notification serialized to JSON by the
 * shared Gson instance and takes no other action.
 */
package com.zalrevo.phonenear.android.notificationhandlers.core;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.gsonbuilders.GsonManager;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;

public class FallbackNotificationHandler implements INotificationHandler {

    /**
     * Uses the fully qualified class name as the log tag, unlike the simple names used by the
     * other handlers.
     */
    private static final String TAG = FallbackNotificationHandler.class.getName();

    @Override
    public void handleNotification(Context context, Notification<?> notification) {
        Logger.warn(TAG, "[FallbackNotificationHandler] notification could now be handled! Payload: " + GsonManager.getGsonInstance().toJson(notification));
    }
}
