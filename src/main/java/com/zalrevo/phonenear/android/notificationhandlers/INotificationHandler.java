/*
 * Contract for code that acts on one received Notification of any payload type, given a Context to
 * work with.
 */
package com.zalrevo.phonenear.android.notificationhandlers;

import android.content.Context;

import com.zalrevo.phonenear.android.datamodel.Notification;

public interface INotificationHandler {
    void handleNotification(Context context, Notification<?> notification);
}
