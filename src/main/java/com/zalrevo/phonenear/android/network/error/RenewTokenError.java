package com.zalrevo.phonenear.android.network.error;

import com.b.a.k;
import com.b.a.z;

/**
 * ErrorHandler logs out on it when handleAuthError is set; classify maps it to RENEW_TOKEN_ERROR.
 */
public class RenewTokenError extends z {
    public RenewTokenError(k networkResponse) {
        super(networkResponse);
    }
}
