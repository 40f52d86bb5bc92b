/*
 * Static helpers that build Notification objects. One helper turns JSON into a Notification
 * through the shared Gson instance and the notification Type from GsonManager. The other maps a
 * NotificationType to a class in the datamodel package by name. Both report failures by logging
 * and returning null instead of throwing.
 */
package com.zalrevo.phonenear.android.notification;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.datamodel.NotificationType;
import com.zalrevo.phonenear.android.gsonbuilders.GsonManager;

import java.lang.reflect.Type;

/**
 * Util for creating notifications
 */
public final class NotificationFactory {

    private static final String tag = NotificationFactory.class.getSimpleName();

    private NotificationFactory() {
    }

    /**
     * The class name is the datamodel package plus the string form of the type. For example, a
     * type whose string form is "Foo" resolves to com.zalrevo.phonenear.android.datamodel.Foo. A
     * null type, or a name with no such class, gives null.
     */
    public static Class<?> getClassFromType(NotificationType type) {
        Class clazz = null;
        if (type != null) {
            try {
                clazz = Class.forName("com.zalrevo.phonenear.android.datamodel." + type);
            } catch (ClassNotFoundException e) {
                Logger.error(tag, "[NotificationFactory] getClassFromType : ClassNotFoundException", e);
            }
        }
        return clazz;
    }

    /**
     * Creates an object which is a subclass of the object
     *
     * @param json - the json of specific object
     * @return The object
     */
    public static Notification<?> createNotificationFromJson(String json) {
        Notification notification;
        try {
            Type gsonNotificationType = GsonManager.getGsonNotificationType();
            // Gson returns null for null or empty input. Malformed JSON throws, and the catch
            // below turns that into null as well.
            notification = GsonManager.getGsonInstance().fromJson(json, gsonNotificationType);
        } catch (Exception e) {
            notification = null;
            Logger.error(tag, "[NotificationFactory] createNotificationFromJSON json parsing error", e);
        }
        return notification;
    }

}
