/*
 * Carries a 604 response. ErrorHandler.handle returns it, and classify gives FORCE_LOGOUT.
 */
package com.zalrevo.phonenear.android.network.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class ForceLogoutError extends VolleyError {
    public ForceLogoutError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
