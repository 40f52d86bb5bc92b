/*
 * Runs push messages end to end. Each test logs in against the local StandInServer, feeds a JSON
 * payload through GcmBroadcastReceiver and a fresh GcmIntentService, and checks the effect the
 * matching handler leaves: started activities and services, lock and ring state, device-policy
 * calls, server requests or log lines. Blocking work runs on a worker thread through offMain while
 * the main looper keeps being idled, so callbacks posted to the main thread still run. Started
 * intents are taken from Robolectric's queues with next, which skips those for other components.
 */
package com.zalrevo.phonenear.android.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevo.phonenear.android.AdminReceiver;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.dispatch.auth.LoginDispatcher;
import com.zalrevo.phonenear.android.intentservices.authentication.LogoutIntentService;
import com.zalrevo.phonenear.android.notificationhandlers.core.FallbackNotificationHandler;
import com.zalrevo.phonenear.android.phonesecurity.IdResources;
import com.zalrevo.phonenear.android.phonesecurity.activities.LockActivity;
import com.zalrevo.phonenear.android.phonesecurity.activities.RingActivity;
import com.zalrevo.phonenear.android.phonesecurity.intentservices.LocateNowIntentService;
import com.zalrevo.phonenear.android.phonesecurity.manager.LockManager;
import com.zalrevo.phonenear.android.phonesecurity.manager.RingManager;
import com.zalrevo.phonenear.android.phonesecurity.services.LockScreenService;
import com.zalrevo.phonenear.android.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

