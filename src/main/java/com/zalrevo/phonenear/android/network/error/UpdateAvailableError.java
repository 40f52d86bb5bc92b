/*
 * Carries a 426 response. ErrorHandler.handle returns it when checkUpdate is set, and classify
 * gives UPDATE_AVAILABLE.
 */
package com.zalrevo.phonenear.android.network.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class UpdateAvailableError extends VolleyError {
    public UpdateAvailableError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
