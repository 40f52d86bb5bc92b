/*
 * Stand-in for the crash-report service's entry point (not served here): it sends nothing and
 * only marks itself started.
 */
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {

    private static boolean started;

    public static void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
