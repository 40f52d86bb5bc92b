package com.zalrevo.phonenear.android.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.zalrevo.logging.Logger;

/**
 * Handles requesting location updates. This class encapsulates the connecting
 * to Google Play services and the action of location updates.
 *
 */
public class LocationRequester implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

	final static String TAG = LocationRequester.class.getSimpleName();
	private final Context context;
	private LocationRequest locationRequest;
	private GoogleApiClient apiClient;
	private LocationListener listener;
	private PendingIntent pendingIntent;
	private ListenerMode requestMode;
	/**
	 * Package-private because LocationResultCallback reads it to choose its log message. It is set
	 * whenever a request must wait, and onConnected(Bundle) replays it.
	 */
	PendingAction pendingAction;

	public LocationRequester(Context context) {
		this.context = context;
		// This one client is built once and reused for every update request. getLastLocation uses
		// its own temporary client instead.
		buildApiClient();
	}

	/**
	 * Gets the last known location using a temporary client.
	 *
	 * @return the last known location, or null if the client could not connect
	 */
	public Location getLastLocation() {
		Logger.debug(TAG, "[LocationRequester] getLastLocation");
		Location location = null;
		final GoogleApiClient client = buildTemporaryClient();
		// A null client means buildTemporaryClient already logged the error code, so the result
		// stays null.
		if (client != null) {
			location = LocationServices.FusedLocationApi.getLastLocation(client);
		}
		// disconnectClient accepts null, so this call is safe on both paths.
		disconnectClient(client);
		return location;
	}

	/**
	 * Requests location updates delivered through a broadcast pending intent.
	 *
	 * @param locationRequest A request object that contains quality of service requirements for requests.
	 * @param intent Used to build the pending intent that broadcasts the new location information.
	 */
	public void requestLocationUpdates(LocationRequest locationRequest, Intent intent) {
		this.locationRequest = locationRequest;
		// Pass the same intent to removeLocationUpdates later. Request code 0 with
		// FLAG_UPDATE_CURRENT gives back the matching PendingIntent that identifies this
		// registration.
		this.pendingIntent = createPendingIntent(intent);
		// Set the mode before startLocationUpdates, because that method switches on it.
		requestMode = ListenerMode.PENDING_INTENT;

		startLocationUpdates();
	}


	/**
	 * Contains the process to get the last known location if the client is connected, or sets it as a pending
	 * action.
	 */
	private void handleLastLocation() {
		if (apiClient.isConnected()) {
			Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
			if (null != listener) {
				listener.onLocationChanged(location);
			}
			apiClient.disconnect();
		} else {
			pendingAction = PendingAction.GET_LAST_LOCATION;
			apiClient.connect();
		}
	}

	/**
	 * Requests location updates using the fields stored in {@link #locationRequest} if the
	 * {@link GoogleApiClient} is connected. Otherwise, it sets a pending
	 * action to make the request when the client is next connected.
	 */
	private void startLocationUpdates() {
		Logger.debug(TAG, "[LocationRequester] startLocationUpdates");
		if (apiClient.isConnected()) {
			switch (requestMode) {
			case LISTENER:
				// true makes the callback call disconnect() on the shared client after a successful status.
				LocationResultCallback resultCallback = new LocationResultCallback(this, apiClient, true);
				LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, listener).setResultCallback(resultCallback);
				break;
			case PENDING_INTENT:
				resultCallback = new LocationResultCallback(this, apiClient, true);
				LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, pendingIntent).setResultCallback(resultCallback);
				break;
			}
		} else {
			// The stored request, mode and intent are reused when onConnected(Bundle) calls this method
			// again.
			pendingAction = PendingAction.START_LOCATION_UPDATES;
			apiClient.connect();
		}
	}

	/**
	 * Builds a temporary {@link GoogleApiClient} to make a one off request, like getting
	 * the current location. Returns the client if connected, null otherwise.
	 *
	 * @return Returns the client if connected, null if not.
	 */
	private GoogleApiClient buildTemporaryClient() {
		final GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
		final ConnectionResult connectionResult = client.blockingConnect();
		if (!connectionResult.isSuccess()) {
			Logger.warn(TAG, "[LocationRequester] connection errorCode: " + connectionResult.getErrorCode());
		} else {
			return client;
		}
		return null;
	}

	private void disconnectClient(GoogleApiClient client) {
		if (null != client && client.isConnected()) {
			client.disconnect();
		}
	}


	/**
	 * Stops location updates.
	 *
	 * @param intent Used to uniquely identify the request to remove. See {@link #createPendingIntent(Intent)}.
	 */
	public void removeLocationUpdates(Intent intent) {
		// Rebuilding from an equal intent gives back the PendingIntent used for the original
		// request, which is what the removal matches on.
		this.pendingIntent = createPendingIntent(intent);
		requestMode = ListenerMode.PENDING_INTENT;

		stopLocationUpdates();
	}

	/**
	 * Removes location updates, or sets it as a pending action if the client is not connected.
	 */
	private void stopLocationUpdates() {
		Logger.debug(TAG, "[LocationRequester] stopLocationUpdates");
		if (apiClient.isConnected()) {
			switch (requestMode) {
			case LISTENER:
				LocationResultCallback resultCallback = new LocationResultCallback(this, apiClient, true);
				LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, listener).setResultCallback(resultCallback);
				break;
			case PENDING_INTENT:
				resultCallback = new LocationResultCallback(this, apiClient, true);
				LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, pendingIntent).setResultCallback(resultCallback);
				break;
			}
		} else {
			pendingAction = PendingAction.STOP_LOCATION_UPDATES;
			apiClient.connect();
		}
	}


	/**
	 * Creates a broadcast pending intent for the given intent, updating any existing one.
	 */
	private PendingIntent createPendingIntent(Intent intent) {
		// Every call uses request code 0, so intents equal under Intent.filterEquals share one
		// PendingIntent, and the newest extras replace the old ones.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Builds the client with this class as callback and access to the location API.
	 */
	private synchronized void buildApiClient() {
		apiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
	}

	/**
	 * Called when the client has connected.
	 */
	@Override
	public void onConnected(Bundle connectionHint) {
		Logger.debug(TAG, "[LocationRequester] onConnected");
		// run the pending command for successful connection
		switch (pendingAction) {
		case START_LOCATION_UPDATES:
			startLocationUpdates();
			break;
		case STOP_LOCATION_UPDATES:
			stopLocationUpdates();
			break;
		case GET_LAST_LOCATION:
			handleLastLocation();
			break;
		}
	}

	/**
	 * Called when the connection is suspended; reconnects the client.
	 */
	@Override
	public void onConnectionSuspended(int cause) {
		Logger.warn(TAG, "[LocationRequester] onDisconnected");
		apiClient.connect();
	}

	/**
	 * Called when the client failed to connect.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Logger.warn(TAG, "[LocationRequester] onConnectionFailed errorCode = " + result.getErrorCode());
	}
}
