package com.zalrevo.volley.retrypolicy;

import com.android.volley.DefaultRetryPolicy;

/**
 * One attempt only: the first retry call throws the error.
 */
public class NoRetryPolicy extends DefaultRetryPolicy {
    public NoRetryPolicy() {
        super(15000, 0, 0);
    }
}
