/*
 * Gets one high-accuracy location fix on demand. startLocationUpdates asks LocationRequester to
 * deliver updates to this receiver. onReceive queues the first fix it finds for
 * LocateNowIntentService and then removes the request through stopLocationUpdates.
 */
package com.zalrevo.phonenear.android.phonesecurity.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.location.LocationHelper;
import com.zalrevo.phonenear.android.location.LocationRequester;
import com.zalrevo.phonenear.android.phonesecurity.intentservices.LocateNowIntentService;

/**
 * Receives the location updates asked for by startLocationUpdates: the first fix goes to the
 * server and the updates stop.
 */
public class LocateNowReceiver extends BroadcastReceiver {

	private static final String TAG = LocateNowReceiver.class.getSimpleName();

	public static void startLocationUpdates(Context context) {
		LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		new LocationRequester(context).requestLocationUpdates(request, createIntent(context));
	}

	public static void stopLocationUpdates(Context context) {
		new LocationRequester(context).removeLocationUpdates(createIntent(context));
	}

	/**
	 * Start and stop both build their target with this method, so the removal names the same
	 * receiver the request was made for.
	 */
	private static Intent createIntent(Context context) {
		return new Intent(context, LocateNowReceiver.class);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Location location = LocationHelper.getLocationFromIntent(intent);
		// Broadcasts that carry no location are ignored, and updates keep running until one does.
		if (location != null) {
			Logger.info(TAG, "[LocateNowReceiver] location received");
			LocateNowIntentService.enqueueLocation(context, location);
			stopLocationUpdates(context);
		}
	}
}
