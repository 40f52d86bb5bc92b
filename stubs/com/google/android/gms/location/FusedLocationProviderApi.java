/*
 * Stand-in for Google Play services' FusedLocationProviderApi (Play services can't run here).
 * Hands on to android.location.LocationManager's enabled gps and network providers; a fix for a
 * PendingIntent is sent under the extra "com.google.android.location.LOCATION".
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

	public static final String KEY_LOCATION_CHANGED = "com.google.android.location.LOCATION";

	private final Map<Object, android.location.LocationListener> listeners = new HashMap<Object, android.location.LocationListener>();

	public Location getLastLocation(GoogleApiClient client) {
		LocationManager manager = locationManager(client);
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null && (best == null || location.getTime() > best.getTime())) {
				best = location;
			}
		}
		return best;
	}

	public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
		return request(client, request, listener, new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}
		});
	}

	public PendingResult<Status> requestLocationUpdates(final GoogleApiClient client, LocationRequest request, final PendingIntent intent) {
		return request(client, request, intent, new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				try {
					intent.send(client.getContext(), 0, new Intent().putExtra(KEY_LOCATION_CHANGED, location));
				} catch (PendingIntent.CanceledException e) {
					removeLocationUpdates(client, intent);
				}
			}
		});
	}

	public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
		return remove(client, listener);
	}

	public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent intent) {
		return remove(client, intent);
	}

	private synchronized PendingResult<Status> request(GoogleApiClient client, LocationRequest request, Object key, android.location.LocationListener listener) {
		remove(client, key);
		LocationManager manager = locationManager(client);
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			if (manager.isProviderEnabled(provider)) {
				manager.requestLocationUpdates(provider, request.getInterval(), 0, listener, Looper.getMainLooper());
			}
		}
		listeners.put(key, listener);
		return new PendingResult<Status>(new Status(0));
	}

	private synchronized PendingResult<Status> remove(GoogleApiClient client, Object key) {
		android.location.LocationListener listener = listeners.remove(key);
		if (listener != null) {
			locationManager(client).removeUpdates(listener);
		}
		return new PendingResult<Status>(new Status(0));
	}

	private static LocationManager locationManager(GoogleApiClient client) {
		return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
	}
}
