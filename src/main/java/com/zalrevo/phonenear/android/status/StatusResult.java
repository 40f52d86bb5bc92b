/*
 * Immutable pairing of a ServiceStatus with its OK or NOK result.
 */
package com.zalrevo.phonenear.android.status;

public class StatusResult {

    public final ServiceStatus status;
    public final ResultCode result;

    public StatusResult(ServiceStatus status, ResultCode result) {
        this.status = status;
        this.result = result;
    }
}
