package com.zalrevo.phonenear.android.dispatch;

import com.zalrevo.phonenear.android.network.errors.ErrorType;

public interface Dispatcher<T> {

    T getResult();

    ErrorType getResponse();

    boolean hasResponse();

}
