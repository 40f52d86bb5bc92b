/*
 * Plain text message record, filled by SmsReader and printed through toString.
 */
package com.zalrevo.phonenear.android.virtualdevice.datamodel;

import java.util.Date;

/**
 * A text message as SmsReader builds it.
 */
public class Sms {

    public enum SmsType {
        Received, Sent, Other
    }

    public enum SmsStatus {
        None, Complete, Pending, Failed
    }

    public long id;
    public int threadId;
    public String body;
    public boolean read;
    public SmsType type;
    public SmsStatus status;
    /**
     * Milliseconds since the epoch, shown as a Date by toString.
     */
    public long date;
    public String sender;
    public String recipient;
    public long contactId;
    public String contactDisplayName;

    @Override
    public String toString() {
        // The full body is included, so the string can be long.
        return "Sms{id=" + id + ", type=" + type + ", status=" + status + ", sender=" + sender + ", recipient="
                + recipient + ", contactId=" + contactId + ", contactDisplayName=" + contactDisplayName + ", threadId="
                + threadId + ", read=" + read + ", date=" + new Date(date) + ", body=" + body + "}";
    }
}
