package com.zalrevo.phonenear.android.virtualdevice.events;

/**
 * Posted when device registration has finished; success tells whether the account has a desktop
 * connected.
 */
public class RegistrationResult {

    public final boolean success;

    public RegistrationResult(boolean success) {
        this.success = success;
    }
}
