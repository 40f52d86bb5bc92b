/*
 * Answers a locate notification by asking LocateNowReceiver to start location updates for the
 * given context.
 */
package com.zalrevo.phonenear.android.phonesecurity.notificationhandlers;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;
import com.zalrevo.phonenear.android.phonesecurity.broadcasts.LocateNowReceiver;

public class LocateNotificationHandler implements INotificationHandler
{
	private static final String TAG = LocateNotificationHandler.class.getSimpleName();

	public LocateNotificationHandler() {
	}

	@Override
	public void handleNotification(Context context, Notification<?> notification) {
		Logger.info(TAG, "[LocateNotificationHandler] handleNotification");
		// The notification is never read, so every locate notification triggers the same start,
		// whatever data it carries.
		LocateNowReceiver.startLocationUpdates(context);
	}
	
	

}
