/*
 * Static accessors for a lock PIN, a lock message and a phone number, each kept as a string under
 * its own key in the preferences that SettingsManager supplies. Getters return null when nothing
 * is stored. Every method is static synchronized, so all of them share the one lock on the
 * LockPreferences class.
 */
package com.zalrevo.phonenear.android.phonesecurity;

import com.zalrevo.phonenear.android.SettingsManager;

public class LockPreferences extends SettingsManager {

    public static synchronized String getLockPin() {
        return getPreferences().getString("X-phonenear-lock-pin", null);
    }

    public static synchronized void setLockPin(String pin) {
        // commit writes the change synchronously before returning, so a later getLockPin in any
        // thread sees the new PIN.
        getPreferences().edit().putString("X-phonenear-lock-pin", pin).commit();
    }

    public static synchronized String getLockMessage() {
        return getPreferences().getString("X-phonenear-lock-message", null);
    }

    public static synchronized void setLockMessage(String message) {
        getPreferences().edit().putString("X-phonenear-lock-message", message).commit();
    }

    public static synchronized String getLockPhoneNumber() {
        return getPreferences().getString("X-phonenear-lock-phone-number", null);
    }

    public static synchronized void setLockPhoneNumber(String phoneNumber) {
        getPreferences().edit().putString("X-phonenear-lock-phone-number", phoneNumber).commit();
    }
}
