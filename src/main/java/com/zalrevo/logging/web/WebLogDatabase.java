/*
 * SQLite helper, shared as one instance, that creates the LogRecord table and hands out a cached
 * DAO for it. LogPersistence reaches the database only through getInstance and getRecordDao. close
 * releases the connection and drops the cached DAO, so the next getRecordDao fetches a fresh one.
 */
package com.zalrevo.logging.web;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class WebLogDatabase extends OrmLiteSqliteOpenHelper {

    private static final String TAG = WebLogDatabase.class.getSimpleName();
    /**
     * Built from the first caller's context; later calls reuse it whatever context they pass.
     */
    private static WebLogDatabase instance = null;

    private Dao<LogRecord, Integer> dao = null;

    private WebLogDatabase(Context context) {
        // Schema version 1. Raising it triggers onUpgrade, which discards all buffered records.
        super(context, "weblogger.db", null, 1);
    }

    public static WebLogDatabase getInstance(Context context) {
        if (WebLogDatabase.instance == null) {
            WebLogDatabase.instance = new WebLogDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        Log.i(TAG, "[WebLoggerDatabaseHelper] onCreate");

        try {
            TableUtils.createTable(connectionSource, LogRecord.class);
        } catch (SQLException e) {
            Log.e(TAG, "[WebLoggerDatabaseHelper] Can't create database", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersionCode, int newVersionCode) {

        Log.i(TAG, "[WebLoggerDatabaseHelper] onUpgrade");

        try {
            // Drops the table, losing unsent logs, then recreates it empty. The true flag makes
            // the drop ignore errors, such as a missing table.
            TableUtils.dropTable(connectionSource, LogRecord.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "[WebLoggerDatabaseHelper]  Can't drop databases", e);
        }
    }

    public Dao<LogRecord, Integer> getRecordDao() throws SQLException {

        if (dao == null) {
            // getDao is called once, and its result is kept until close.
            dao = getDao(LogRecord.class);
        }

        return dao;
    }


    /**
     * Close the database connection and clear any cached DAOs.
     */
    @Override
    public void close() {
        super.close();
        dao = null;
    }
}
