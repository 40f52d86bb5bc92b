package com.zalrevo.phonenear.android.dao.mappings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalrevo.phonenear.android.dao.managers.NotificationMappingDAO;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notification.NotificationFactory;

/**
 * A notification kept in the database as its JSON.
 */
@DatabaseTable(daoClass = NotificationMappingDAO.class)
public class NotificationMapping {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String json;

    NotificationMapping() {
    }

    public NotificationMapping(String json) {
        this.json = json;
    }

    /**
     * Null when the stored JSON does not parse.
     */
    public Notification<?> toNotification() {
        return NotificationFactory.createNotificationFromJson(json);
    }
}
