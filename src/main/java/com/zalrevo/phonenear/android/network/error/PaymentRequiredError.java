package com.zalrevo.phonenear.android.network.error;

import com.b.a.k;
import com.b.a.z;

/**
 * Built by ErrorHandler for a 402 response; classify maps it to SUBSCRIPTION_PAYMENT_REQUIRED.
 */
public class PaymentRequiredError extends z {
    public PaymentRequiredError(k networkResponse) {
        super(networkResponse);
    }
}
