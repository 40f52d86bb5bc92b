package com.zalrevo.phonenear.android;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

/**
 * Device admin rights of the app, held through AdminReceiver and the policies in res/xml/device_admin.xml.
 */
public class AdminPermissionsManager {

    public static ComponentName getAdminComponent(Context context) {
        return new ComponentName(context, AdminReceiver.class);
    }

    public static boolean isAdminActive(Context context) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm.isAdminActive(getAdminComponent(context));
    }

    /**
     * The system screen that asks the user to make the app a device admin.
     */
    public static Intent createAddAdminIntent(Context context) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getAdminComponent(context));
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, context.getString(ResourceIds.device_admin_description));
        return intent;
    }
}
