/*
 * Checks that a stored push registration id reads as null once the installed version code changes,
 * and that account info is stored as JSON text that reads back field by field, with unparsable
 * text reading as no account.
 */
package com.zalrevo.phonenear.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.gson.Gson;
import com.zalrevo.phonenear.android.datamodel.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    @Test
    public void pushIdIsDroppedAfterAppVersionChange() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.setGcmRegistrationId("push-1");
        assertEquals("push-1", SettingsManager.getGcmRegistrationId());

        // Incrementing versionCode in the package manager's record of this app makes the installed
        // version differ from the one present when the id was set.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode++;
        assertNull(SettingsManager.getGcmRegistrationId());
    }

    @Test
    public void accountInfoRoundTrip() {
        SettingsManager.setAccountInfo(new Gson().fromJson(
                "{\"displayName\":\"Ann\",\"devices\":[{\"udid\":\"d1\",\"trackPositionEnabled\":false}]}", AccountInfo.class));
        AccountInfo read = SettingsManager.getAccountInfo();
        assertEquals("Ann", read.getDisplayName());
        assertEquals("d1", read.getDevices().get(0).getUdid());
        assertFalse(read.getDevices().get(0).isTrackPositionEnabled());

        // stored text that does not parse reads as no account
        SettingsManager.getPreferences().edit().putString("X-phonenear-account-info", "{\"devices\":3").commit();
        assertNull(SettingsManager.getAccountInfo());
    }
}
