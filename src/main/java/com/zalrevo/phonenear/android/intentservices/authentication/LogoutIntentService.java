package com.zalrevo.phonenear.android.intentservices.authentication;

import a.a.a.c;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.api.error.ServiceError;
import com.zalrevo.phonenear.android.dispatch.auth.LogoutDispatcher;
import com.zalrevo.phonenear.android.status.SimpleMessage;
import com.zalrevo.phonenear.android.status.StatusInfo;
import com.zalrevo.phonenear.android.util.AppUtils;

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
                final String deviceId = AppUtils.getAndroidId(this);

                LogoutDispatcher logoutDispatcher = new LogoutDispatcher(this, deviceId, username);
                logoutDispatcher.execute();

                if (logoutDispatcher.hasResponse()) {
                    postLogoutResult(logoutDispatcher.getResponse());
                } else {
                    handleLogoutSuccess();
                }

            }
        }
    }

    private void handleLogoutSuccess() {
        SessionManager.getInstance().storeCredentials(null, null);
        SessionManager.getInstance().storeToken(null);
        c.a().c(
                new SimpleMessage(LogoutIntentService.ACTION_LOGOUT)
        );
    }

    private void postLogoutResult(ServiceError error) {
        c.a().c(new StatusInfo(LogoutIntentService.ACTION_LOGOUT,error));
    }
}
