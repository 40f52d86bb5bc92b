/*
 * Two static helpers. One builds an Intent for the system location source settings screen; the
 * other asks the system LocationManager whether the network location provider is enabled.
 */
package com.zalrevo.phonenear.android.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.zalrevo.phonenear.android.PhoneNearApplication;

public class LocationSettings {

    private static final String LOG_TAG = LocationSettings.class.getSimpleName();

    public static Intent getLocationSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public static boolean isNetworkProviderEnabled() {
        // This uses PhoneNearApplication's static context, so it needs no Context argument.
        LocationManager locationManager = (LocationManager) PhoneNearApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
