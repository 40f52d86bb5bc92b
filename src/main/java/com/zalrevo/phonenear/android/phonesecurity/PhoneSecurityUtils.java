package com.zalrevo.phonenear.android.phonesecurity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Helpers around the system DevicePolicyManager for checking whether this app holds device admin
 * rights.
 */
public final class PhoneSecurityUtils {

	/**
	 * True when one of this app's receivers is an active device admin.
	 */
	public static boolean isDeviceAdmin(Context context) {
		// The null check covers the case where getActiveAdmins returns null because no admin is
		// active. Only the package is compared, so a match by any component from this app counts.
		List<ComponentName> admins = getDevicePolicyManager(context).getActiveAdmins();
		if (admins != null) {
			for (ComponentName admin : admins) {
				if (admin.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
		}
		return false;
	}

	public static DevicePolicyManager getDevicePolicyManager(Context context) {
		return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
	}
}
