/*
 * Base for network dispatchers. It holds the Context and, after a failure, an ErrorType classified
 * from the cause of the caught exception.
 */
package com.zalrevo.phonenear.android.dispatch;

import android.content.Context;

import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;

public abstract class BaseDispatcher {

    protected Context context;
    /**
     * Stays null until setResponseFromError runs, so hasResponse() doubles as a "did it fail"
     * check.
     */
    protected ErrorType response;

    public BaseDispatcher(Context context) {
        this.context = context;
    }

    public ErrorType getResponse() {
        return response;
    }

    public boolean hasResponse() {
        return response != null;
    }

    public void setResponseFromError(Exception e) {
        // Uses the cause because RequestFuture.get wraps the Volley error in an
        // ExecutionException.
        response = ErrorUtils.classify(e.getCause());
    }
}
