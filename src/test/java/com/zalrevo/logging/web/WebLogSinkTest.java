package com.zalrevo.logging.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebLogSinkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private WebLogSink sink;

    @Before
    public void setUp() {
        sink = new WebLogSink(context, "test", "1.0", UploadPolicy.WIFI_ONLY, context.getString(ResourceIds.weblog_url));
        sink.start();
        StandInServer.start(StandInServer.PORT);
    }

    @After
    public void tearDown() {
        sink.close();
        StandInServer.stop();
    }

    @Test
    public void storesRecordsAndUploadsChunksOfTenOnceRegistered() throws Exception {
        // mobile data under a wifi-only policy: stored, nothing sent
        log(10);
        assertEquals(10, LogPersistence.countRecords(context));
        assertTrue(StandInServer.requests().isEmpty());

        // on wifi, a failed registration sends nothing
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        StandInServer.forceStatus("action=register", 500);
        log(1);
        assertEquals(1, StandInServer.requests().size());

        // registered: one post of ten, the rest kept
        field("lastSendTime", 0L);
        log(1);
        assertEquals(1, StandInServer.logPosts().size());
        assertEquals(10, JsonParser.parseString(StandInServer.logPosts().get(0)).getAsJsonArray().size());
        assertEquals(2, LogPersistence.countRecords(context));

        // the next chunk waits for the send interval
        log(10);
        assertEquals(1, StandInServer.logPosts().size());
        field("lastSendTime", 0L);
        log(1);
        assertEquals(2, StandInServer.logPosts().size());
        assertEquals(3, LogPersistence.countRecords(context));
        assertEquals(1, StandInServer.logRegistrations().size());
    }

    // sets the field when a value is given; answers its value
    private Object field(String name, Object value) throws Exception {
        Field field = WebLogSink.class.getDeclaredField(name);
        field.setAccessible(true);
        if (value != null) {
            field.set(sink, value);
        }
        return field.get(sink);
    }

    // logs n lines, then waits for the dispatcher to get through them (Volley answers on the main looper)
    private void log(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            sink.info("Test", "line " + i, System.currentTimeMillis());
        }
        final AtomicBoolean done = new AtomicBoolean();
        ((LogDispatcher) field("dispatcher", null)).enqueue(new LogTask() {
            @Override
            public void execute() {
                done.set(true);
            }
        });
        for (int i = 0; i < 3000 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.get());
    }
}
