/*
 * Responds to a wipe notification by calling WipeManager.wipeDevice with the given context.
 * Neither the notification nor its payload is read, so any notification routed here leads to the
 * same wipe call.
 */
package com.zalrevo.phonenear.android.phonesecurity.notificationhandlers;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;
import com.zalrevo.phonenear.android.phonesecurity.manager.WipeManager;

public class WipeNotificationHandler implements INotificationHandler
{
	private static final String TAG = WipeNotificationHandler.class.getSimpleName();

	public WipeNotificationHandler()
	{
	}

	@Override
	public void handleNotification(Context context, Notification<?> gsonNotification)
	{
		Logger.info(TAG, "[WipeNotificationHandler] handleNotification");
		WipeManager.wipeDevice(context);
	}
}
