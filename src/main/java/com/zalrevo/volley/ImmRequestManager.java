/*
 * Tags Volley requests and adds them to one static queue that all callers share, so one tag
 * cancels them together.
 */
package com.zalrevo.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Holds the app's request queue; subclasses create it.
 */
public class ImmRequestManager {
    protected static RequestQueue mRequestQueue;

    public static <T> void addToRequestQueue(Request<T> request, Object tag) {
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    public static void cancelPendingRequests(Object tag) {
        // Before the queue exists there is nothing to cancel.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
