package com.zalrevo.phonenear.android.gsonbuilders;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notification.NotificationFactory;

import java.lang.reflect.Type;

/**
 * Class to provide a custom deserializer for {@link com.zalrevo.phonenear.android.datamodel.Notification} objects
 * This deserializer looks for the sub data object inside the notification object and deserializes it into another class obtained from the {@link com.zalrevo.phonenear.android.notification.NotificationFactory}
 */
public class GsonNotificationDeserializer implements JsonDeserializer<Notification<?>> {

    @Override
    public Notification<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A plain Gson is used instead of the context so that parsing Notification.class does not
        // re-enter this deserializer.
        Gson gson = new Gson();
        Notification notification = gson.fromJson(json, Notification.class);
        JsonObject dataJsonObject;
        // getAsJsonObject throws if the root is not a JSON object; a missing or non-object "data"
        // is treated as empty.
        if (json.getAsJsonObject().has("data") && json.getAsJsonObject().get("data").isJsonObject()) {
            // Notification data object present
            dataJsonObject = json.getAsJsonObject().getAsJsonObject("data");
        } else { // Create empty object - data object not present
            // Parsing "{}" still yields an instance of the data class, with Gson defaults in its
            // fields.
            dataJsonObject = new JsonParser().parse("{}").getAsJsonObject();
        }

        Class<?> aClass = NotificationFactory.getClassFromType(notification.getType());

        // When the factory knows no class for the type, the notification keeps whatever the first
        // parse produced.
        if (aClass != null) {
            notification.setDataObject(gson.fromJson(dataJsonObject, (Type) aClass));
        }
        return notification;
    }
}
