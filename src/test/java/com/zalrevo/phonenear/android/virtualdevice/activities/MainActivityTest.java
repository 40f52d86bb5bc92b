package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        SettingsManager.clear();
        StandInServer.start(StandInServer.PORT);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static Toolbar toolbar(MainActivity main) {
        return (Toolbar) main.findViewById(ViewIds.toolbar);
    }

    @Test
    public void resumePromptsForAdminRights() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIds.service_dialog_admin_permissions_title),
                prompt.getTitleView().getText().toString());
    }

    @Test
    public void logoutReachesTheServerAndEndsTheSession() throws Exception {
        SessionManager.getInstance().login(RuntimeEnvironment.getApplication(), "ana@example.com", "secret1", false);
        Services.runStarted();
        SettingsManager.setLoginCompleted(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(toolbar(main).getMenu().performIdentifierAction(ViewIds.action_logout, 0));
        assertFalse(SessionManager.getInstance().isSessionValid());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Services.runStarted();
        assertTrue(StandInServer.requests().contains("GET /api/logout/ana@example.com"));
        assertNull(SessionManager.getInstance().getToken());
        assertNull(SessionManager.getInstance().getStoredUsername());
    }

    @Test
    public void aboutShowsTheVersions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(toolbar(main).getMenu().performIdentifierAction(ViewIds.action_about, 0));
        MaterialDialog about = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView version = (TextView) about.getCustomView().findViewById(ViewIds.versionTextView);
        assertEquals("Version 1.0 (1.0.0.1)", version.getText().toString());
        about.getCustomView().findViewById(ViewIds.acceptButton).performClick();
        assertFalse(about.isShowing());
    }
}
