/*
 * Builds a Status snapshot of the device: location, Wi-Fi level, battery level, cellular type and
 * signal strength, whether network location is enabled, a formatted date and a call-forwarding
 * flag. The convenience overloads lead into the one that takes the app's model Location, falling
 * back to the last known fix from LocationRequester when no location is given. Cellular strength
 * and call forwarding come from telephony info held statically by GSMStateServiceListener. Numeric
 * levels are clamped to 0..100, and missing battery or signal readings come out as 0.
 */
package com.zalrevo.phonenear.android.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.zalrevo.phonenear.android.datamodel.CellularType;
import com.zalrevo.phonenear.android.datamodel.Status;
import com.zalrevo.phonenear.android.datamodel.TelephonyInfo;
import com.zalrevo.phonenear.android.location.LocationRequester;
import com.zalrevo.phonenear.android.location.LocationSettings;
import com.zalrevo.phonenear.android.services.GSMStateServiceListener;
import com.zalrevo.phonenear.android.util.DateConverter;

import java.util.Date;

public final class DeviceStatusCollector {

    public static Status collect(Context context) {
        // Status carries a null location when no last known fix exists, because the null is passed
        // straight to the model overload.
        return collect(context, getLastLocation(context));
    }

    public static Status collect(Context context, Location location) {
        // Converts a platform Location into the model type. A null location goes to the
        // one-argument overload, which looks up the last known fix instead.
        return location != null ? collect(context, new com.zalrevo.phonenear.android.datamodel.Location(location)) : collect(context);
    }

    public static Status collect(Context context, com.zalrevo.phonenear.android.datamodel.Location location) {
        final Status status = new Status();

        // The location argument is stored as given, including null.
        status.setLocation(location);
        status.setWifiLevel(getWifiLevel(context));
        status.setBatteryLevel(getBatteryLevel(context));
        status.setCellularType(getCellularType(context));
        status.setCellularStrength(getCellularStrength(context));
        status.setLocationServicesEnabled(isLocationServicesEnabled());
        // The date is captured during collection, after the location, Wi-Fi, battery and cellular
        // readings; its text form comes from DateConverter.
        status.setDate(formatCurrentDate());
        status.setCallForwarding(isCallForwarding(context));

        return status;
    }

    private static String formatCurrentDate() {
        return DateConverter.formatDate(new Date());
    }

    private static com.zalrevo.phonenear.android.datamodel.Location getLastLocation(Context context) {
        // Wraps the last known fix in the model type, or returns null when the requester has none.
        // A new requester is created on each call.
        final LocationRequester locationRequester = new LocationRequester(context);
        final Location location = locationRequester.getLastLocation();

        return location != null ? new com.zalrevo.phonenear.android.datamodel.Location(location) : null;
    }

    /**
     * Turns the current connection's RSSI into a level on a 0..100 scale.
     */
    private static int getWifiLevel(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        final int rssi = wifiInfo.getRssi();

        int level = 0;

        // From API 14 the platform splits RSSI into 100 buckets (0..99); older versions use the
        // manual mapping below. Example on the manual path: -70 dBm gives 99 * 30 / 45 = 66.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100);
        } else if (rssi <= -100) {
            level = 0;
        } else if (rssi >= -55) {
            level = 99;
        } else {
            // Map the RSSI range -100..-55 dBm linearly onto 0..99
            level = (int) (99.0f * (rssi + 100) / 45.0f);
        }

        // Clamping keeps both paths inside 0..100 whatever the mapping returns.
        if (level > 100) {
            level = 100;
        }

        if (level < 0) {
            level = 0;
        }

