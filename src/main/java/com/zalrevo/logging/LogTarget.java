/*
 * Pairs a sink with the lowest level it accepts; Logger compares this level when it routes each
 * message.
 */
package com.zalrevo.logging;

public class LogTarget {

    LogSink sink;
    LogLevel level;

    public LogTarget(LogSink sink, LogLevel level) {
        this.sink = sink;
        this.level = level;
    }

    public LogSink getSink() {
        return sink;
    }

    public LogLevel getLevel() {
        return level;
    }
}
