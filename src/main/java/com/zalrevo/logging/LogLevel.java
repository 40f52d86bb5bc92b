/*
 * Ranks log severities by an integer, lowest for Verbose and highest for Error.
 */
package com.zalrevo.logging;

public enum LogLevel {

    Verbose(0),
    Debug(1),
    Info(2),
    Warn(3),
    Error(4);

    private int value;

    private LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
