/*
 * Carries a 402 response. ErrorHandler.handle returns it, and classify gives
 * SUBSCRIPTION_PAYMENT_REQUIRED.
 */
package com.zalrevo.phonenear.android.network.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class PaymentRequiredError extends VolleyError {
    public PaymentRequiredError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
