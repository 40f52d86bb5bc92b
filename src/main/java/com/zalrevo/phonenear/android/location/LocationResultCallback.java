/*
 * Receives the Status returned after location updates are requested or removed. On success it logs
 * a message chosen from the requester's pending action and, if asked to, disconnects the client it
 * was given. On failure it logs the status message.
 */
package com.zalrevo.phonenear.android.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.zalrevo.logging.Logger;

/**
 *  Runs when the result of calling requestLocationUpdates() and removeLocationUpdates() becomes available.
 */
public class LocationResultCallback implements ResultCallback<Status> {

	final LocationRequester requester;
	/**
	 * Fixed at construction; LocationRequester always passes true.
	 */
	private final boolean resultRequiresDisconnect;
	private final GoogleApiClient apiClient;

	/**
	 * When resultRequiresDisconnect is true, a successful status calls disconnect() on apiClient.
	 */
	public LocationResultCallback(LocationRequester requester, GoogleApiClient apiClient, boolean resultRequiresDisconnect) {
		this.requester = requester;
		this.apiClient = apiClient;
		this.resultRequiresDisconnect = resultRequiresDisconnect;
	}


	/**
	 * Handles the status of a location update request.
	 */
	@Override
	public void onResult(Status status) {
		if (status.isSuccess()) {
			// pendingAction is read only to choose the log line, so GET_LAST_LOCATION matches no
			// case and logs nothing here.
			switch (requester.pendingAction) {
			case START_LOCATION_UPDATES:
				Logger.debug(LocationRequester.TAG, "[LocationRequester] onResult: successfully started location updates");
				break;
			case STOP_LOCATION_UPDATES:
				Logger.debug(LocationRequester.TAG, "[LocationRequester] onResult: successfully stopped location updates");
				break;
			}

			// The disconnect happens only on success, so after a failed status the client stays
			// connected.
			if (resultRequiresDisconnect) {
				Logger.debug(LocationRequester.TAG, "[GeofenceRequester] onResult: disconnect()");
				apiClient.disconnect();
			}
		} else {
			Logger.warn(LocationRequester.TAG, "[LocationRequester] status error: " + status.getStatusMessage());
		}

	}
}
