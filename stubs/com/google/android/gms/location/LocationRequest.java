/*
 * Stand-in for Google Play services' LocationRequest (Play services can't run here): the wanted
 * accuracy and the update interval.
 */
package com.google.android.gms.location;

public final class LocationRequest {

	public static final int PRIORITY_HIGH_ACCURACY = 100;

	private int priority;
	private long interval;

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setPriority(int priority) {
		this.priority = priority;
		return this;
	}

	public LocationRequest setInterval(long interval) {
		this.interval = interval;
		return this;
	}

	public int getPriority() {
		return priority;
	}

	public long getInterval() {
		return interval;
	}
}
