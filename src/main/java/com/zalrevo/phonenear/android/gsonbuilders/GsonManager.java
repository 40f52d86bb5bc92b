/*
 * Builds a Gson that uses GsonNotificationDeserializer for the Notification<?> type.
 * getGsonNotificationType supplies the reflected Type that serves as the registration key, and
 * ApiRequestManager.createGsonRequest gets a new instance for each request.
 */
package com.zalrevo.phonenear.android.gsonbuilders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalrevo.phonenear.android.datamodel.Notification;

import java.lang.reflect.Type;

public class GsonManager {
    public static Type getGsonNotificationType() {
        return new TypeToken<Notification<?>>() {
        }.getType();
    }

    public static Gson getGsonInstance() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(getGsonNotificationType(), new GsonNotificationDeserializer());

        return builder.create();
    }
}
