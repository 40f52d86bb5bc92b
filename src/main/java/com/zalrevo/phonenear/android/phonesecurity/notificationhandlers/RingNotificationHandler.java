/*
 * Handles a ring notification by starting the ringing and then opening the ring activity through
 * RingManager. The notification data is not used.
 */
package com.zalrevo.phonenear.android.phonesecurity.notificationhandlers;

import android.content.Context;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.PhoneNearApplication;
import com.zalrevo.phonenear.android.datamodel.Notification;
import com.zalrevo.phonenear.android.notificationhandlers.INotificationHandler;
import com.zalrevo.phonenear.android.phonesecurity.manager.RingManager;

public class RingNotificationHandler implements INotificationHandler
{
	/**
	 * getName gives the fully qualified class name, so this handler's log tag includes the
	 * package, unlike the other handlers, which use getSimpleName.
	 */
	private static final String TAG = RingNotificationHandler.class.getName();
	
	public RingNotificationHandler() {
		
	}

	@Override
	public void handleNotification(Context context, Notification<?> notification)
	{
		Logger.info(TAG, "[RingNotificationHandler] handleNotification");
		
		// Ringing is started before the activity is opened, so the sound begins even if opening
		// the activity is delayed.
		RingManager.startRinging(context);
		RingManager.startRingActivity(context);
		
	}
	
	private void ringDevice()
	{
	}
	
	private void openRingActivity() {
		
		@SuppressWarnings("unused")
		Context context = PhoneNearApplication.getContext();
	}

}
