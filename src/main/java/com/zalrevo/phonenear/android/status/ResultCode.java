/*
 * Outcome of a status check, either OK or NOK.
 */
package com.zalrevo.phonenear.android.status;

public enum ResultCode {
    OK,
    NOK
}
