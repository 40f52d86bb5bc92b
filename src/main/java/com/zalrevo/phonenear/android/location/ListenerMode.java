package com.zalrevo.phonenear.android.location;

/**
 * Lists the types of location listeners: Register them to get location updates
 * in your app.
 *
 */
enum ListenerMode {
	/**
	 * Picks which overload the start and stop methods call. The public methods only ever set
	 * PENDING_INTENT.
	 */
	PENDING_INTENT,
	LISTENER
}
