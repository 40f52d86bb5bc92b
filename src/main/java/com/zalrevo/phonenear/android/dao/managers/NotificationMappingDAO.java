/*
 * Reads and empties the stored notification rows, on top of ORMLite's generic DAO keyed by the
 * integer id.
 */
package com.zalrevo.phonenear.android.dao.managers;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalrevo.phonenear.android.dao.mappings.NotificationMapping;

import java.sql.SQLException;
import java.util.List;

public class NotificationMappingDAO extends BaseDaoImpl<NotificationMapping, Integer> {

    public NotificationMappingDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, NotificationMapping.class);
    }

    /**
     * The oldest stored notifications first, at most size of them.
     */
    public List<NotificationMapping> getNotifications(long size) throws SQLException {
        // Sorted by ascending id and cut to size. For example, with rows 3, 4 and 7 and a size of
        // 2, rows 3 and 4 come back.
        return queryBuilder().orderBy("id", true).limit(size).query();
    }

    public void clear() throws SQLException {
        // Removes every row but keeps the table.
        TableUtils.clearTable(getConnectionSource(), NotificationMapping.class);
    }
}
