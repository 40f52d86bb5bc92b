/*
 * Maps a NotificationType to a handler by reflection. The type's toString names a static int field
 * on ResourceIds, and that field's value is a string resource id. The string that id resolves to
 * is a fully qualified class name, which is loaded and instantiated through its no-argument
 * constructor. The caught reflection failures are logged. Whenever no handler was built, a new
 * FallbackNotificationHandler is returned, so the method never returns null.
 */
package com.zalrevo.phonenear.android.notificationhandlers;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.datamodel.NotificationType;
import com.zalrevo.phonenear.android.notificationhandlers.core.FallbackNotificationHandler;

import java.lang.reflect.Field;

public final class NotificationHandlerFactory {
    private static final String TAG = NotificationHandlerFactory.class.getSimpleName();

    private NotificationHandlerFactory() { }

    public static INotificationHandler getNotificationHandlerForType(Context context, NotificationType type) {
        INotificationHandler notificationHandler = null;

        // A null context or type skips the lookup entirely and yields the fallback handler.
        if (context != null && type != null) {
            // try to get handler for type from resources
            try {
                // The field name must equal type.toString() exactly; if no such field exists,
                // NoSuchFieldException is logged and the fallback is returned.
                Field field = ResourceIds.class.getDeclaredField(type.toString());
                // For a static field getInt ignores its argument, so passing the Field object
                // works; a non-static field would raise IllegalArgumentException here.
                int resourceId = field.getInt(field);

                // Zero or a negative value skips class loading and falls through to the fallback
                // handler.
                if (resourceId > 0) {
                    Class<?> handlerClass = Class.forName(context.getString(resourceId));
                    // The named class needs an accessible no-argument constructor and must
                    // implement INotificationHandler; ClassCastException is not among the caught
                    // types and propagates to the caller.
                    notificationHandler = (INotificationHandler) handlerClass.newInstance();
                }

            } catch (NoSuchFieldException e) {
                Logger.error(TAG, "[NotificationHandlerFactory] Error getting fields from resources", e);
            } catch (IllegalArgumentException e) {
                Logger.error(TAG, "[NotificationHandlerFactory] Error getting fields from resources, invalid arguments", e);
            } catch (IllegalAccessException e) {
                Logger.error(TAG, "[NotificationHandlerFactory] Illegal access to field", e);
            } catch (InstantiationException e) {
                Logger.error(TAG, "[NotificationHandlerFactory] Error instantiating handler via reflection", e);
            } catch (ClassNotFoundException e) {
                Logger.error(TAG, "[NotificationHandlerFactory] Class not found while instantiating", e);
            }

        }

        // if no concrete implementation found, return the FallbackNotificationHandler
        return notificationHandler == null ? new FallbackNotificationHandler() : notificationHandler;
    }
}