        return level;
    }

    /**
     * Translates the platform network-type constant into the CellularType of the same name, one to
     * one.
     */
    private static CellularType getCellularType(Context context) {
        final TelephonyManager telManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        CellularType cellularType;
        if (telManager == null) {
            // A missing telephony service is reported as NETWORK_UNAVAILABLE, which is separate
            // from the UNKNOWN used when the service reports no recognised type.
            cellularType = CellularType.NETWORK_UNAVAILABLE;
        } else {
            switch (telManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    cellularType = CellularType.NETWORK_TYPE_1xRTT;
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    cellularType = CellularType.NETWORK_TYPE_CDMA;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    cellularType = CellularType.NETWORK_TYPE_EDGE;
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    cellularType = CellularType.NETWORK_TYPE_EHRPD;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    cellularType = CellularType.NETWORK_TYPE_EVDO_0;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    cellularType = CellularType.NETWORK_TYPE_EVDO_A;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    cellularType = CellularType.NETWORK_TYPE_EVDO_B;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    cellularType = CellularType.NETWORK_TYPE_GPRS;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    cellularType = CellularType.NETWORK_TYPE_HSDPA;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    cellularType = CellularType.NETWORK_TYPE_HSPA;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    cellularType = CellularType.NETWORK_TYPE_HSPAP;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    cellularType = CellularType.NETWORK_TYPE_HSUPA;
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    cellularType = CellularType.NETWORK_TYPE_IDEN;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    cellularType = CellularType.NETWORK_TYPE_LTE;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    cellularType = CellularType.NETWORK_TYPE_UMTS;
                    break;
                // Any value without its own case also maps to UNKNOWN.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    cellularType = CellularType.NETWORK_TYPE_UNKNOWN;
                    break;
            }
        }

        return cellularType;
    }

    /**
     * Reads the battery charge as a percentage. Registering a null receiver for the sticky
     * ACTION_BATTERY_CHANGED broadcast returns its last intent without registering anything, so
     * nothing needs unregistering.
     */
    private static int getBatteryLevel(Context context) {
        final Intent batIntent = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int batteryInt = -1;

        if (batIntent != null) {
            final int level = batIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // scale is held as a double so that level / scale is not integer division: level 45
            // with scale 50 gives 0.9, then 90.
            final double scale = batIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                batteryInt = (int) (level / scale * 100);
            }
        }

        if (batteryInt > 100) {
            batteryInt = 100;
        }

        // A missing intent or missing extras leave -1, which this clamp turns into 0, so an
        // unknown battery level reads as empty.
        if (batteryInt < 0) {
            batteryInt = 0;
        }

        return batteryInt;
    }

    /**
     * Turns the last SignalStrength recorded by GSMStateServiceListener into a 0..100 level. With
     * no telephony info or no signal strength the result is 0.
     */
    private static int getCellularStrength(Context context) {
        final TelephonyInfo telephonyInfo = GSMStateServiceListener.getTelephonyInfo();

        SignalStrength signalStrength = null;

        if (telephonyInfo != null) {
            signalStrength = telephonyInfo.getSignalStrength();
        }

        int level = 0;
        int scaledLevel = 0;

        if (signalStrength != null) {
            if (signalStrength.isGsm()) {
                // 99 means unknown; other values are scaled from the 0..31 ASU range
                if (signalStrength.getGsmSignalStrength() != 99) {
                    // Example: ASU 12 gives 98 * 12 / 25 = 47. ASU 31 gives 121, which is capped
                    // to 100 below. The unknown value 99 reports 0.
                    scaledLevel = (int) (98.0f * signalStrength.getGsmSignalStrength() / 25.0f);
                } else {
                    scaledLevel = 0;
                }
            } else {
                // CDMA readings are in dBm, put on the same ASU scale (dBm = 2 * ASU - 113):
                // -80 dBm is ASU 16.5, 98 * 33 / 50 = 64.
                scaledLevel = (int) (98.0f * (signalStrength.getCdmaDbm() + 113) / 50.0f);
            }
        }

        // Only the upper cap is applied here; negative values are filtered by the next check
        // instead.
        if (scaledLevel > 100) {
            scaledLevel = 100;
        }

        // A negative scaled value leaves level at its initial 0. For example, CDMA at -120 dBm
        // gives 98 * -7 / 50, which truncates to -13.
        if (scaledLevel >= 0) {
            level = scaledLevel;
        }

        return level;
    }

    private static boolean isCallForwarding(Context context) {
        // Returns false when getTelephonyInfo gives null; otherwise it returns that info's
        // call-forwarding indicator.
        return GSMStateServiceListener.getTelephonyInfo() != null ? GSMStateServiceListener.getTelephonyInfo().isCallForwardingIndicator() : false;
    }

    private static boolean isLocationServicesEnabled() {
        // Delegates entirely to LocationSettings.isNetworkProviderEnabled and makes no other
        // provider check.
        return LocationSettings.isNetworkProviderEnabled();
    }
}
