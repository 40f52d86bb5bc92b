/*
 * Maps a failed request's error to the error the caller should act on. Along the way it runs side
 * effects such as logout, update checks and network-status events, as far as the RequestOptions
 * flags allow. The checks run in a fixed order and the first match wins. Status-based checks read
 * error.networkResponse, so an error without a response can only match the RenewTokenError check
 * or fall through to the final branch.
 */
package com.zalrevo.phonenear.android.network.error;

import com.android.volley.VolleyError;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.network.ServerConfig;
import com.zalrevo.phonenear.android.status.ResultCode;
import com.zalrevo.phonenear.android.status.ServiceStatus;
import com.zalrevo.phonenear.android.status.StatusResult;

import de.greenrobot.event.EventBus;

public class ErrorHandler {

    public static VolleyError handle(VolleyError error, RequestOptions options) {
        VolleyError handled = error;
        // Runs first, and only when checkUpdate is set. handleUpdateCheck may start the update
        // checker even when it returns false, and the chain then continues.
        if (options.checkUpdate && ServerConfig.handleUpdateCheck(error.networkResponse)) {
            handled = new UpdateAvailableError(error.networkResponse);
        } else if (ServerConfig.isUnauthorized(error.networkResponse)) {
            if (options.handleAuthError) {
                handleAuthFailure();
            }
        } else if (error instanceof RenewTokenError) {
            if (options.handleAuthError) {
                handleAuthFailure();
            }
        } else if (ServerConfig.isPaymentRequired(error.networkResponse)) {
            if (options.handlePaymentRequired) {
                handlePaymentRequired();
            }

            // Wrapped regardless of the flag, so callers see a PaymentRequiredError even when no
            // logout happened. The wrapper keeps the same networkResponse.
            handled = new PaymentRequiredError(error.networkResponse);
        } else if (ServerConfig.isForbidden(error.networkResponse)) {
            handled = new ForbiddenError(error.networkResponse);
        } else if (ServerConfig.isStatus602(error.networkResponse)) {
            if (options.handleFeatureNotAllowed) {
                handleStatus602();
            }

            handled = new FeatureNotAllowedError(error.networkResponse);
        } else if (ServerConfig.isStatus604(error.networkResponse)) {
            if (options.handleForceLogout) {
                handleStatus604();
            }

            handled = new ForceLogoutError(error.networkResponse);
        } else {
            // Reached by errors that match no check above, for example a timeout, or a 426 when
            // checkUpdate is false.
            if (options.notifyNetworkStatus) {
                // Posts a NETWORK/NOK StatusResult on the default EventBus.
                EventBus.getDefault().post(new StatusResult(ServiceStatus.NETWORK, ResultCode.NOK));
            }
        }

        return handled;
    }

    /**
     * Each private handler delegates one logout variant to SessionManager.
     */
    private static void handleAuthFailure() {
        SessionManager.getInstance().logoutAuthError();
    }

    private static void handleStatus602() {
        SessionManager.getInstance().logoutSubscriptionFeatureNotAllowed();
    }

    private static void handlePaymentRequired() {
        SessionManager.getInstance().logoutSubscriptionPaymentRequired();
    }

    private static void handleStatus604() {
        SessionManager.getInstance().forceLogout();
    }
}
