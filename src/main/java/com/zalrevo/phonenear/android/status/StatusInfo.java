/*
 * Immutable message with the ErrorType that details it; RegisterIntentService posts one with
 * message REGISTER.
 */
package com.zalrevo.phonenear.android.status;

import com.zalrevo.phonenear.android.network.error.ErrorType;

public class StatusInfo {

    public final String message;
    public final ErrorType detail;

    public StatusInfo(String message, ErrorType detail) {
        this.message = message;
        this.detail = detail;
    }
}
