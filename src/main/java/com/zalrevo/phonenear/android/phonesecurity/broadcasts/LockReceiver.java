package com.zalrevo.phonenear.android.phonesecurity.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrevo.phonenear.android.phonesecurity.manager.LockManager;

/**
 * Registered by LockScreenService: shows the lock screen again when the screen comes on or the
 * user gets past the keyguard while a lock stands.
 */
public class LockReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && LockManager.isLocked()) {
			LockManager.showLockScreen(context);
		}
	}
}
