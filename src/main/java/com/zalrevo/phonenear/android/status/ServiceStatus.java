package com.zalrevo.phonenear.android.status;

/**
 * The code orders the statuses: the notification bar drops a status whose code is lower than the
 * current one.
 */
public enum ServiceStatus {
    NETWORK(0),
    RUNNING(1),
    WIFI(2),
    ADMIN_PERMISSIONS(3),
    LOCATION_SERVICES(4),
    UPDATE(5);

    private final int code;

    ServiceStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
