/*
 * Static front end that sends each log call to every registered target whose minimum level is at
 * or below the call's severity, with the current time passed to each sink. Targets live in one
 * shared list. start starts each sink once, and stop closes them all and lets a later start run
 * again. A target added after start is not started until stop and start run again.
 */
package com.zalrevo.logging;

import java.util.ArrayList;
import java.util.List;

public class Logger {

    private static List<LogTarget> targets = new ArrayList<>();
    private static boolean started = false;

    public static void addTarget(LogSink sink, LogLevel level) {
        targets.add(new LogTarget(sink, level));
    }

    public static void verbose(String tag, String message) {

        for (LogTarget target : targets) {
            // A target set to Info (2) gets info, warn and error calls but skips verbose (0) and
            // debug (1), because a call passes only when its level value is at least the target's.
            if (target.getLevel().getValue() <= LogLevel.Verbose.getValue()) {
                target.getSink().verbose(tag, message, System.currentTimeMillis());
            }
        }
    }

    public static void info(String tag, String message) {

        for (LogTarget target : targets) {
            if (target.getLevel().getValue() <= LogLevel.Info.getValue()) {
                target.getSink().info(tag, message, System.currentTimeMillis());
            }
        }
    }

    public static void warn(String tag, String message) {

        for (LogTarget target : targets) {
            if (target.getLevel().getValue() <= LogLevel.Warn.getValue()) {
                target.getSink().warn(tag, message, System.currentTimeMillis());
            }
        }
    }

    public static void error(String tag, String message) {

        for (LogTarget target : targets) {
            if (target.getLevel().getValue() <= LogLevel.Error.getValue()) {
                // Passes a null exception, which both sinks here treat as a plain error with no
                // stack trace.
                target.getSink().error(tag, message, null, System.currentTimeMillis());
            }
        }
    }

    public static void error(String tag, String message, Exception throwable) {

        for (LogTarget target : targets) {
            if (target.getLevel().getValue() <= LogLevel.Error.getValue()) {
                target.getSink().error(tag, message, throwable, System.currentTimeMillis());
            }
        }
    }

    public static void debug(String tag, String message) {

        for (LogTarget target : targets) {
            if (target.getLevel().getValue() <= LogLevel.Debug.getValue()) {
                target.getSink().debug(tag, message, System.currentTimeMillis());
            }
        }
    }

    public static void start() {
        // The flag makes repeated start calls do nothing until stop clears it.
        if (!started) {
            started = true;
            for (LogTarget target : targets) {
                target.getSink().start();
            }
        }
    }

    public static void stop() {
        // Closes every sink, even if start never ran.
        started = false;
        for (LogTarget target : targets) {
            target.getSink().close();
        }
    }
}
