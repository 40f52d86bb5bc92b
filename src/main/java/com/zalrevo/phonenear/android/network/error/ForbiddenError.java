package com.zalrevo.phonenear.android.network.error;

import com.b.a.k;
import com.b.a.z;

/**
 * Built by ErrorHandler for a 403 response; ErrorUtils.classify maps it to FORBIDDEN.
 */
public class ForbiddenError extends z {
    public ForbiddenError(k networkResponse) {
        super(networkResponse);
    }
}
