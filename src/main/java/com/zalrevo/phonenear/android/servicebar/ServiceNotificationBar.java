/*
 * Keeps one ongoing status-bar notification, with id 1, in step with service status events from
 * EventBus. init must run first, because it supplies the context and registers for StatusResult
 * events. onEvent drops events while logged out, repeated statuses, and statuses whose code is
 * lower than the one shown. handleStatus then maps each status to either the running notification
 * or an alert whose tap opens a matching screen. Every notification shares id 1, so each newly
 * shown one replaces the previous.
 */
package com.zalrevo.phonenear.android.servicebar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.AdminPermissionsManager;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.location.LocationSettings;
import com.zalrevo.phonenear.android.status.ResultCode;
import com.zalrevo.phonenear.android.status.StatusResult;
import com.zalrevo.phonenear.android.status.UpdateResult;
import com.zalrevo.phonenear.android.util.AppUtils;
import com.zalrevo.phonenear.android.virtualdevice.DrawableIds;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.volley.Connectivity;

import de.greenrobot.event.EventBus;

/**
 * Service notification bar logic for alerting about the state to the user
 * Listening for statuses and present the appropriate notifications
 */
public class ServiceNotificationBar {

    private static final String tag = ServiceNotificationBar.class.getSimpleName();

    /**
     * This is set by init, and every notification and intent helper depends on it.
     */
    private Context context;
    /**
     * The last status that was handled; null means the next event is handled whatever its code.
     */
    private StatusResult status;
    /**
     * The notification most recently posted by showRunningNotification or showAlert.
     */
    private Notification notification;

    private Intent getAdminPermissionsIntent() {
        return AdminPermissionsManager.createAddAdminIntent(context);
    }

    private Intent getLocationSettingsIntent() {
        return LocationSettings.getLocationSettingsIntent(context);
    }

    private Intent getWifiSettingsIntent() {
        return Connectivity.getWifiSettingsIntent(context);
    }

    /**
     * On an exception this returns null, and the alert is then shown with no tap action.
     */
    private Intent createUrlIntent(String message) {
        Intent intent = null;
        try {
            Uri url = Uri.parse(message);
            intent = new Intent(Intent.ACTION_VIEW, url);
        } catch (Exception ex) {
            Logger.error(tag, "[ServiceNotificationBar] failed to parse url");
        }
        return intent;
    }

    /**
     * This returns null when the class cannot be loaded from the resource. NEW_TASK is needed to
     * start an activity from outside an activity, and SINGLE_TOP reuses an instance already on
     * top.
     */
    private Intent getMainActivityIntent() {
        Class mainActivityClass = AppUtils.loadClassFromResource(context, ResourceIds.MainActivity);
        Intent intent = null;
        if (mainActivityClass != null) {
            intent = new Intent(context, mainActivityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    /**
     * Holder-class idiom: the instance is created when ServiceNotificationBarHolder is first
     * loaded, and the JVM makes that creation thread-safe.
     */
    public static ServiceNotificationBar getInstance() {
        return ServiceNotificationBarHolder.instance;
    }

    /**
     * Package-private so that only the holder in this package creates the instance.
     */
    ServiceNotificationBar() {
    }

    /**
     * EventBus delivers StatusResult events to onEvent by its parameter type, so events posted
     * before this call are not seen.
     */
    public void init(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
    }

    public void onEvent(StatusResult result) {
        if (!SessionManager.getInstance().isSessionValid()) {
            Logger.debug(tag, "[ServiceNotificationBar] not logged in - ignored");
            // Cancels every notification this app has posted, not only id 1, and forgets the stored
            // status so that the same status shows again after the next login.
            status = null;
            cancelAll();
            return;
        }

        // Examples: if WIFI has been handled and WIFI arrives again with the same result, it is
        // ignored. WIFI with a different result is handled, because the codes are equal. A status
        // with a lower code than WIFI is ignored.
        if (status != null) {
            // ignore repeated statuses and statuses with a lower code than the current one
            if (status.status != result.status || status.result != result.result) {
                if (result.status.getCode() >= status.status.getCode())
                    handleStatus(result);
            }
        } else {
            handleStatus(result);
        }
    }

    /**
     * Shows the notification of the running service
     *
     * @return The shown notification
     */
    public Notification showRunningNotification() {
        // Minimum priority keeps this notification unobtrusive. Id 1 makes it replace any alert
        // currently shown.
        notification = buildNotification(ResourceIds.notification_service_running, DrawableIds.notification_service_on, Notification.PRIORITY_MIN, getMainActivityIntent());
        getNotificationManager().notify(1, notification);
        return notification;
    }

    /**
     * text is a string resource id. A null intent gives an alert that does nothing when tapped.
     */
    public Notification showAlert(int text, Intent intent) {
        notification = buildNotification(text, DrawableIds.notification_service_alert, Notification.PRIORITY_HIGH, intent);
        getNotificationManager().notify(1, notification);
        return notification;
    }

    /**
     * The status is stored before anything is shown, so later events are compared against it. A
     * non-OK RUNNING status removes the notification and clears the stored status again.
     */
    private void handleStatus(StatusResult result) {
        status = result;
        switch (result.status) {
            case NETWORK:
                if (result.result == ResultCode.OK)
                    showRunningNotification();
                else
                    showAlert(ResourceIds.notification_service_network_unavailable, getMainActivityIntent());
                break;
            case RUNNING:
                if (result.result == ResultCode.OK)
                    showRunningNotification();
                else
                    cancelRunning();
                break;
            case WIFI:
                if (result.result == ResultCode.OK)
                    showRunningNotification();
                else
                    showAlert(ResourceIds.notification_service_wifi_off, getWifiSettingsIntent());
                break;
            case ADMIN_PERMISSIONS:
                if (result.result == ResultCode.OK)
                    showRunningNotification();
                else
                    showAlert(ResourceIds.notification_service_admin_off, getAdminPermissionsIntent());
                break;
            case LOCATION_SERVICES:
                if (result.result == ResultCode.OK)
                    showRunningNotification();
                else
                    showAlert(ResourceIds.notification_service_location_off, getLocationSettingsIntent());
                break;
            case UPDATE:
                if (result.result == ResultCode.OK)
                    showRunningNotification();
                else {
                    // A non-OK UPDATE result must be an UpdateResult, whose message is used as the
                    // URL opened when the alert is tapped.
                    UpdateResult updateResult = (UpdateResult) result;
                    String message = updateResult.message;
                    showAlert(ResourceIds.notification_service_update_required, createUrlIntent(message));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The stored status is kept here. Only onEvent clears it when it cancels all notifications.
     */
    public void cancelAll() {
        getNotificationManager().cancelAll();
    }

    /**
     * Clearing the status means the next event is handled whatever its code.
     */
    public void cancelRunning() {
        status = null;
        getNotificationManager().cancel(1);
    }

    /**
     * Ongoing notifications cannot be swiped away by the user, so one stays until it is cancelled
     * or replaced.
     */
    private Notification buildNotification(int textRes, int iconRes, int priority, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(context.getString(ResourceIds.app_name));
        builder.setContentText(context.getString(textRes));
        builder.setSmallIcon(iconRes);
        builder.setOngoing(true);
        builder.setPriority(priority);
        if (intent != null)
            builder.setContentIntent(createPendingIntent(intent));
        return builder.build();
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means that intents which compare equal share one
     * PendingIntent, and its extras are replaced by the newest intent.
     */
    private PendingIntent createPendingIntent(Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
