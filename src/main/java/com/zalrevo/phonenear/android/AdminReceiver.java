package com.zalrevo.phonenear.android;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device admin receiver (declared in the manifest with res/xml/device_admin.xml).
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
