package com.zalrevo.phonenear.android.network.error;

import com.b.a.k;
import com.b.a.z;

/**
 * Built by ErrorHandler for status 602; classify maps it to SUBSCRIPTION_FEATURE_NOT_ALLOWED.
 */
public class FeatureNotAllowedError extends z {
    public FeatureNotAllowedError(k networkResponse) {
        super(networkResponse);
    }
}
