/*
 * Checks that a server answer refusing the account call starts the update check only when the
 * server advertises a newer version than this build, and that the check then posts notification 1,
 * whose content intent opens the download URL.
 */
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
import static org.junit.Assert.assertNull;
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
    public void newerServerVersionEndsInUpdateNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:18089/download/new.apk";
        ServiceNotificationBar.getInstance().cancelRunning();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // same version: a call the server refuses (403, no logout) starts no update check, and the check answers no update
        StandInServer.setUpdate(app.getString(ResourceIds.appDetailedVersion), url);
        Calls.answered(app.getString(ResourceIds.PATH_ACCOUNT), 403, false);
        assertNull(shadowOf(app).getNextStartedService());
        // No intent was started, so the check is run directly with an explicit one; it too must
        // find no update.
        checkUpdate(new Intent(app, UpdateCheckerIntentService.class));
        assertNull(shadowOf(manager).getNotification(1));

        // newer version: the new-version header of the refused call starts the check
        StandInServer.setUpdate("99.0", url);
        Calls.answered(app.getString(ResourceIds.PATH_ACCOUNT), 403, false);
        // The intent that the refused call started is the one handled here.
        checkUpdate(shadowOf(app).getNextStartedService());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(app.getString(ResourceIds.notification_service_update_required), shadowOf(notification).getContentText());
        // The notification opens a PendingIntent whose saved intent carries the download URL as
        // its data.
        assertEquals(url, shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    private static void checkUpdate(final Intent started) throws Exception {
        // The service is built from the started intent and created; onHandleIntent then runs
        // inside Calls.await as a callable answering null.
        final UpdateCheckerIntentService service = Robolectric.buildIntentService(UpdateCheckerIntentService.class, started).create().get();
        Calls.await(() -> {
            service.onHandleIntent(started);
            return null;
        });
    }
}
