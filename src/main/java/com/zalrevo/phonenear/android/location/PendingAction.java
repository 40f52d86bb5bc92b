package com.zalrevo.phonenear.android.location;

/**
 * Lists the types of actions that can be executed during location requests.
 *
 */
enum PendingAction {
	/**
	 * Stored when a request cannot run yet, then replayed from onConnected(Bundle).
	 */
	START_LOCATION_UPDATES,
	STOP_LOCATION_UPDATES,
	GET_LAST_LOCATION
}
