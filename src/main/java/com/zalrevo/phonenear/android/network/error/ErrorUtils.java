/*
 * Turns request errors into an ErrorType and then into a localized message, and provides a logging
 * helper. classify tests the error with instanceof in a fixed order and falls back to
 * UNKNOWN_ERROR. getErrorMessageWithDefault maps each type to a string resource, using the
 * caller's default resource for UNKNOWN_ERROR. Each typed error that ErrorHandler.handle returns
 * has its own ErrorType here. For example, a 604 response becomes a ForceLogoutError there, which
 * classifies as FORCE_LOGOUT and shows the error_force_logout text.
 */
package com.zalrevo.phonenear.android.network.error;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

public class ErrorUtils {

    /**
     * Logs the request error with the specified tag
     *
     * @param tag  the log tag
     * @param type the error type
     */
    public static void logError(String tag, ErrorType type) {
        // Enum values format by name. For example, tag "Login" with TIMEOUT gives "[Login] request
        // error TIMEOUT".
        String message = String.format("[%s] request error %s", tag, type);
        Logger.error(tag, message);
    }

    public static String getErrorMessage(Context context, ErrorType errorType) {
        // Falls back to the generic unknown-error text.
        return getErrorMessageWithDefault(context, errorType, ResourceIds.error_unknown);
    }

    public static String getErrorMessageWithDefault(Context context, ErrorType errorType, int resourceIdDefaultMessage) {
        // Looked up eagerly, so an invalid default resource id throws Resources.NotFoundException
        // even when errorType has its own message.
        String defaultMessage = context.getResources().getString(resourceIdDefaultMessage);
        String errorMessage = defaultMessage;
        // A null errorType throws NullPointerException at the switch. Every listed type overrides
        // the default.
        switch (errorType) {
            case TIMEOUT:
                errorMessage = context.getString(ResourceIds.error_timeout);
                break;
            case AUTH_ERROR:
                errorMessage = context.getString(ResourceIds.error_authentication);
                break;
            // Shares the authentication message with AUTH_ERROR.
            case RENEW_TOKEN_ERROR:
                errorMessage = context.getString(ResourceIds.error_authentication);
                break;
            case SERVER_ERROR:
                errorMessage = context.getString(ResourceIds.error_server);
                break;
            case NO_CONNECTION:
                errorMessage = context.getString(ResourceIds.error_no_connection);
                break;
            case GCM_ERROR:
                errorMessage = context.getString(ResourceIds.error_gcm);
                break;
            case PARSING_ERROR:
                errorMessage = context.getString(ResourceIds.error_parsing_json);
                break;
            case UPDATE_AVAILABLE:
                errorMessage = context.getString(ResourceIds.error_update_available);
                break;
            case FORCE_LOGOUT:
                errorMessage = context.getString(ResourceIds.error_force_logout);
                break;
            case SUBSCRIPTION_FEATURE_NOT_ALLOWED:
                errorMessage = context.getString(ResourceIds.error_billing_priceplan_limit);
                break;
            case SUBSCRIPTION_PAYMENT_REQUIRED:
                errorMessage = context.getString(ResourceIds.error_billing_expired_account);
                break;
            case FORBIDDEN:
                errorMessage = context.getString(ResourceIds.error_forbidden);
                break;
            case UNKNOWN_ERROR:
            // UNKNOWN_ERROR and any value not listed use the caller's default resource.
            default:
                errorMessage = context.getString(resourceIdDefaultMessage);
                break;
        }
        return errorMessage;
    }

    public static ErrorType classify(VolleyError error) {
        ErrorType errorType;
        // Dispatching based on error type
        if (error instanceof TimeoutError) {
            errorType = ErrorType.TIMEOUT;
        } else if (error instanceof AuthFailureError) {
            errorType = ErrorType.AUTH_ERROR;
        } else if (error instanceof ServerError) {
            errorType = ErrorType.SERVER_ERROR;
        } else if (isConnectionError(error)) {
            errorType = ErrorType.NO_CONNECTION;
        } else if (error instanceof ParseError) {
            errorType = ErrorType.PARSING_ERROR;
        } else if (error instanceof UpdateAvailableError) {
            errorType = ErrorType.UPDATE_AVAILABLE;
        } else if (error instanceof ForceLogoutError) {
            errorType = ErrorType.FORCE_LOGOUT;
        } else if (error instanceof FeatureNotAllowedError) {
            errorType = ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED;
        } else if (error instanceof PaymentRequiredError) {
            errorType = ErrorType.SUBSCRIPTION_PAYMENT_REQUIRED;
        } else if (error instanceof RenewTokenError) {
            errorType = ErrorType.RENEW_TOKEN_ERROR;
        } else if (error instanceof ForbiddenError) {
            errorType = ErrorType.FORBIDDEN;
        } else {
            errorType = ErrorType.UNKNOWN_ERROR;
        }

        return errorType;
    }

    /**
     * Same mapping for any Throwable; a call with a static type of VolleyError resolves to the overload
     * above, so both must be kept in step.
     */
    public static ErrorType classify(Throwable error) {
        ErrorType errorType;
        // Dispatching based on error type
        if (error instanceof TimeoutError) {
            errorType = ErrorType.TIMEOUT;
        } else if (error instanceof AuthFailureError) {
            errorType = ErrorType.AUTH_ERROR;
        } else if (error instanceof ServerError) {
            errorType = ErrorType.SERVER_ERROR;
        } else if (isConnectionError(error)) {
            errorType = ErrorType.NO_CONNECTION;
        } else if (error instanceof ParseError) {
            errorType = ErrorType.PARSING_ERROR;
        } else if (error instanceof UpdateAvailableError) {
            errorType = ErrorType.UPDATE_AVAILABLE;
        } else if (error instanceof ForceLogoutError) {
            errorType = ErrorType.FORCE_LOGOUT;
        } else if (error instanceof FeatureNotAllowedError) {
            errorType = ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED;
        } else if (error instanceof PaymentRequiredError) {
            errorType = ErrorType.SUBSCRIPTION_PAYMENT_REQUIRED;
        } else if (error instanceof RenewTokenError) {
            errorType = ErrorType.RENEW_TOKEN_ERROR;
        } else if (error instanceof ForbiddenError) {
            errorType = ErrorType.FORBIDDEN;
        } else {
            errorType = ErrorType.UNKNOWN_ERROR;
        }

        return errorType;
    }

    /**
     * Takes Object so that both classify overloads can share it. NetworkError, NoConnectionError
     * and any of their subclasses count as connection errors.
     */
    private static boolean isConnectionError(Object error) {
        return error instanceof NetworkError || error instanceof NoConnectionError;
    }
}
