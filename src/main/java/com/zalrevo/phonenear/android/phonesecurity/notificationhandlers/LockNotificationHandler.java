/*
 * Turns a lock notification into a device lock. It rewraps the generic notification as a
 * Notification<Lock> and passes the Lock's PIN, message and phone number to
 * LockManager.lockDevice.
 */
package com.zalrevo.phonenear.android.phonesecurity.notificationhandlers;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Lock;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;
import com.zalrevo.phonenear.android.phonesecurity.manager.LockManager;

public class LockNotificationHandler implements INotificationHandler {
	private static final String TAG = LockNotificationHandler.class.getSimpleName();
	
	public LockNotificationHandler() {
	}

	@Override
	public void handleNotification(Context context, Notification<?> gsonNotification) {
		Logger.info(TAG, "[LockNotificationHandler] handleNotification");
		// Rewrapping gives typed access to the payload through getData; the incoming notification
		// is only read here.
		Notification<Lock> notification = new Notification<Lock>(gsonNotification);
		Lock lock = notification.getData();
		// With no Lock payload the device is not locked and only a warning is logged, so a
		// malformed notification has no effect beyond the log.
		if (lock != null) {
			LockManager.lockDevice(context, lock.getPin(), lock.getMessage(), lock.getPhoneNumber());
		} else {
			Logger.warn(TAG, "[LockNotificationHandler] invalid notification data");
		}
	}
}
