package com.zalrevo.phonenear.android.phonesecurity.manager;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.phonesecurity.PhoneSecurityUtils;

public final class WipeManager {

	private static final String TAG = WipeManager.class.getSimpleName();

	/**
	 * Factory-resets the device; only a device admin may, otherwise the request is logged.
	 */
	public static void wipeDevice(Context context) {
		if (PhoneSecurityUtils.isDeviceAdmin(context)) {
			Logger.info(TAG, "[WipeManager] wiping device");
			PhoneSecurityUtils.getDevicePolicyManager(context).wipeData(0);
		} else {
			Logger.warn(TAG, "[WipeManager] wipe ignored: not device admin");
		}
	}
}
