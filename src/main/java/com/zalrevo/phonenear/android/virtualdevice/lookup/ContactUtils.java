/*
 * Turns a phone type code into its localized label through the platform's standard phone labels,
 * passing no custom label.
 */
package com.zalrevo.phonenear.android.virtualdevice.lookup;

import android.content.Context;
import android.provider.ContactsContract;

public class ContactUtils {

    public static String getPhoneLabel(Context context, int type) {
        return ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), type, null).toString();
    }
}
