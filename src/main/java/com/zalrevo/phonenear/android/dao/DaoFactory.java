package com.zalrevo.phonenear.android.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalrevo.phonenear.android.dao.managers.NotificationMappingDAO;
import com.zalrevo.phonenear.android.dao.mappings.NotificationMapping;

import java.sql.SQLException;

public class DaoFactory {

    private final DatabaseHelper helper;

    public DaoFactory(Context context) {
        helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        // The application holds the helper open for its lifetime; give this use back at once.
        OpenHelperManager.releaseHelper();
    }

    public NotificationMappingDAO getNotificationMappingDAO() throws SQLException {
        return helper.getDao(NotificationMapping.class);
    }
}
