/*
 * Runs a login on the IntentService worker thread and reports the outcome over the default
 * EventBus. Callers go through startLogin, which packs the username, password and purge flag into
 * an intent. onHandleIntent unpacks them, adds the device's Android id and runs LoginDispatcher
 * synchronously. If the dispatcher holds a response, it is posted as a StatusInfo tagged with the
 * LOGIN action. Otherwise the credentials and token key are saved in SessionManager, and then the
 * token itself is posted.
 */
package com.zalrevo.phonenear.android.intentservices.authentication;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.dispatch.auth.LoginDispatcher;
import com.zalrevo.phonenear.android.status.KeyValue;
import com.zalrevo.phonenear.android.status.StatusInfo;
import com.zalrevo.phonenear.android.util.AppUtils;

import de.greenrobot.event.EventBus;

public class LoginIntentService extends IntentService {

    /**
     * Checked in onHandleIntent to accept the intent, and reused as the tag of failure StatusInfo
     * events so subscribers can tell login failures from other actions.
     */
    private static final String ACTION_LOGIN = "LOGIN";

    private static final String EXTRA_USERNAME = "USERNAME";
    private static final String EXTRA_PASSWORD = "PASSWORD";
    private static final String EXTRA_PURGE_LOCAL_DATA = "PURGE_DEVICE_DATA";

    public static void startLogin(Context context, String username, String password, boolean purgeLocalData) {
        final Intent intent = new Intent(context, LoginIntentService.class);
        intent.setAction(ACTION_LOGIN);
        intent.putExtra(EXTRA_USERNAME, username);
        intent.putExtra(EXTRA_PASSWORD, password);
        intent.putExtra(EXTRA_PURGE_LOCAL_DATA, purgeLocalData);
        context.startService(intent);
    }

    public LoginIntentService() {
        super("LoginIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_LOGIN.equals(action)) {
                final String username = intent.getStringExtra(EXTRA_USERNAME);
                final String password = intent.getStringExtra(EXTRA_PASSWORD);
                // Defaults to true when the extra is absent, so an intent not built by startLogin
                // purges local data.
                final boolean purgeLocalData = intent.getBooleanExtra(EXTRA_PURGE_LOCAL_DATA, true);
                final String deviceId = AppUtils.getAndroidId(this);

                LoginDispatcher loginDispatcher = new LoginDispatcher(this, username, password, deviceId, purgeLocalData);
                final KeyValue token = loginDispatcher.execute();

                // A present response is taken as the error result, whatever execute returned; only
                // its absence counts as success.
                if (loginDispatcher.hasResponse()) {
                    postLoginResult(loginDispatcher.getResponse());
                } else {
                    handleLoginSuccess(username, password, token);
                }

            }
        }
    }

    private void handleLoginSuccess(String username, String password, KeyValue token) {
        SessionManager.getInstance().storeCredentials(username, password);
        // Only the key of the returned KeyValue is stored, and it is read directly, so on this
        // path execute must have returned a non-null token.
        SessionManager.getInstance().storeToken(token.key);
        // Posted after both stores, so a subscriber reacting to the token already finds the
        // session updated.
        EventBus.getDefault().post(token);
    }

    private void postLoginResult(ErrorType error) {
        EventBus.getDefault().post(new StatusInfo(LoginIntentService.ACTION_LOGIN,error));
    }
}
