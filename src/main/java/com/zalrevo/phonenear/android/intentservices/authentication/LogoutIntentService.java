/*
 * Runs a logout on the IntentService worker thread, in the same shape as the login service.
 * startLogout sends the username. onHandleIntent pairs it with the token SessionManager currently
 * holds and calls LogoutDispatcher.logout synchronously. A dispatcher response is posted as a
 * StatusInfo tagged LOGOUT. With no response, the stored credentials and token are cleared and a
 * SimpleMessage with the LOGOUT action is posted.
 */
package com.zalrevo.phonenear.android.intentservices.authentication;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.dispatch.auth.LogoutDispatcher;
import com.zalrevo.phonenear.android.status.SimpleMessage;
import com.zalrevo.phonenear.android.status.StatusInfo;

import de.greenrobot.event.EventBus;

public class LogoutIntentService extends IntentService {

    private static final String ACTION_LOGOUT = "LOGOUT";

    private static final String EXTRA_USERNAME = "USERNAME";

    public static void startLogout(Context context, String username) {
        final Intent intent = new Intent(context, LogoutIntentService.class);
        intent.setAction(ACTION_LOGOUT);
        intent.putExtra(EXTRA_USERNAME, username);
        context.startService(intent);
    }

    public LogoutIntentService() {
        super("LogoutIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_LOGOUT.equals(action)) {
                final String username = intent.getStringExtra(EXTRA_USERNAME);
                // The token is taken from SessionManager when the intent is handled, not carried
                // in the intent.
                final String token = SessionManager.getInstance().getToken();

                LogoutDispatcher logoutDispatcher = new LogoutDispatcher(this, username, token);
                logoutDispatcher.logout();

                if (logoutDispatcher.hasResponse()) {
                    postLogoutResult(logoutDispatcher.getResponse());
                } else {
                    handleLogoutSuccess();
                }

            }
        }
    }

    private void handleLogoutSuccess() {
        // Cleared only on success; after a failed logout the stored credentials and token stay in
        // place.
        SessionManager.getInstance().storeCredentials(null, null);
        SessionManager.getInstance().storeToken(null);
        // Success is signalled with a SimpleMessage rather than a StatusInfo, so subscribers
        // distinguish the outcomes by event type.
        EventBus.getDefault().post(
                new SimpleMessage(LogoutIntentService.ACTION_LOGOUT)
        );
    }

    private void postLogoutResult(ErrorType error) {
        EventBus.getDefault().post(new StatusInfo(LogoutIntentService.ACTION_LOGOUT,error));
    }
}
