/*
 * Keeps one LockReceiver registered for screen-on, screen-off and user-present broadcasts for as
 * long as the service exists. The receiver sits in a static field guarded by a static lock object.
 * onCreate registers a receiver only when none is held, and onDestroy unregisters it and clears
 * the field.
 */
package com.zalrevo.phonenear.android.phonesecurity.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.phonesecurity.broadcasts.LockReceiver;

public class LockScreenService extends Service
{

	private static final String TAG = LockScreenService.class.getSimpleName();
	private static final Object lock = new Object();
	
	private static LockReceiver screenReceiver = null;
	
	@Override 
	public void onCreate()
	{
		super.onCreate();
		
		Logger.info(TAG, "[LockScreenService] Service created");
		
		synchronized (lock)
		{
			// The null check stops a second receiver from being registered while one is still held
			// in the static field.
			if(LockScreenService.screenReceiver == null)
			{
				final IntentFilter theFilter = new IntentFilter();
				
				theFilter.addAction("android.intent.action.SCREEN_ON");
				theFilter.addAction("android.intent.action.SCREEN_OFF");
				theFilter.addAction("android.intent.action.USER_PRESENT"); 
				LockScreenService.screenReceiver = new LockReceiver();
				registerReceiver(LockScreenService.screenReceiver, theFilter);
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		Logger.info(TAG, "[LockScreenService] Service destroyed");
		
		synchronized (lock)
		{
			if(LockScreenService.screenReceiver != null)
			{
				unregisterReceiver(LockScreenService.screenReceiver);
				// Clearing the field lets the next onCreate register a new receiver; without this,
				// a restarted service would skip registration.
				LockScreenService.screenReceiver = null;
			}
		}
		
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means the service can only be started, not bound.
		return null;
	}
}
