/*
 * Carries a 602 response. ErrorHandler.handle returns it, and classify maps it to
 * SUBSCRIPTION_FEATURE_NOT_ALLOWED.
 */
package com.zalrevo.phonenear.android.network.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class FeatureNotAllowedError extends VolleyError {
    public FeatureNotAllowedError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
