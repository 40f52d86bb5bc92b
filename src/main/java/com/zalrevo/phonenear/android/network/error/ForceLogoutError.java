package com.zalrevo.phonenear.android.network.error;

import com.b.a.k;
import com.b.a.z;

/**
 * Built by ErrorHandler for status 604; ErrorUtils.classify maps it to FORCE_LOGOUT.
 */
public class ForceLogoutError extends z {
    public ForceLogoutError(k networkResponse) {
        super(networkResponse);
    }
}
