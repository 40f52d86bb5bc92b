package com.zalrevo.phonenear.android.network.error;

import com.b.a.z;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.network.ServerConfig;
import com.zalrevo.phonenear.android.status.ResultCode;
import com.zalrevo.phonenear.android.status.ServiceStatus;
import com.zalrevo.phonenear.android.status.StatusResult;

public class ErrorHandler {

    /**
     * Only the first matching branch runs, so the update check has priority over every other
     * status.
     */
    public static z handle(z error, RequestOptions options) {
        z handled = error;
        // Short-circuit: with checkUpdate off, handleUpdateCheck is not called and no update check
        // starts, even on 426.
        if (options.checkUpdate && ServerConfig.handleUpdateCheck(error.a)) {
            handled = new UpdateAvailableError(error.a);
        } else if (ServerConfig.isUnauthorized(error.a)) {
            if (options.handleAuthError) {
                handleAuthFailure();
            }
        } else if (error instanceof RenewTokenError) {
            if (options.handleAuthError) {
                handleAuthFailure();
            }
        } else if (ServerConfig.isPaymentRequired(error.a)) {
            if (options.handlePaymentRequired) {
                handlePaymentRequired();
            }

            handled = new PaymentRequiredError(error.a);
        } else if (ServerConfig.isForbidden(error.a)) {
            handled = new ForbiddenError(error.a);
        } else if (ServerConfig.isStatus602(error.a)) {
            if (options.handleFeatureNotAllowed) {
                handleStatus602();
            }

            handled = new FeatureNotAllowedError(error.a);
        } else if (ServerConfig.isStatus604(error.a)) {
            if (options.handleForceLogout) {
                handleStatus604();
            }

            handled = new ForceLogoutError(error.a);
        } else {
            if (options.notifyNetworkStatus) {
                // Passes a NETWORK/NOK StatusResult to a.a.a.c.a().c.
                a.a.a.c.a().c(new StatusResult(ServiceStatus.NETWORK, ResultCode.NOK));
            }
        }

        return handled;
    }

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
