/*
 * Keeps the app's device settings in one private SharedPreferences file, fetched lazily and then
 * reused by every accessor. It stores the session token, saved credentials, the login-completed
 * flag, the push registration id with the app version it belongs to, a JSON-serialized account
 * profile, and the timing values used for status posting and location refresh. Getters return
 * null, false, 0 or a value from integer resources when a key is absent. Each writer commits
 * synchronously. All accessors but the last two are synchronized on the class, so a read never
 * interleaves with a write made through them.
 */
package com.zalrevo.phonenear.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.AccountInfo;
import com.zalrevo.phonenear.android.datamodel.Info;
import com.zalrevo.phonenear.android.gsonbuilders.GsonManager;
import com.zalrevo.phonenear.android.util.AppUtils;

public class SettingsManager {

    private static final String TAG = SettingsManager.class.getSimpleName();
    /**
     * Cached on first use by getPreferences and shared by every accessor below.
     */
    private static SharedPreferences prefs = null;

    /**
     * Lazy creation under the class lock means the preferences file is opened at most once, even
     * when several threads ask at the same time.
     */
    public synchronized static SharedPreferences getPreferences() {
        if (prefs == null) {
            prefs = PhoneNearApplication.getContext().getSharedPreferences(
                    "device_settings", Context.MODE_PRIVATE);
        }

        return prefs;
    }

    public synchronized static String getToken() {
        // Null means no token has been stored since install or the last clear().
        return getPreferences().getString("X-phonenear-token", null);
    }

    public synchronized static void setToken(String token) {
        // commit() writes to disk before returning, so a getToken() that follows sees the new
        // value.
        getPreferences().edit().putString("X-phonenear-token", token).commit();
    }

    public synchronized static void saveCredentials(String username, String password) {
        // Both keys go in one edit and one commit, so username and password are always replaced
        // together.
        getPreferences().edit().putString("X-phonenear-username", username).putString("X-phonenear-password", password).commit();
    }

    public synchronized static String getUsername() {
        return getPreferences().getString("X-phonenear-username", null);
    }

    public synchronized static String getPassword() {
        return getPreferences().getString("X-phonenear-password", null);
    }

    public synchronized static boolean isLoginCompleted() {
        return getPreferences().getBoolean("X-phonenear-login-completed", false);
    }

    public synchronized static void setLoginCompleted(boolean loginCompleted) {
        getPreferences().edit().putBoolean("X-phonenear-login-completed", loginCompleted).commit();
    }

    // a stored registration id is only valid for the app version it was saved with
    public synchronized static String getGcmRegistrationId() {
        String registrationId = null;

        // Integer.MIN_VALUE is the default because it can never equal a version code, including
        // the 0 that getVersionCode returns on failure. With nothing saved, this method therefore
        // returns null.
        int currentAppVersion = getPreferences().getInt("X-phonenear-app-version", Integer.MIN_VALUE);
        // Example: an id saved under version code 12 is read after an update to 13, so this branch
        // runs and null is returned. That null makes the caller register again.
        if (currentAppVersion != AppUtils.getVersionCode(PhoneNearApplication.getContext())) {
            Logger.info(TAG, "[SettingsManager] App version changed");
        } else {
            registrationId = getPreferences().getString(
                "X-phonenear-gcm-registration-id", null);
        }

        return registrationId;
    }

    public synchronized static void setGcmRegistrationId(String registrationId) {
        int appVersion = AppUtils.getVersionCode(PhoneNearApplication.getContext());
        // The id and the version code it was obtained under are committed together. That pairing
        // is what the version check in getGcmRegistrationId relies on.
        getPreferences().edit()
                .putString("X-phonenear-gcm-registration-id", registrationId)
                .putInt("X-phonenear-app-version", appVersion)
                .commit();
    }

    public synchronized static AccountInfo getAccountInfo() {
        String serializedProfile = getPreferences().getString("X-phonenear-account-info", null);
        if (serializedProfile != null) {
            try {
                // Returns null when the profile was never stored or its JSON no longer parses. In
                // both cases the error is only logged.
                return GsonManager.getGsonInstance().fromJson(serializedProfile, AccountInfo.class);
            } catch (JsonParseException e) {
                Logger.error(TAG, "[SettingsManager] getAccountInfo: json parsing error", e);
            }
        }
        return null;
    }

    public synchronized static void setAccountInfo(AccountInfo accountInfo) {
        String serializedProfile = GsonManager.getGsonInstance().toJson(accountInfo);
        getPreferences().edit().putString("X-phonenear-account-info", serializedProfile).commit();
    }

    public synchronized static int getLastLocationRefreshRequiredTime() {
        // Falls back to the value in integer resources when no value has been stored under this
        // key.
        return getPreferences().getInt("X-phonenear-last-location-refresh-required-time",
                getIntegerResource(IntervalResources.last_location_refresh_required_in_minutes));
    }

    public synchronized static void clear() {
        // Removes every key in this file, including token, credentials, login flag, registration
        // id and account profile.
        getPreferences().edit().clear().commit();
    }

    public synchronized static int getPostStatusInterval() {
        return getPreferences().getInt("X-phonenear-post-status-interval",
                getIntegerResource(IntervalResources.post_status_interval_in_minutes));
    }

    public synchronized static long getLastStatusSent() {
        // Zero means no status has been recorded as sent.
        return getPreferences().getLong("X-phonenear-last-status-sent", 0l);
    }

    public synchronized static void setLastStatusSent(long lastStatusSent) {
        getPreferences().edit().putLong("X-phonenear-last-status-sent", lastStatusSent)
                .commit();
    }

    /**
     * Not synchronized: it reads from AccountCache rather than from the preferences.
     */
    public static boolean isTrackPositionEnabled(){
        String deviceId = AppUtils.getAndroidId(PhoneNearApplication.getContext());
        Info userDeviceDetails = AccountCache.getInstance().getDeviceDetails(deviceId);
        // Defaults to enabled when the cache has no details for this device id. That includes the
        // case where getAndroidId falls back to a fresh random UUID.
        return userDeviceDetails != null ? userDeviceDetails.isTrackPositionEnabled() : true;
    }

    public static int getIntegerResource(int resource) {
        return PhoneNearApplication.getContext().getResources().getInteger(resource);
    }

}
