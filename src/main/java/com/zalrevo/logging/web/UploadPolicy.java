/*
 * Chooses which connections WebLogSink may use to upload buffered logs.
 */
package com.zalrevo.logging.web;

public enum UploadPolicy {

    WIFI_ONLY,
    WIFI_AND_CELLULAR
}
