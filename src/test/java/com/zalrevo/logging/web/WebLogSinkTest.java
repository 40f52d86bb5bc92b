/*
 * Drives the WebLogSink that the application registered with Logger. Lines logged while offline
 * are stored through LogPersistence; once on Wi-Fi and registered with the server, the sink
 * uploads them ten at a time, at most one chunk per send interval. Private fields are reached by
 * reflection, and every step goes through log, which waits until the dispatcher has handled the
 * queued lines before the assertions read the store or the server.
 */
package com.zalrevo.logging.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.zalrevo.logging.LogTarget;
import com.zalrevo.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebLogSinkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private WebLogSink sink;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // the sink the application's start added
        Field targets = Logger.class.getDeclaredField("targets");
        targets.setAccessible(true);
        List<LogTarget> list = (List<LogTarget>) targets.get(null);
        // Logger's targets are private and static, so the list is read by reflection; if no target
        // holds a WebLogSink, sink stays null.
        for (LogTarget target : list) {
            if (target.getSink() instanceof WebLogSink) {
                sink = (WebLogSink) target.getSink();
            }
        }
        StandInServer.start(StandInServer.PORT);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void storesRecordsAndUploadsChunksOfTenOnceRegistered() throws Exception {
        // no network: stored, nothing sent (what the application logged on start is dropped first)
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        log(0);
        // Loading as many records as are stored returns them all, so deleting them empties the
        // store and the later counts start from zero.
        LogPersistence.deleteRecords(context, LogPersistence.loadRecords(context, LogPersistence.countRecords(context)));
        log(10);
        assertEquals(10, LogPersistence.countRecords(context));
        assertTrue(StandInServer.requests().isEmpty());

        // on wifi, a failed registration sends nothing
        shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        StandInServer.forceStatus("action=register", 500);
        // Zeroing lastSendTime puts the last send long ago, so the next logged line is not held
        // back by the send interval.
        field("lastSendTime", 0L);
        log(1);
        // The one request is the failed registration; no log post follows it, and the 11 stored
        // records stay.
        assertEquals(1, StandInServer.requests().size());

        // registered: one post of ten, the rest kept
        field("lastSendTime", 0L);
        log(1);
        assertEquals(1, StandInServer.logPosts().size());
        assertEquals(10, JsonParser.parseString(StandInServer.logPosts().get(0)).getAsJsonArray().size());
        // 12 stored records minus the 10 uploaded leave 2.
        assertEquals(2, LogPersistence.countRecords(context));

        // the next chunk waits for the send interval
        log(10);
        assertEquals(1, StandInServer.logPosts().size());
        field("lastSendTime", 0L);
        log(1);
        assertEquals(2, StandInServer.logPosts().size());
        // 2 + 10 + 1 = 13 stored, minus the second chunk of 10, leaves 3; only one registration is
        // recorded across all the sends.
        assertEquals(3, LogPersistence.countRecords(context));
        assertEquals(1, StandInServer.logRegistrations().size());
    }

    // sets the field when a value is given; answers its value
    private Object field(String name, Object value) throws Exception {
        Field field = WebLogSink.class.getDeclaredField(name);
        field.setAccessible(true);
        // A null value means read only, so this helper cannot set a field to null.
        if (value != null) {
            field.set(sink, value);
        }
        return field.get(sink);
    }

    // logs n lines, then waits for the dispatcher to get through them (Volley answers on the main looper)
    private void log(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Logger.info("Test", "line " + i);
        }
        final AtomicBoolean done = new AtomicBoolean();
        ((LogDispatcher) field("dispatcher", null)).enqueue(new LogTask() {
            @Override
            public void execute() {
                done.set(true);
            }
        });
        // At most 3000 rounds of idling the main looper and sleeping 5 ms, about 15 seconds,
        // before the assertion fails.
        for (int i = 0; i < 3000 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.get());
    }
}
