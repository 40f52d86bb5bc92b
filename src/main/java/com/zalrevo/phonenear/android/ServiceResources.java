package com.zalrevo.phonenear.android;

/**
 * Array resource IDs of the service.
 */
public final class ServiceResources {
    public static final int supportedLanguages = 0x7f040000;
}
