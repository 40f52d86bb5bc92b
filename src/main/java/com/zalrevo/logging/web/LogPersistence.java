/*
 * Static helpers that save, read, count and delete LogRecord rows through the shared
 * WebLogDatabase DAO. Each method catches SQLException, logs it and returns a neutral result, so
 * callers get an empty list or a zero count rather than an exception. WebLogSink uses them as a
 * local buffer: it saves each record, then loads chunks, uploads them and deletes what was sent.
 */
package com.zalrevo.logging.web;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LogPersistence {

    private final static String TAG = LogPersistence.class.getSimpleName();

    public static void save(Context context, LogRecord data) {

        // A null record is skipped without any message.
        if (data != null) {
            WebLogDatabase db = WebLogDatabase.getInstance(context);

            try {
                Dao<LogRecord, Integer> dao = db.getRecordDao();
                dao.create(data);
            } catch (SQLException e) {
                Log.e(TAG, "[WebLoggerPersistenceManager] Error adding data", e);
            }
        }
    }

    public static List<LogRecord> loadRecords(Context context, long limit) {

        List<LogRecord> records = new ArrayList<>();

        WebLogDatabase db = WebLogDatabase.getInstance(context);

        try {
            Dao<LogRecord, Integer> dao = db.getRecordDao();
            QueryBuilder<LogRecord, Integer> builder = dao.queryBuilder();
            // No ordering is set, so the chunk holds whichever rows the database returns first, up
            // to the limit.
            builder.limit(limit);
            for (LogRecord record : builder.query()) {
                records.add(record);
            }
        } catch (SQLException e) {
            Log.e(TAG, "[WebLoggerPersistenceManager] Error getting list with limit", e);
        }

        // Empty if the query failed.
        return records;

    }

    public static void deleteRecords(Context context, List<LogRecord> data) {

        if (data != null) {
            WebLogDatabase db = WebLogDatabase.getInstance(context);

            try {
                // Deletion matches each record by its uuid id field.
                db.getRecordDao().delete(data);
            } catch (SQLException e) {
                Log.e(TAG, "[WebLoggerPersistenceManager] Error removeing list data", e);
            }
        }
    }

    public static long countRecords(Context context) {

        long count = 0;

        WebLogDatabase db = WebLogDatabase.getInstance(context);

        try {
            Dao<LogRecord, Integer> dao = db.getRecordDao();
            // A failed count returns 0, which makes WebLogSink treat the buffer as too small to
            // send.
            count = dao.countOf();
        } catch (SQLException e) {
            Log.e(TAG, "[WebLoggerPersistenceManager] Error getting size", e);
        }

        return count;
    }
}
