/*
 * Entry point that turns a JSON payload into a Notification and routes it to a handler.
 * NotificationFactory parses the JSON, and NotificationHandlerFactory supplies a handler chosen by
 * the notification's type. A payload that fails to parse is dropped quietly here. A notification
 * with no matching handler only produces a warning.
 */
package com.zalrevo.phonenear.android.notification;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;
import com.zalrevo.phonenear.android.notificationhandlers.NotificationHandlerFactory;

/**
 * Helper class for dispatching notification
 */
public final class NotificationDispatcher {

    private static final String tag = NotificationDispatcher.class.getSimpleName();

    private NotificationDispatcher() {
    }

    // ENTRY POINT
    public static void dispatchJson(Context context, String json) {
        // The factory returns null for unparseable or empty JSON and logs that failure itself, so
        // no second log is written here.
        Notification notification = NotificationFactory.createNotificationFromJson(json);
        if (notification != null) {
            dispatchNotification(context, notification);
        }
    }

    /**
     * Passes the notification to the handler registered for its type
     *
     * @param notification - notification
     */
    public static void dispatchNotification(Context context, Notification<?> notification) {
        // The notification must not be null, because getType is called on it directly. The handler
        // lookup receives the context as well as the type.
        INotificationHandler notificationHandler = NotificationHandlerFactory.getNotificationHandlerForType(context, notification.getType());
        if (notificationHandler != null) {
            notificationHandler.handleNotification(context, notification);
        } else {
            Logger.warn(tag, "[NotificationManager] no notification handler found for notification");
        }
    }
}
