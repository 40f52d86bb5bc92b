package com.zalrevo.phonenear.android.network.error;

import com.b.a.k;
import com.b.a.z;

/**
 * Built by ErrorHandler when the update check returns true; classify maps it to UPDATE_AVAILABLE.
 */
public class UpdateAvailableError extends z {
    public UpdateAvailableError(k networkResponse) {
        super(networkResponse);
    }
}
