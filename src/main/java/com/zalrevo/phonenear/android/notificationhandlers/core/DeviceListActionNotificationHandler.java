/*
 * Reacts to device-list changes pushed as notifications. The payload is rewrapped as a
 * DeviceListAction notification. A delete aimed at this device's Android id logs the session out.
 * An add, update or delete for any other device asks AccountCache to refresh. Other actions, or a
 * missing payload or action, do nothing.
 */
package com.zalrevo.phonenear.android.notificationhandlers.core;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.AccountCache;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.datamodel.DeviceListAction;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;
import com.zalrevo.phonenear.android.util.AppUtils;

public final class DeviceListActionNotificationHandler implements INotificationHandler {

    private static final String TAG = DeviceListActionNotificationHandler.class.getSimpleName();

    @Override
    public void handleNotification(Context context, Notification<?> notification) {
        Logger.info(TAG, "[DeviceListActionNotificationHandler] handleNotification");

        // Wraps the generic notification in a typed one so getData can be read as a
        // DeviceListAction.
        Notification<DeviceListAction> deviceListAction = new Notification<>(notification);

        if (deviceListAction.getData() != null && deviceListAction.getData().getAction() != null) {
            String deviceUdid = AppUtils.getAndroidId(context);

            // Action names match ignoring case, so DELETE and delete act alike; getUdid must not
            // return null here because equals is called on it.
            if (deviceListAction.getData().getAction().equalsIgnoreCase("delete")
                    && notification.getUdid().equals(deviceUdid)) {
                SessionManager.getInstance().logout();

            } else if (deviceListAction.getData().getAction().equalsIgnoreCase("add")
                    || deviceListAction.getData().getAction().equalsIgnoreCase("update")
                    || deviceListAction.getData().getAction().equalsIgnoreCase("delete")) {
                AccountCache.getInstance().requestAccountRefresh();
            }

        }
    }
}
