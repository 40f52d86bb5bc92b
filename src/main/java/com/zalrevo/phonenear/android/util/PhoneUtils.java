/*
 * Reads the line-1 phone number from TelephonyManager. It reports either whether that number is
 * non-empty or the raw value, which may be null or empty.
 */
package com.zalrevo.phonenear.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtils {

    public static boolean hasPhoneNumber(Context context) {
        boolean hasPhoneNumber = false;

        TelephonyManager telMgr = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telMgr != null) {
            String phoneNumber = telMgr.getLine1Number();
            // Both null and an empty string count as having no number.
            hasPhoneNumber = phoneNumber != null && phoneNumber.length() > 0;
        }

        return hasPhoneNumber;
    }

    public static String getPhoneNumber(Context context) {
        String phoneNumber = null;

        TelephonyManager telMgr = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telMgr != null) {
            // Returns null when the service is unavailable. Otherwise the raw value is passed
            // through unchecked.
            phoneNumber = telMgr.getLine1Number();
        }

        return phoneNumber;
    }
}
