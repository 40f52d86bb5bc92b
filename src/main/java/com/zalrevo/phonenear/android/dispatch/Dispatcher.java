/*
 * Contract for a dispatcher: a result plus an optional error classification.
 */
package com.zalrevo.phonenear.android.dispatch;

import com.zalrevo.phonenear.android.network.error.ErrorType;

public interface Dispatcher<T> {

    T getResult();

    ErrorType getResponse();

    boolean hasResponse();

}
