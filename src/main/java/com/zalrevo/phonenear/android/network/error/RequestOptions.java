package com.zalrevo.phonenear.android.network.error;

/**
 * What ErrorHandler.handle does for a failed request; every handling is on unless a request
 * turns it off.
 */
public class RequestOptions {
    public boolean checkUpdate = true;
    public boolean handleAuthError = true;
    public boolean handlePaymentRequired = true;
    public boolean handleFeatureNotAllowed = true;
    public boolean handleForceLogout = true;
    public boolean notifyNetworkStatus = true;
}
