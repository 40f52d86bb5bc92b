/*
 * Unit of work that LogDispatcher runs on its background thread.
 */
package com.zalrevo.logging.web;

public interface LogTask {
    void execute();
}
