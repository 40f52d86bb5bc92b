/*
 * One stored log entry, mapped by ORMLite to a table. A random UUID is the primary key, so each
 * record gets its own row whatever its sequence.
 */
package com.zalrevo.logging.web;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

@DatabaseTable
public class LogRecord {

    /**
     * Generated in the constructor for each record; the delete of sent rows matches on it.
     */
    @DatabaseField(id = true)
    private String uuid;

    @DatabaseField
    private int sequence;

    /**
     * Public so that WebLogSink can overwrite it with the registered device id just before upload.
     */
    @DatabaseField
    public int deviceId;

    /**
     * No-argument constructor that ORMLite needs to build instances when it reads rows.
     */
    public LogRecord() {
    }

    @DatabaseField
    private long timestamp;

    @DatabaseField
    private String level;

    @DatabaseField
    private String tag;

    @DatabaseField
    private String message;

    @DatabaseField
    private String stackTrace;

    public LogRecord(int sequence, int deviceId, long timestamp, String level, String tag, String message, String stackTrace) {
        this.uuid = UUID.randomUUID().toString();
        this.sequence = sequence;
        this.deviceId = deviceId;
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    public int getSequence() {
        return sequence;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogRecord)) {
            return false;
        }

        LogRecord that = (LogRecord) obj;
        // Equality ignores uuid and content. Two records match when sequence and timestamp match;
        // for example, sequence 5 at 1000 ms equals any other record with sequence 5 at 1000 ms.
        return this.sequence == that.getSequence() && this.timestamp == that.getTimestamp();
    }
}
