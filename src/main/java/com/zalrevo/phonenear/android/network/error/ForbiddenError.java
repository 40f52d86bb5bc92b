/*
 * Carries a 403 response. ErrorHandler.handle returns it, and classify gives FORBIDDEN.
 */
package com.zalrevo.phonenear.android.network.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class ForbiddenError extends VolleyError {
    public ForbiddenError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
