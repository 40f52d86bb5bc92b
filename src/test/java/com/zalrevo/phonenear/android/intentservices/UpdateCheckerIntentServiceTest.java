package com.zalrevo.phonenear.android.intentservices;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalrevo.phonenear.android.network.Calls;
import com.zalrevo.phonenear.android.servicebar.ServiceNotificationBar;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerIntentServiceTest {

    @Before
    public void startServer() {
        StandInServer.start(StandInServer.PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void upgradeRequiredAnswerEndsInUpdateNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:18089/download/new.apk";
        ServiceNotificationBar.getInstance().cancelRunning();
        Calls.session("ana@example.com", "secret1", "a-token");
        StandInServer.setUpdate(true, url);
        StandInServer.forceStatus(app.getString(ResourceIds.PATH_ACCOUNT), 426);
        Calls.get(app.getString(ResourceIds.PATH_ACCOUNT));

        final Intent started = shadowOf(app).getNextStartedService();
        final UpdateCheckerIntentService service = Robolectric.buildIntentService(UpdateCheckerIntentService.class, started).create().get();
        Calls.await(() -> {
            service.onHandleIntent(started);
            return null;
        });

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(app.getString(ResourceIds.notification_service_update_required), shadowOf(notification).getContentText());
        assertEquals(url, shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }
}
