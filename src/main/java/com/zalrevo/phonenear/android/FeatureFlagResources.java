package com.zalrevo.phonenear.android;

/**
 * Bool resource IDs of the feature flags.
 */
public final class FeatureFlagResources {
    public static final int debugMode = 0x7f050000;
    public static final int sendLogs = 0x7f050001;
}
