/*
 * Categories that ErrorUtils.classify assigns to request errors and that
 * getErrorMessageWithDefault turns into user-facing text.
 */
package com.zalrevo.phonenear.android.network.error;

public enum ErrorType {
    AUTH_ERROR,
    NO_CONNECTION,
    TIMEOUT,
    SERVER_ERROR,
    PARSING_ERROR,
    GCM_ERROR,
    UPDATE_AVAILABLE,
    FORCE_LOGOUT,
    RENEW_TOKEN_ERROR,
    SUBSCRIPTION_FEATURE_NOT_ALLOWED,
    SUBSCRIPTION_PAYMENT_REQUIRED,
    FORBIDDEN,
    UNKNOWN_ERROR
}
