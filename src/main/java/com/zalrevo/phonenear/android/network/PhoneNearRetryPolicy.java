/*
 * Volley retry policy that allows up to two retries with a fixed 15-second timeout. On an auth
 * failure it renews the session token before the next attempt. Volley calls retry after each
 * failed attempt: returning allows another attempt, and throwing ends the request. The counters
 * live in instance fields, so each request needs its own instance.
 */
package com.zalrevo.phonenear.android.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.PhoneNearApplication;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.dispatch.auth.RenewTokenDispatcher;
import com.zalrevo.phonenear.android.util.AppUtils;

public class PhoneNearRetryPolicy implements RetryPolicy {
    public static final String TAG = PhoneNearRetryPolicy.class.getSimpleName();

    /**
     * A multiplier of 0 keeps the timeout fixed: 15000 + 15000 * 0 stays 15000 ms on every retry.
     */
    private final float backoffMultiplier = 0;
    private final int maxRetryCount = 2;
    /**
     * Timeout in milliseconds, reported to Volley through getCurrentTimeout.
     */
    private int currentTimeout = 15000;
    private int currentRetryCount;

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        // Token renewal runs before the count is incremented. If renewal throws, that error ends
        // the request in place of volleyError, and the count stays unchanged.
        if (volleyError instanceof AuthFailureError) {
            // renew phonenear token
            Logger.warn(TAG, "[PhoneNearRetryPolicy] AuthFailureError: renew token");
            renewToken();
        }

        currentRetryCount++;
        // The compound assignment computes in float and narrows the result back to int.
        currentTimeout += currentTimeout * backoffMultiplier;
        Logger.warn(TAG, String.format("[PhoneNearRetryPolicy] error:%s | currentRetryCount:%d | currentTimeout:%d", volleyError.getClass().getName(), currentRetryCount, currentTimeout));
        // Trace: the first failure makes the count 1 and the second makes it 2, and both still
        // allow another attempt. The third makes it 3 and rethrows, so a request gets at most
        // three attempts.
        if (!hasRetriesLeft()) {
            Logger.warn(TAG, "[PhoneNearRetryPolicy] throwing error. no more attemps");
            throw volleyError;
        }
    }

    protected boolean hasRetriesLeft() {
        // The comparison is inclusive, so a count equal to maxRetryCount still permits one more
        // attempt.
        return currentRetryCount <= maxRetryCount;
    }

    private boolean renewToken() throws VolleyError {
        Logger.info(TAG, "[SessionManager] renewToken");
        Context context = PhoneNearApplication.getContext();
        String username = SessionManager.getInstance().getStoredUsername();
        String password = SessionManager.getInstance().getStoredPassword();
        String udid = AppUtils.getAndroidId(context);
        RenewTokenDispatcher dispatcher = new RenewTokenDispatcher(context, username, password, udid);
        String token = dispatcher.renewToken();
        // A null token or hasResponse() returning true both count as failure. Either one throws
        // the dispatcher's error out through retry.
        if (token == null || dispatcher.hasResponse()) {
            Logger.warn(TAG, "[SessionManager] renewToken failed");
            throw dispatcher.getError();
        }
        Logger.info(TAG, "[SessionManager] renewToken success");
        //renew success
        SessionManager.getInstance().storeToken(token);
        return true;
    }
}
