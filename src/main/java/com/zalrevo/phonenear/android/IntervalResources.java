package com.zalrevo.phonenear.android;

/**
 * Integer resource IDs of the intervals, in minutes.
 */
public final class IntervalResources {
    public static final int last_location_refresh_required_in_minutes = 0x7f0c0000;
    public static final int post_status_interval_in_minutes = 0x7f0c0001;
}
