/*
 * Forwards each severity to the matching android.util.Log call with the tag and message. The
 * timestamp is not used, and start and close do nothing.
 */
package com.zalrevo.logging.android;

import android.util.Log;

import com.zalrevo.logging.LogSink;

public class AndroidLogSink implements LogSink {

    @Override
    public void start() {
        // noop
    }

    @Override
    public void verbose(String tag, String message, long timestamp) {
        Log.v(tag, message);
    }

    @Override
    public void info(String tag, String message, long timestamp) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message, long timestamp) {
        Log.w(tag, message);
    }

    @Override
    public void error(String tag, String message, Exception throwable, long timestamp) {

        // Uses the three-argument form only when an exception is present, so that its stack trace
        // is appended to the entry.
        if (throwable != null) {
            Log.e(tag, message, throwable);
        } else {
            Log.e(tag, message);
        }
    }

    @Override
    public void debug(String tag, String message, long timestamp) {
        Log.d(tag, message);
    }

    @Override
    public void close() {
        // noop
    }
}
