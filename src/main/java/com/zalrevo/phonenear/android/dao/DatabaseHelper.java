/*
 * Creates the SQLite file phonenear.db at schema version 1, holding one table of
 * NotificationMapping rows. On a version change the table is dropped and rebuilt, so stored rows
 * are lost.
 */
package com.zalrevo.phonenear.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.dao.mappings.NotificationMapping;

import java.sql.SQLException;

/**
 * The app's database; OpenHelperManager finds it through the string resource open_helper_classname.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    public DatabaseHelper(Context context) {
        // The null cursor factory selects the default one; raising the version 1 makes the next
        // open call onUpgrade.
        super(context, "phonenear.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure is logged and not rethrown, so the open still completes.
            TableUtils.createTable(connectionSource, NotificationMapping.class);
        } catch (SQLException e) {
            Logger.error(TAG, "[DatabaseHelper] Can't create database", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true ignores errors such as a missing table, so the rebuild goes ahead even
            // when an earlier onCreate had failed.
            TableUtils.dropTable(connectionSource, NotificationMapping.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Logger.error(TAG, "[DatabaseHelper] Can't drop databases", e);
        }
    }
}
