/*
 * Keeps a remote lock. lockDevice stores the PIN, message and owner number in LockPreferences,
 * locks the device through device policy when the app is admin, starts LockScreenService and shows
 * LockActivity. isLocked reads only the stored PIN, so a non-null PIN is the lock state that the
 * receiver and the activity rely on. unlockDevice clears all three values and stops the service.
 */
package com.zalrevo.phonenear.android.phonesecurity.manager;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.phonesecurity.LockPreferences;
import com.zalrevo.phonenear.android.phonesecurity.PhoneSecurityUtils;
import com.zalrevo.phonenear.android.phonesecurity.activities.LockActivity;
import com.zalrevo.phonenear.android.phonesecurity.services.LockScreenService;

/**
 * A lock stands while a PIN is stored; it ends when that PIN is given.
 */
public final class LockManager {

	private static final String TAG = LockManager.class.getSimpleName();

	public static void lockDevice(Context context, String pin, String message, String phoneNumber) {
		LockPreferences.setLockPin(pin);
		LockPreferences.setLockMessage(message);
		LockPreferences.setLockPhoneNumber(phoneNumber);

		// Without device admin rights the system lock is skipped, and only the lock activity
		// covers the phone.
		if (PhoneSecurityUtils.isDeviceAdmin(context)) {
			DevicePolicyManager devicePolicyManager = PhoneSecurityUtils.getDevicePolicyManager(context);
			try {
				// Flags 0 sets the PIN as the keyguard password with no extra options.
				devicePolicyManager.resetPassword(pin, 0);
			} catch (SecurityException e) {
				// Since Android 7 only device owners may reset the password.
				Logger.warn(TAG, "[LockManager] password not set: " + e.getMessage());
			}
			// Runs even when resetPassword failed, so the screen still locks with whatever
			// password the device already had.
			devicePolicyManager.lockNow();
		}

		context.startService(new Intent(context, LockScreenService.class));
		showLockScreen(context);
	}

	public static boolean isLocked() {
		return LockPreferences.getLockPin() != null;
	}

	public static void showLockScreen(Context context) {
		Intent intent = new Intent(context, LockActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	/**
	 * Ends the lock when pin is the stored PIN.
	 *
	 * @return true if the lock ended
	 */
	public static boolean unlockDevice(Context context, String pin) {
		// isLocked is checked first so that getLockPin is non-null before equals; a null or wrong
		// pin returns false and changes nothing.
		if (!isLocked() || !LockPreferences.getLockPin().equals(pin)) {
			return false;
		}
		LockPreferences.setLockPin(null);
		LockPreferences.setLockMessage(null);
		LockPreferences.setLockPhoneNumber(null);
		// The service is stopped only after the preferences are cleared.
		context.stopService(new Intent(context, LockScreenService.class));
		Logger.info(TAG, "[LockManager] device unlocked");
		return true;
	}
}
