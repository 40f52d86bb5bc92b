package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.content.Intent;

import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void clearSettings() {
        SettingsManager.clear();
    }

    @Test
    public void launchRoutesByTheSession() {
        // A token without a completed login (registration included) is no session: sign-in is offered.
        SettingsManager.setToken("token");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(welcome.isFinishing());
        welcome.findViewById(ViewIds.sign_in).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        SettingsManager.setLoginCompleted(true);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
