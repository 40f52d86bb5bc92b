/*
 * Plain call log record, filled by CallReader and printed through toString.
 */
package com.zalrevo.phonenear.android.virtualdevice.datamodel;

import java.util.Date;

/**
 * A call log entry as CallReader builds it.
 */
public class Call {

    /**
     * CallUtils maps any call log type other than incoming, outgoing or missed to Other.
     */
    public enum CallType {
        Incoming, Outgoing, Missed, Other
    }

    public long id;
    /**
     * Milliseconds since the epoch; toString turns it into a Date.
     */
    public long date;
    public int duration;
    public CallType callType;
    public String ownNumber;
    public String number;
    public long contactId;
    public String contactDisplayName;

    @Override
    public String toString() {
        return "Call{id=" + id + ", callType=" + callType + ", number=" + number + ", ownNumber=" + ownNumber
                + ", contactId=" + contactId + ", contactDisplayName=" + contactDisplayName + ", date=" + new Date(date)
                + ", duration=" + duration + "}";
    }
}
