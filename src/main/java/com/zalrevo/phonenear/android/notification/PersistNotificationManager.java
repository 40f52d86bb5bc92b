/*
 * Static wrapper around the NotificationMappingDAO that stores notifications in the database. Each
 * operation gets a fresh DAO through a new DaoFactory built on the application context.
 * SQLException is caught and logged in each method, and callers get a neutral result instead: an
 * empty list, zero, or nothing done. toNotifications converts stored mappings back into
 * Notification objects without touching the database.
 */
package com.zalrevo.phonenear.android.notification;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.PhoneNearApplication;
import com.zalrevo.phonenear.android.dao.DaoFactory;
import com.zalrevo.phonenear.android.dao.managers.NotificationMappingDAO;
import com.zalrevo.phonenear.android.dao.mappings.NotificationMapping;
import com.zalrevo.phonenear.android.datamodel.Notification;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for managing persisted notifications
 */
public class PersistNotificationManager {

    private static final String tag = PersistNotificationManager.class.getSimpleName();

    /**
     * PhoneNearApplication must already hold its context, because a new DaoFactory is built on
     * every call rather than cached.
     */
    private static NotificationMappingDAO getDao() throws SQLException {
        Context context = PhoneNearApplication.getContext();
        return new DaoFactory(context).getNotificationMappingDAO();
    }

    /**
     * When deletion fails, the error is only logged, so callers cannot tell whether the rows were
     * removed.
     */
    public static void deleteNotificationMappings(List<NotificationMapping> list) {
        try {
            getDao().delete(list);
        } catch (SQLException e) {
            Logger.error(tag, "[PersistNotificationManager] deleteNotificationMapping error", e);
        }
    }

    /**
     * The size is passed straight to the DAO as the chunk limit. If the query fails, the empty
     * list created above is returned.
     */
    public static List<NotificationMapping> getNotificationMappingChunk(long size) {
        List<NotificationMapping> notificationMappings = new ArrayList<NotificationMapping>();
        try {
            notificationMappings = getDao().getNotifications(size);
        } catch (SQLException e) {
            Logger.error(tag, "[PersistNotificationManager] getNotificationMappingChunk error", e);
        }
        return notificationMappings;
    }

    /**
     * A null input list gives an empty result. Any mapping whose toNotification returns null is
     * skipped, so the result can be shorter than the input.
     */
    public static List<Notification<?>> toNotifications(List<NotificationMapping> notificationMappingList) {
        List<Notification<?>> notifications = new ArrayList<Notification<?>>();
        if (notificationMappingList != null) {
            for (NotificationMapping mapping : notificationMappingList) {
                Notification<?> notification = mapping.toNotification();
                if (notification != null) notifications.add(notification);
            }
        }
        return notifications;
    }

    /**
     * This returns 0 when counting fails, which looks the same as an empty table.
     */
    public static long getSize() {
        long size = 0;
        try {
            size = getDao().countOf();
        } catch (SQLException e) {
            Logger.error(tag, "[PersistNotificationManager] getSize", e);
        }
        return size;
    }

    /**
     * Failures are logged, and the stored notifications are left as they were.
     */
    public static void clearNotifications() {
        try {
            getDao().clear();
        } catch (SQLException e) {
            Logger.error(tag, "[PersistNotificationManager] clearNotifications", e);
        }
    }
}
