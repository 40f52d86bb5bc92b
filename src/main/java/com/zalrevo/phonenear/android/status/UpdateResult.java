package com.zalrevo.phonenear.android.status;

/**
 * An UPDATE status; message holds the URL where the update is found.
 */
public class UpdateResult extends StatusResult {

    public final String message;

    public UpdateResult(ServiceStatus status, ResultCode result, String message) {
        super(status, result);
        this.message = message;
    }
}
