/*
 * Handler that writes one info log line per call; it reads neither the context nor the
 * notification.
 */
package com.zalrevo.phonenear.android.notificationhandlers.core;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;

public class GenericAlertNotificationHandler implements INotificationHandler {

    private static final String TAG = GenericAlertNotificationHandler.class.getSimpleName();

    @Override
    public void handleNotification(Context context, Notification<?> notification) {
        // Apart from this log nothing happens, so a notification routed here has no further
        // effect.
        Logger.info(TAG, "[GenericAlertNotificationHandler] handleNotification");
    }
}
