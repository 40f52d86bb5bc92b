/*
 * Contract for a log destination: a start and close lifecycle around one method per severity, each
 * given a tag, a message and a millisecond timestamp.
 */
package com.zalrevo.logging;

public interface LogSink {

    void start();

    void verbose(String tag, String message, long timestamp);

    void info(String tag, String message, long timestamp);

    void warn(String tag, String message, long timestamp);

    void error(String tag, String message, Exception throwable, long timestamp);

    void debug(String tag, String message, long timestamp);

    void close();
}
