/*
 * Moves a device location into a wakeful background work queue and then on to the server.
 * enqueueLocation puts the Location into an intent extra and passes the intent to
 * WakefulIntentService.sendWakefulWork. When that intent is processed, handleIntent reads the
 * extra back and drops intents without one. sendLocationToServer then converts the location to the
 * app's own Location model and hands it to a LocationUpdateDispatcher.
 */
package com.zalrevo.phonenear.android.phonesecurity.intentservices;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.dispatchers.LocationUpdateDispatcher;
import com.zalrevo.phonenear.android.location.LocationHelper;
import com.zalrevo.phonenear.android.intentservices.BaseWakefulIntentService;

public class LocateNowIntentService extends BaseWakefulIntentService
{
	private final static String TAG = LocateNowIntentService.class.getSimpleName();

	public LocateNowIntentService()
	{
		super(TAG);
	}

	public static void enqueueLocation(Context context, Location location)
	{
		Intent intent = new Intent(context, LocateNowIntentService.class);
		// The key "EXTRA_LOCATION" must match the key read in handleIntent; otherwise every queued
		// location comes back as null and is dropped.
		intent.putExtra("EXTRA_LOCATION", location);
		WakefulIntentService.sendWakefulWork(context, intent);
	}

	@Override
	public void handleIntent(Intent intent)
	{
		Logger.info(TAG, "[LocateNowIntentService] doWakefulWork");
		Location location = intent.getParcelableExtra("EXTRA_LOCATION");
		if (location != null)
		{
			sendLocationToServer(location);
		}
	}

	private void sendLocationToServer(Location location)
	{
		Logger.info(TAG, "[LocateNowIntentService] sending location update to server: " + LocationHelper.formatLocation(location));
		// The fully qualified name is needed because the simple name Location already means
		// android.location.Location in this file.
		com.zalrevo.phonenear.android.datamodel.Location serverLocation = new com.zalrevo.phonenear.android.datamodel.Location(location);
		LocationUpdateDispatcher locationUpdateDispatcher = new LocationUpdateDispatcher(this, serverLocation);
		locationUpdateDispatcher.dispatch();
	}
}