/** Push messages from the receiver through GcmIntentService to each handler's effect. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start(StandInServer.PORT);
        app = RuntimeEnvironment.getApplication();
        // Starts each test from empty settings so a login flag or account from another test cannot
        // carry over.
        SettingsManager.clear();
        // A fixed ANDROID_ID makes AppUtils.getAndroidId stable; it is the id sent at login and
        // the udid the delete test targets.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        // A one-element array lets the Runnable hand the token back, since a captured local must
        // be effectively final.
        final String[] token = new String[1];
        offMain(new Runnable() {
            public void run() {
                // execute answers the login result directly, so it runs on the worker thread that
                // offMain provides.
                token[0] = new LoginDispatcher(app, "ana@example.com", "secret1", AppUtils.getAndroidId(app), false).execute().key;
            }
        });
        SessionManager.getInstance().storeToken(token[0]);
        // Both the token and the completed-login flag are needed; without the flag
        // GcmIntentService drops the message, as the last test shows.
        SettingsManager.setLoginCompleted(true);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void lockShowsTheLockScreenUntilThePinIsGiven() throws Exception {
        push("{\"type\":\"Lock\",\"data\":{\"pin\":\"1234\",\"message\":\"Please return me\",\"phoneNumber\":\"600111222\"}}");
        Intent started = next(LockActivity.class, true);
        LockActivity activity = Robolectric.buildActivity(LockActivity.class, started).setup().get();
        assertEquals("Please return me", ((TextView) activity.findViewById(IdResources.messageTextView)).getText().toString());
        assertTrue(((TextView) activity.findViewById(IdResources.callOwnerTextView)).getText().toString().contains("600111222"));
        // The lock screen service is created from the intent the lock handler started; a screen-on
        // broadcast then makes it start LockActivity again, which the following call checks.
        Robolectric.buildService(LockScreenService.class, next(LockScreenService.class, false)).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        next(LockActivity.class, true);

        // A wrong PIN leaves the phone locked; only the configured 1234 unlocks it and finishes
        // the activity.
        enterPin(activity, "0000");
        assertTrue(LockManager.isLocked());
        enterPin(activity, "1234");
        assertFalse(LockManager.isLocked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ringRingsUntilDismissed() throws Exception {
        // Every media source reports a 1000 ms duration and a 0 ms preparation delay, so the ring
        // player can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        push("{\"type\":\"Ring\"}");
        assertTrue(RingManager.isRinging());
        ActivityController<RingActivity> ring = Robolectric.buildActivity(RingActivity.class, next(RingActivity.class, true)).setup();
        ring.get().findViewById(IdResources.dismiss_button).performClick();
        assertFalse(RingManager.isRinging());
        assertTrue(ring.get().isFinishing());
    }

    @Test
    public void wipeOnlyWhenDeviceAdmin() throws Exception {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        push("{\"type\":\"Wipe\"}");
        // Without an active device admin the wipe request has no effect.
        assertEquals(0, shadowOf(dpm).getWipeCalledTimes());
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, AdminReceiver.class));
        push("{\"type\":\"Wipe\"}");
        // The count covers both pushes, so 1 means only the push made as admin wiped.
        assertEquals(1, shadowOf(dpm).getWipeCalledTimes());
    }

    @Test
    public void locateSendsOneFixToTheServer() throws Exception {
        // Location permissions are granted so the handler may register for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        push("{\"type\":\"Locate\"}");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4168);
        fix.setLongitude(-3.7038);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // simulateLocation delivers the fix to registered listeners; idling runs what they posted
        // to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // The fix leads to LocateNowIntentService being started; its intent is handled off the
        // main thread, like the push itself.
        final Intent work = next(LocateNowIntentService.class, false);
        final LocateNowIntentService service = Robolectric.buildService(LocateNowIntentService.class).create().get();
        offMain(new Runnable() {
            public void run() {
                service.handleIntent(work);
            }
        });
        assertEquals(1, StandInServer.locations().size());
        assertTrue(StandInServer.locations().get(0).contains("40.4168"));
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void deviceListAddRefreshesTheAccountAndDeleteOfThisDeviceLogsOut() throws Exception {
        push("{\"type\":\"DeviceListAction\",\"udid\":\"other\",\"data\":{\"action\":\"add\"}}");
        // The refreshed account is the one the server answers, and the session stays valid because
        // the added device is another one.
        assertEquals("Ana Lima", SettingsManager.getAccountInfo().getDisplayName());
        assertTrue(SessionManager.getInstance().isSessionValid());

        // Deleting the device whose udid is this phone's ANDROID_ID ends the session and starts
        // LogoutIntentService.
        push("{\"type\":\"DeviceListAction\",\"udid\":\"" + AppUtils.getAndroidId(app) + "\",\"data\":{\"action\":\"delete\"}}");
        assertFalse(SessionManager.getInstance().isSessionValid());
        next(LogoutIntentService.class, false);
    }

    @Test
    public void lightNotificationIsFetchedByIdAndDispatched() throws Exception {
        push("{\"type\":\"LightNotification\",\"data\":{\"notificationId\":\"n1\"}}");
        // The push carries only the notification id; the full notification is fetched from the
        // server by that id, then handled and logged.
        assertTrue(StandInServer.requests().contains("GET /api/notifications/n1"));
        assertTrue(logged("GenericAlertNotificationHandler", "handleNotification"));
    }

    @Test
    public void genericAlertIsLogged() throws Exception {
        push("{\"type\":\"GenericAlert\",\"data\":{\"message\":\"hi\"}}");
        assertTrue(logged("GenericAlertNotificationHandler", "handleNotification"));
    }

    @Test
    public void droppedInvalidAndUnknownMessages() throws Exception {
        SettingsManager.setLoginCompleted(false);
        // Three cases must leave no effect and a log line: not logged in, truncated JSON, then a
        // type no handler knows, which falls back without starting an activity.
        push("{\"type\":\"Lock\",\"data\":{\"pin\":\"1\"}}");
        assertFalse(LockManager.isLocked());
        assertTrue(logged("GcmIntentService", "not logged in"));

        SettingsManager.setLoginCompleted(true);
        push("{\"type\":\"Lock\",");
        assertFalse(LockManager.isLocked());
        assertTrue(logged("NotificationFactory", "json parsing error"));

        push("{\"type\":\"PanicAlertEvent\",\"data\":{}}");
        assertTrue(logged(FallbackNotificationHandler.class.getName(), "could now be handled"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A push intent through GcmBroadcastReceiver, then the started GcmIntentService, off the main thread. */
    private void push(String json) throws Exception {
        // The payload travels as the data extra of the GCM receive action.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data", json);
        new GcmBroadcastReceiver().onReceive(app, intent);
        // The receiver starts GcmIntentService; that intent is taken from the queue and handled by
        // a service built here, off the main thread.
        final Intent work = next(GcmIntentService.class, false);
        final GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        offMain(new Runnable() {
            public void run() {
                service.onHandleIntent(work);
            }
        });
    }

    private Intent next(Class<?> component, boolean activity) {
        Intent intent;
        // Started intents for other components are pulled and discarded until one for the wanted
        // component turns up or the queue runs out.
        do {
            intent = activity ? shadowOf(app).getNextStartedActivity() : shadowOf(app).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(component.getName()));
        assertTrue(component.getSimpleName() + " not started", intent != null);
        return intent;
    }

    private void enterPin(LockActivity activity, String pin) {
        activity.findViewById(IdResources.unlockButton).performClick();
        // The unlock button opens a dialog whose view is the PIN EditText; confirming it and
        // idling lets the unlock take effect.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void offMain(Runnable work) throws Exception {
        Thread thread = new Thread(work);
        thread.start();
        // The main looper is idled every 5 ms while the worker runs, so anything it waits for on
        // the main thread can run.
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A last idle runs whatever the worker posted just before it ended.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
