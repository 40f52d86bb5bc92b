/*
 * Holds lazily cached server settings and classifies Volley network responses by status code and
 * headers. The server URL comes from a string resource and the two agent strings from AppUtils.
 * Each is computed on first use and then kept in a static field for the rest of the process. Every
 * response check returns false for a null response. ErrorHandler uses these checks to choose which
 * typed error to return, and handleUpdateCheck also starts UpdateCheckerIntentService.
 */
package com.zalrevo.phonenear.android.network;

import com.android.volley.NetworkResponse;
import com.zalrevo.phonenear.android.PhoneNearApplication;
import com.zalrevo.phonenear.android.intentservices.UpdateCheckerIntentService;
import com.zalrevo.phonenear.android.util.AppUtils;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import java.net.HttpURLConnection;

public class ServerConfig {
    private static String serverUrl;
    private static String userAgent;
    private static String clientUserAgent;

    public static String getUserAgent() {
        // Cached only once a non-null value is obtained, so a null from AppUtils is recomputed on
        // the next call.
        if (userAgent == null) {
            userAgent = AppUtils.getUserAgent(PhoneNearApplication.getContext());
        }
        return userAgent;
    }

    public static String getClientUserAgent() {
        if (clientUserAgent == null) {
            clientUserAgent = AppUtils.getPhoneNearUserAgent(PhoneNearApplication.getContext());
        }
        return clientUserAgent;
    }

    public static String getServerUrl() {
        if (serverUrl == null) {
            // Read once from resources and never refreshed afterwards.
            serverUrl = PhoneNearApplication.getContext().getResources().getString(ResourceIds.serverURL);
        }
        return serverUrl;
    }

    public static String buildUrl(String url) {
        // Plain concatenation with no separator handling, so the caller's path must supply any
        // leading slash. For example, server URL S and "/login" give S followed directly by
        // "/login".
        return getServerUrl() + url;
    }

    public static boolean isUnauthorized(NetworkResponse response) {
        // Status 401.
        if (response != null && response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return true;
        }
        return false;
    }

    public static boolean isForbidden(NetworkResponse response) {
        // Status 403.
        if (response != null && response.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for status 426, but starts the update checker in two cases: status 426, or
     * the new-version header parsing as true. A status 500 carrying that header starts the service
     * yet returns false, so ErrorHandler keeps classifying it.
     */
    public static boolean handleUpdateCheck(NetworkResponse response) {
        boolean updateRequired = false;
        if (isUpgradeRequired(response)) {
            // Update required
            updateRequired = true;
            UpdateCheckerIntentService.start(PhoneNearApplication.getContext());
        } else {
            if (hasNewVersionHeader(response)) {
                UpdateCheckerIntentService.start(PhoneNearApplication.getContext());
            }
        }
        return updateRequired;
    }

    /**
     * Compares the status code against 426.
     */
    public static boolean isUpgradeRequired(NetworkResponse response) {
        if (response != null && response.statusCode == 426) {
            return true;
        }
        return false;
    }

    public static boolean hasNewVersionHeader(NetworkResponse response) {
        if (response != null && response.headers != null) {
            String newVersionHeader = response.headers.get("X-phonenear-new-version");
            if (newVersionHeader != null) {
                // Boolean.parseBoolean is true only for "true" in any letter case. Any other
                // value, such as "1" or "yes", gives false.
                return Boolean.parseBoolean(newVersionHeader);
            }
        }
        return false;
    }

    /**
     * Check for status error 604, which forces a logout
     */
    public static boolean isStatus604(NetworkResponse response) {
        return response != null && response.statusCode == 604;
    }

    /**
     * Check for status error 602, which means the subscription does not allow the requested feature
     */
    public static boolean isStatus602(NetworkResponse response) {
        return response != null && response.statusCode == 602;
    }

    /**
     * Compares the status code against 402.
     */
    public static boolean isPaymentRequired(NetworkResponse response) {
        return response != null && response.statusCode == HttpURLConnection.HTTP_PAYMENT_REQUIRED;
    }
}
