/*
 * Expands a light notification into the full one. The payload's notification id goes to
 * LightNotificationDispatcher, and the JSON string it returns is handed to
 * NotificationDispatcher.dispatchJson.
 */
package com.zalrevo.phonenear.android.notificationhandlers.core;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.LightNotification;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.dispatchers.LightNotificationDispatcher;
import com.zalrevo.phonenear.android.notification.NotificationDispatcher;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;

public class LightNotificationHandler implements INotificationHandler {

    private static final String TAG = LightNotificationHandler.class.getSimpleName();

    @Override
    public void handleNotification(Context context, Notification<?> notification) {
        String notificationId;

        // instanceof is false both for null data and for any other payload type, so either case is
        // ignored without logging.
        if (notification.getData() instanceof LightNotification) {
            LightNotification lightNotification = (LightNotification) notification.getData();

            if (lightNotification != null) {
                notificationId = lightNotification.getNotificationId();
                Logger.info(TAG, "[LightNotificationHandler] get notificationId: " + notificationId);

                LightNotificationDispatcher dispatcher = new LightNotificationDispatcher(context, notificationId);
                String realNotification = dispatcher.getResult();

                // A null result drops the notification; nothing is dispatched and nothing is
                // logged.
                if (realNotification != null) {
                    NotificationDispatcher.dispatchJson(context, realNotification);
                }
            }

        }
    }
}
