/*
 * Checks LocationHelper's two static helpers on a Location built by fix. isLocationRecent compares
 * a fix's age with the refresh window and rejects null. formatLocation writes latitude, longitude,
 * accuracy rounded to two decimals (12.3456 becomes 12.35) and the fix time as an ISO-8601 UTC
 * instant, and gives an empty string for null.
 */
package com.zalrevo.phonenear.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void recentWithinTheRefreshMinutesAndFormat() {
        // the refresh setting defaults to 5 minutes
        assertTrue(LocationHelper.isLocationRecent(fix(System.currentTimeMillis() - 4 * 60000)));
        // Six minutes is 360000 ms, which is past the five-minute window, so this fix is not
        // recent.
        assertFalse(LocationHelper.isLocationRecent(fix(System.currentTimeMillis() - 6 * 60000)));
        assertFalse(LocationHelper.isLocationRecent(null));

        assertEquals("latitude=41.5, longitude=-8.25, accuracy=12.35 meters, timestamp=2020-01-02T03:04:05Z",
                LocationHelper.formatLocation(fix(1577934245000L)));
        assertEquals("", LocationHelper.formatLocation(null));
    }

    private static Location fix(long time) {
        Location location = new Location("gps");
        location.setLatitude(41.5);
        location.setLongitude(-8.25);
        location.setAccuracy(12.3456f);
        location.setTime(time);
        return location;
    }
}
