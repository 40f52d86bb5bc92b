/*
 * Static helpers that read build flags, environment and user-agent strings from app resources.
 * They also read package version info and device model or SDK, give an Android id with a random
 * fallback, load classes by name, and parse URIs. Lookups that can fail return 0, an empty string
 * or null after logging, and never throw.
 */
package com.zalrevo.phonenear.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.FeatureFlagResources;
import com.zalrevo.phonenear.android.PhoneNearApplication;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import java.util.UUID;

public final class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    public static boolean isDebugMode() {
        return PhoneNearApplication.getContext().getResources().getBoolean(FeatureFlagResources.debugMode);
    }

    public static boolean isSendLogsEnabled() {
        return PhoneNearApplication.getContext().getResources().getBoolean(FeatureFlagResources.sendLogs);
    }

    public static String getEnvironment(final Context context) {
        return context.getString(ResourceIds.environment);
    }

    /**
     * The format resource receives four arguments in order: app version name, Android release,
     * device model and the JVM http.agent property.
     */
    public static String getUserAgent(final Context context) {
        String serviceVersion = AppUtils.getVersionName(context);
        String androidVersion = Build.VERSION.RELEASE;
        String deviceName = Build.MODEL;
        String agent = System.getProperty("http.agent");

        return context.getString(ResourceIds.user_agent, serviceVersion, androidVersion, deviceName, agent);
    }

    /**
     * Builds a second, app-specific agent from the detailed version resource.
     */
    public static String getPhoneNearUserAgent(final Context context) {
        String detailedVersion = context.getString(ResourceIds.appDetailedVersion);
        return context.getString(ResourceIds.phonenear_user_agent, detailedVersion);
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails. SettingsManager then treats any saved registration
        // id as stale.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Returns an empty string if the lookup throws.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getDetailedVersion(Context context) {
        return context.getResources().getString(ResourceIds.appDetailedVersion);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null each call yields a different random UUID, so the result is then
        // not stable across calls.
        return androidId == null ? UUID.randomUUID().toString() : androidId;
    }

    public static Class<?> loadClassByName(String className) {
        Class<?> clazz = null;

        // A null name or an unknown class both yield null. Only the unknown class is logged.
        if (className != null) {
            try {
                clazz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                Logger.error(TAG, "[Utils] ClassNotFoundException: " + className, e);
            }
        }

        return clazz;
    }

    /**
     * The string resource holds a fully qualified class name.
     */
    public static Class<?> loadClassFromResource(Context context, int resourceId) {
        String resourceValue = context.getString(resourceId);
        return loadClassByName(resourceValue);
    }

    public static Uri parseUri(String uriString) {
        Uri uri = null;
        try {
            // Any parse exception is logged and turned into null.
            uri = Uri.parse(uriString);
        } catch (Exception e) {
            Logger.warn(TAG, "[Utils] failed to parse uri");
        }
        return uri;
    }
}
