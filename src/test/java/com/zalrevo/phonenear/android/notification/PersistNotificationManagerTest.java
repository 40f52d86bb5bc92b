/*
 * Runs PersistNotificationManager's cycle for stored notifications on the app's notification
 * mapping table. Rows written through the DAO are counted, read oldest first in chunks, turned
 * into Notification objects, deleted by chunk and finally cleared. A row whose JSON cannot be
 * parsed is dropped during conversion rather than causing a failure, so a chunk can give fewer
 * notifications than it has rows.
 */
package com.zalrevo.phonenear.android.notification;

import static org.junit.Assert.assertEquals;

import com.zalrevo.phonenear.android.dao.DaoFactory;
import com.zalrevo.phonenear.android.dao.managers.NotificationMappingDAO;
import com.zalrevo.phonenear.android.dao.mappings.NotificationMapping;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.datamodel.NotificationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersistNotificationManagerTest {

    @Test
    public void readsConvertsCountsAndClears() throws Exception {
        NotificationMappingDAO dao = new DaoFactory(RuntimeEnvironment.getApplication()).getNotificationMappingDAO();
        dao.create(new NotificationMapping("{\"type\":\"Ring\",\"udid\":\"d1\",\"data\":{}}"));
        // Truncated JSON is stored like any other row and is counted by getSize.
        dao.create(new NotificationMapping("{\"type\":"));
        dao.create(new NotificationMapping("{\"type\":\"Lock\",\"udid\":\"d1\",\"data\":{}}"));
        assertEquals(3, PersistNotificationManager.getSize());

        // the oldest two; the one that does not parse is skipped
        List<NotificationMapping> chunk = PersistNotificationManager.getNotificationMappingChunk(2);
        List<Notification<?>> notifications = PersistNotificationManager.toNotifications(chunk);
        assertEquals(1, notifications.size());
        assertEquals(NotificationType.Ring, notifications.get(0).getType());

        // Deleting the chunk removes both rows that were read, the unparsable one included, and
        // leaves only the Lock row.
        PersistNotificationManager.deleteNotificationMappings(chunk);
        assertEquals(1, PersistNotificationManager.getSize());
        assertEquals(NotificationType.Lock, PersistNotificationManager.toNotifications(
                PersistNotificationManager.getNotificationMappingChunk(10)).get(0).getType());

        PersistNotificationManager.clearNotifications();
        assertEquals(0, PersistNotificationManager.getSize());
    }
}
