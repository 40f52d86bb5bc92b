/*
 * Reads the active network from ConnectivityManager to answer whether the device is connected and
 * whether that connection is Wi-Fi, and builds an intent that opens the Wi-Fi settings screen.
 */
package com.zalrevo.volley;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class Connectivity {

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // No active network gives a null info, so the answer is false rather than an exception.
        return info != null && info.isConnected();
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static Intent getWifiSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // NEW_TASK lets a context that is not an Activity start the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
