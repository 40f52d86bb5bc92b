/*
 * Tests LocaleUtils' locale choice and TimeUtils.hasElapsed. chooseFor clears LocaleUtils' cached
 * currentLocale by reflection before every lookup; otherwise the first call's cached locale would
 * answer the second. It then builds a context whose configuration carries the device locale.
 * hasElapsed is checked with a grace fraction that shortens the timeout and with a start time
 * later than now.
 */
package com.zalrevo.phonenear.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void localeIsTheDevicesWhenSupportedElseTheFirstSupported() throws Exception {
        assertEquals(new Locale("es"), chooseFor(new Locale("es")));
        // French is not supported, so the first supported locale, English, is returned.
        assertEquals(new Locale("en"), chooseFor(Locale.FRANCE));
    }

    private static Locale chooseFor(Locale deviceLocale) throws Exception {
        Field current = LocaleUtils.class.getDeclaredField("currentLocale");
        current.setAccessible(true);
        current.set(null, null);
        Configuration configuration = new Configuration();
        configuration.setLocale(deviceLocale);
        Context context = RuntimeEnvironment.getApplication().createConfigurationContext(configuration);
        return LocaleUtils.getLocale(context);
    }

    @Test
    public void hasElapsedWithGraceAndClockSetBack() {
        long now = System.currentTimeMillis();
        // 50 s of a 60 s timeout: elapsed only once a grace of a quarter shortens it to 45 s
        assertFalse(TimeUtils.hasElapsed(now - 50000, 60000, 0f));
        assertTrue(TimeUtils.hasElapsed(now - 50000, 60000, 0.25f));
        // 40 s is still below the 45 s left once the grace is applied.
        assertFalse(TimeUtils.hasElapsed(now - 40000, 60000, 0.25f));
        // a grace outside 0..1 is ignored
        assertFalse(TimeUtils.hasElapsed(now - 50000, 60000, 1.5f));
        // a start in the future means the clock was set back: elapsed
        assertTrue(TimeUtils.hasElapsed(now + 60000, 60000, 0f));
    }
}
