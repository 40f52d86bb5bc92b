/*
 * Checks that ServiceNotificationBar, which reacts to StatusResult events on the default EventBus,
 * posts its notification only while a session is logged in. A status equal to the one last shown
 * is not shown again. After WIFI NOK, a NETWORK NOK is ignored, while LOCATION_SERVICES shows its
 * off text and then its running text. shown cancels every notification before posting, so a null
 * answer means the event posted nothing.
 */
package com.zalrevo.phonenear.android.servicebar;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.zalrevo.phonenear.android.network.Calls;
import com.zalrevo.phonenear.android.status.ResultCode;
import com.zalrevo.phonenear.android.status.ServiceStatus;
import com.zalrevo.phonenear.android.status.StatusResult;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceNotificationBarTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager manager = shadowOf(notifications);

    /** Posts the status and answers the text of the notification shown then, or null. */
    private String shown(ServiceStatus status, ResultCode result) {
        notifications.cancelAll();
        EventBus.getDefault().post(new StatusResult(status, result));
        // The bar's notification is read under id 1; because cancelAll runs first, a size of 0
        // means this event showed nothing.
        return manager.size() == 0 ? null : shadowOf(manager.getNotification(1)).getContentText().toString();
    }

    @Test
    public void showsOnlyNewStatusesOfEqualOrHigherCodeWhileLoggedIn() {
        ServiceNotificationBar.getInstance().cancelRunning();
        Calls.session(null, null, null);
        // While logged out, a WIFI NOK event shows nothing.
        assertEquals(null, shown(ServiceStatus.WIFI, ResultCode.NOK));

        Calls.session("ana@example.com", "secret1", "a-token");
        assertEquals(app.getString(ResourceIds.notification_service_wifi_off), shown(ServiceStatus.WIFI, ResultCode.NOK));
        // The same status again is not shown a second time.
        assertEquals(null, shown(ServiceStatus.WIFI, ResultCode.NOK));
        assertEquals(null, shown(ServiceStatus.NETWORK, ResultCode.NOK));
        assertEquals(app.getString(ResourceIds.notification_service_location_off), shown(ServiceStatus.LOCATION_SERVICES, ResultCode.NOK));
        assertEquals(app.getString(ResourceIds.notification_service_running), shown(ServiceStatus.LOCATION_SERVICES, ResultCode.OK));

        // a status dropped while logged out leaves nothing stored: the same status shows after the next login
        Calls.session(null, null, null);
        assertEquals(null, shown(ServiceStatus.LOCATION_SERVICES, ResultCode.OK));
        Calls.session("ana@example.com", "secret1", "a-token");
        assertEquals(app.getString(ResourceIds.notification_service_running), shown(ServiceStatus.LOCATION_SERVICES, ResultCode.OK));
    }
}
