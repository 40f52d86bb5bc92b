package com.zalrevo.phonenear.android;

import android.content.Context;
import android.content.Intent;

import com.zalrevo.phonenear.android.intentservices.authentication.LoginIntentService;
import com.zalrevo.phonenear.android.intentservices.authentication.LogoutIntentService;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.util.AppUtils;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

/**
 * The user's session: token and credentials (kept by SettingsManager), login and logout.
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * Valid once a token is held and the login, device registration included, has completed.
     */
    public boolean isSessionValid() {
        return getToken() != null && SettingsManager.isLoginCompleted();
    }

    public void storeCredentials(String username, String password) {
        SettingsManager.saveCredentials(username, password);
    }

    public void storeToken(String token) {
        SettingsManager.setToken(token);
    }

    public String getToken() {
        return SettingsManager.getToken();
    }

    public String getStoredUsername() {
        return SettingsManager.getUsername();
    }

    public String getStoredPassword() {
        return SettingsManager.getPassword();
    }

    public void login(Context context, String username, String password, boolean purgeLocalData) {
        LoginIntentService.startLogin(context, username, password, purgeLocalData);
    }

    /**
     * The server logout runs in LogoutIntentService with the stored token, which clears the token
     * and credentials when it succeeds; the session ends here at once.
     */
    public void logout() {
        Context context = PhoneNearApplication.getContext();
        LogoutIntentService.startLogout(context, getStoredUsername());
        SettingsManager.setLoginCompleted(false);
        openScreen(ResourceIds.WelcomeActivity, null);
    }

    public void logoutAuthError() {
        endSession(ErrorType.AUTH_ERROR);
    }

    public void logoutSubscriptionFeatureNotAllowed() {
        endSession(ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED);
    }

    public void logoutSubscriptionPaymentRequired() {
        endSession(ErrorType.SUBSCRIPTION_PAYMENT_REQUIRED);
    }

    public void forceLogout() {
        endSession(ErrorType.FORCE_LOGOUT);
    }

    private void endSession(ErrorType errorType) {
        storeToken(null);
        storeCredentials(null, null);
        SettingsManager.setLoginCompleted(false);
        openScreen(ResourceIds.LoginActivity, errorType);
    }

    /**
     * Opens the activity named by the string resource on a new task; the error type, if any, goes
     * in the "EXTRA_ERROR_TYPE" extra that BasePhoneNearActivity shows.
     */
    private void openScreen(int activityName, ErrorType errorType) {
        Context context = PhoneNearApplication.getContext();
        Class<?> activityClass = AppUtils.loadClassFromResource(context, activityName);
        if (activityClass != null) {
            Intent intent = new Intent(context, activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (errorType != null) {
                intent.putExtra("EXTRA_ERROR_TYPE", errorType);
            }
            context.startActivity(intent);
        }
    }
}
