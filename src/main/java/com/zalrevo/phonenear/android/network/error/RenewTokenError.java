/*
 * VolleyError holding a response. ErrorHandler treats it like a 401, and classify gives
 * RENEW_TOKEN_ERROR.
 */
package com.zalrevo.phonenear.android.network.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class RenewTokenError extends VolleyError {
    public RenewTokenError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
