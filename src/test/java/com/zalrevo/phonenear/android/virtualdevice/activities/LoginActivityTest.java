/*
 * Drives the login and desktop-connectivity screens against StandInServer, which holds the test
 * accounts and records device registrations. Each test starts from cleared settings. Every
 * activity opened through open is kept in screens and closed in tearDown before the server stops.
 * signIn fills both fields, clicks the button and calls Services.runStarted; the tests then expect
 * the registration and the next screen's intent to exist. Each screen change is checked by reading
 * the next started activity and opening it with that same intent.
 */
package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.virtualdevice.DrawableIds;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        SettingsManager.clear();
        StandInServer.start(StandInServer.PORT);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        StandInServer.stop();
    }

    /**
     * Controllers of every opened screen, kept so that tearDown can close each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views are
        // ready to use when get returns.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private LoginActivity signIn(String username, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(ViewIds.field_username)).setText(username);
        ((EditText) login.findViewById(ViewIds.field_password)).setText(password);
        login.findViewById(ViewIds.login_button).performClick();
        Services.runStarted();
        return login;
    }

    @Test
    public void buttonNeedsBothFields() {
        LoginActivity login = open(LoginActivity.class, null);
        View button = login.findViewById(ViewIds.login_button);
        // The button stays disabled until both fields have text; a password made only of spaces
        // does not count.
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(ViewIds.field_username)).setText("ana@example.com");
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(ViewIds.field_password)).setText("  ");
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(ViewIds.field_password)).setText("secret1");
        assertTrue(button.isEnabled());
    }

    @Test
    public void signInRegistersAndOpensTheDesktopScreen() throws Exception {
        // a blank line number is no phone number
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("");
        LoginActivity login = signIn("ana@example.com", "secret1");
        assertTrue(SessionManager.getInstance().isSessionValid());
        // Login registers the device exactly once.
        assertEquals(1, StandInServer.registrations().size());
        assertTrue(StandInServer.registrations().get(0).contains("\"hasTelephony\":false"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DesktopConnectivityActivity.class.getName(), next.getComponent().getClassName());

        DesktopConnectivityActivity desktop = open(DesktopConnectivityActivity.class, next);
        Spanned title = (Spanned) ((TextView) desktop.findViewById(ViewIds.desktop_connectivity_title)).getText();
        // The title is styled text, and its first StyleSpan marks the account holder's full name.
        StyleSpan span = title.getSpans(0, title.length(), StyleSpan.class)[0];
        assertEquals("Ana Lima", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());
        assertEquals(DrawableIds.infographic_desktop_connection,
                shadowOf(((ImageView) desktop.findViewById(ViewIds.infographic_desktop_connection)).getDrawable()).getCreatedFromResId());
        // For an account with a desktop connection, the reminder container is hidden but keeps its
        // space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, desktop.findViewById(ViewIds.bottom_container).getVisibility());
        desktop.findViewById(ViewIds.dismissButton).performClick();
        // Dismissing moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(desktop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountWithoutDesktopShowsTheReminder() throws Exception {
        // This second test account has no desktop, so the no-connection infographic and the
        // reminder container are shown.
        LoginActivity login = signIn("ben@example.com", "secret2");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DesktopConnectivityActivity.class.getName(), next.getComponent().getClassName());
        DesktopConnectivityActivity desktop = open(DesktopConnectivityActivity.class, next);
        assertEquals(DrawableIds.infographic_no_desktop_connection,
                shadowOf(((ImageView) desktop.findViewById(ViewIds.infographic_desktop_connection)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, desktop.findViewById(ViewIds.bottom_container).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheAuthenticationError() throws Exception {
        LoginActivity login = signIn("ana@example.com", "wrong");
        // A rejected password stores no token, starts no activity and shows a dialog with the
        // authentication message.
        assertNull(SessionManager.getInstance().getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(ResourceIds.error_authentication), dialog.getContentView().getText().toString());
    }

    @Test
    public void errorFromTheLaunchingIntentIsShownOnce() {
        // forceLogout starts LoginActivity on its own; the test reuses that exact intent so its
        // error extra reaches the screen.
        SessionManager.getInstance().forceLogout();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class, intent);
        // A single shown dialog confirms the error from the intent is displayed once and not
        // repeated by later lifecycle steps.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(login.getString(ResourceIds.error_force_logout),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }
}
