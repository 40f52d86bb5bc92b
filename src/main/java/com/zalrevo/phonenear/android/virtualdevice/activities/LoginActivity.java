/*
 * Collects a username and password, signs in through SessionManager, then registers the device and
 * opens DesktopConnectivityActivity with the outcome. The flow continues through EventBus events.
 * A KeyValue starts RegisterIntentService. A RegistrationResult clears the progress indicator and
 * opens the connectivity screen. A StatusInfo tagged LOGIN or REGISTER clears progress and shows
 * its detail as an error. Events only arrive between onStart and onStop, where the activity
 * registers and unregisters. The login button is enabled only while both trimmed fields are
 * non-empty.
 */
package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.coreui.activity.BasePhoneNearActivity;
import com.zalrevo.phonenear.android.coreui.util.KeyboardUtils;
import com.zalrevo.phonenear.android.coreui.util.ToolbarBuilder;
import com.zalrevo.phonenear.android.status.KeyValue;
import com.zalrevo.phonenear.android.status.StatusInfo;
import com.zalrevo.phonenear.android.virtualdevice.DrawableIds;
import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;
import com.zalrevo.phonenear.android.virtualdevice.events.RegistrationResult;
import com.zalrevo.phonenear.android.virtualdevice.intentservices.RegisterIntentService;

import de.greenrobot.event.EventBus;

/**
 * A login screen that offers login via username/password.
 */
public class LoginActivity extends BasePhoneNearActivity {

    protected EditText usernameField;
    protected EditText passwordField;
    protected TextView titleView;
    protected Button loginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login);

        usernameField = (EditText) findViewById(ViewIds.field_username);
        passwordField = (EditText) findViewById(ViewIds.field_password);
        // Keeps the password field in the default typeface while the transformation method masks
        // the typed characters.
        passwordField.setTypeface(Typeface.DEFAULT);
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        loginButton = (Button) findViewById(ViewIds.login_button);
        titleView = (TextView) findViewById(ViewIds.login_title);

        // The login_title resource is parsed as HTML, so markup inside it is shown as styling
        // rather than as literal tags.
        titleView.setText(Html.fromHtml(getString(ResourceIds.login_title)));

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        // One watcher is shared by both fields. Only afterTextChanged acts, re-checking the button
        // after every edit in either field.
        TextWatcher loginTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        };

        usernameField.addTextChangedListener(loginTextWatcher);
        passwordField.addTextChangedListener(loginTextWatcher);
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the keyboard's Done action submits. Returning true consumes it, while any
                // other action returns false so default handling still runs.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        // Sets the starting state before any edit happens; empty fields at launch leave the button
        // disabled.
        updateLoginButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. Events posted while the activity is stopped are not
        // delivered to these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity. closeScreen then also launches the
        // LoginBackActivity target.
        super.onBackPressed();
        closeScreen();
    }

    @Override
    public void initContent() {
        new ToolbarBuilder(this)
                .setLogo(DrawableIds.logotipo_toolbar)
                .build();
    }

    /**
     * Updates the Sign in button status.
     */
    protected void updateLoginButton() {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // Whitespace-only input counts as empty. For example, username "bob" with password "   "
        // trims the password to "", so the button stays disabled.
        if (username.length() > 0 && password.length() > 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * Hides the keyboard, shows the progress indicator and signs in with the entered account details.
     */
    protected void attemptLogin() {
        KeyboardUtils.hideKeyboard(this);

        // Progress stays shown until a RegistrationResult or a LOGIN/REGISTER StatusInfo event
        // clears it.
        showProgress(true);

        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        // The same trimming as updateLoginButton is applied, so leading or trailing spaces in the
        // password are not sent.
        SessionManager.getInstance().login(this, username, password, false);
    }

    /**
     * Any KeyValue event starts registration. Its contents are not read.
     */
    public void onEventMainThread(KeyValue keyValue) {
        RegisterIntentService.startRegistration(this);
    }

    public void onEventMainThread(RegistrationResult event) {
        showProgress(false);
        // event.success becomes the "connectivity" extra, so a failed registration still opens the
        // connectivity screen in its no-connection state.
        openDesktopConnectivity(event.success);
    }

    public void onEventMainThread(StatusInfo statusInfo) {
        // Any other StatusInfo message is ignored. Putting the constant first keeps a null message
        // from throwing.
        if ("LOGIN".equals(statusInfo.message) || "REGISTER".equals(statusInfo.message)) {
            showProgress(false);
            showErrorDialog(statusInfo.detail);
        }
    }

    /**
     * Handles the back button event.
     */
    public void closeScreen() {
        launchActivity(ResourceIds.LoginBackActivity);
        finish();
    }

    /**
     * Calling finish after startActivity keeps the login screen off the back stack once the
     * connectivity screen opens.
     */
    public void openDesktopConnectivity(boolean connected) {
        Intent intent = new Intent(this, DesktopConnectivityActivity.class);
        intent.putExtra("connectivity", connected);
        startActivity(intent);
        finish();
    }

}
