/*
 * Checks SafeZoneEvent.equals: zone id and event type decide equality while the name does not, and
 * two events from the no-argument constructor equal each other but not a filled event.
 */
package com.zalrevo.phonenear.android.datamodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeZoneEventTest {

    @Test
    public void equalsComparesZoneIdAndEventNullIdIncluded() {
        SafeZoneEvent home = new SafeZoneEvent("zone-1", "Home", SafeZoneEventType.ENTER, null);
        assertTrue(home.equals(new SafeZoneEvent("zone-1", "Other name", SafeZoneEventType.ENTER, null)));
        assertFalse(home.equals(new SafeZoneEvent("zone-1", "Home", SafeZoneEventType.EXIT, null)));
        assertFalse(home.equals(new SafeZoneEvent()));
        assertTrue(new SafeZoneEvent().equals(new SafeZoneEvent()));
    }
}
