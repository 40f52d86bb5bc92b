/*
 * Checks two device helpers against Robolectric's shadows. DeviceStatusCollector.collect gathers
 * battery, Wi-Fi, cellular type and strength, and an optional location into a Status.
 * AlarmScheduler's builder schedules repeating or one-shot wakeup alarms for a receiver and
 * cancels them. Cellular strength reaches collect only while GSMStateServiceListener is created,
 * so the test creates it partway through and destroys it at the end.
 */
package com.zalrevo.phonenear.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.TelephonyManager;

import com.zalrevo.phonenear.android.datamodel.CellularType;
import com.zalrevo.phonenear.android.datamodel.Status;
import com.zalrevo.phonenear.android.services.GSMStateServiceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void statusSnapshotLevelsAndTypes() {
        // Sent sticky so the battery state can be read later without a live sender; level 45 of
        // scale 50 is expected as 90 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // With an RSSI of -70 dBm, the expected level is the platform's mapping of it onto 0 to
        // 100.
        shadowOf(wifiInfo).setRssi(-70);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // LTE is expected to map to the matching CellularType value.
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);

        // phone-state service not running: strength 0; no last known location
        Status status = DeviceStatusCollector.collect(app);
        assertEquals(0, status.getCellularStrength());
        assertNull(status.getLocation());

        // Creating the service is what lets the signal strength set next reach collect, as the
        // zero strength above shows without it.
        ServiceController<GSMStateServiceListener> service = Robolectric.buildService(GSMStateServiceListener.class).create();
        // -89 dBm is ASU 12: 98 * 12 / 25 = 47
        telephony.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.<CellSignalStrength>singletonList(
                CellSignalStrengthGsmBuilder.newBuilder().setRssi(-89).build())).build());
        // Passing a location makes the Status carry one; without it, collect answered none above.
        status = DeviceStatusCollector.collect(app, new Location("gps"));
        assertEquals(90, status.getBatteryLevel());
        assertEquals(WifiManager.calculateSignalLevel(-70, 100), status.getWifiLevel());
        assertEquals(CellularType.NETWORK_TYPE_LTE, status.getCellularType());
        assertEquals(47, status.getCellularStrength());
        assertNotNull(status.getLocation());

        // unknown GSM signal (ASU 99) reports 0; CDMA -80 dBm is ASU 16.5: 98 * 33 / 50 = 64
        telephony.setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        assertEquals(0, DeviceStatusCollector.collect(app).getCellularStrength());
        telephony.setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.<CellSignalStrength>singletonList(
                new CellSignalStrengthCdma(-80, -100, -80, -100, 5))).build());
        assertEquals(64, DeviceStatusCollector.collect(app).getCellularStrength());

        // an unlisted type is unknown
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
        assertEquals(CellularType.NETWORK_TYPE_UNKNOWN, DeviceStatusCollector.collect(app).getCellularType());
        service.destroy();
    }

    /**
     * Empty receiver whose class serves only as the alarm target.
     */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Test
    public void repeatingAndOneShotAlarmsAndCancel() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // create, setTarget and setInterval configure; schedule registers a repeating 60000 ms
        // alarm on the elapsed-realtime clock that wakes the device.
        AlarmScheduler repeating = AlarmScheduler.create(app).setTarget(Receiver.class).setInterval(60000);
        repeating.schedule();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(60000, alarm.getIntervalMs());
        // Cancelling with the same target removes that alarm, leaving none scheduled.
        repeating.cancel();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Without an interval the alarm is one-shot with trigger time 0, already past on the
        // elapsed-realtime clock, so it is due at once.
        AlarmScheduler.create(app).setTarget(Receiver.class).schedule();
        alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(0, alarm.getTriggerAtMs());
        assertEquals(0, alarm.getIntervalMs());
    }
}
