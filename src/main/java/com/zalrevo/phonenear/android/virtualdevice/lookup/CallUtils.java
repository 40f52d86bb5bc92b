/*
 * Maps CallLog.Calls type codes to Call.CallType values.
 */
package com.zalrevo.phonenear.android.virtualdevice.lookup;

import android.provider.CallLog.Calls;

import com.zalrevo.phonenear.android.virtualdevice.datamodel.Call.CallType;

public class CallUtils {

    public static CallType callTypeFromCode(int code) {
        switch (code) {
            case Calls.INCOMING_TYPE:
                return CallType.Incoming;
            case Calls.OUTGOING_TYPE:
                return CallType.Outgoing;
            case Calls.MISSED_TYPE:
                return CallType.Missed;
            // Any code besides these three becomes Other.
            default:
                return CallType.Other;
        }
    }
}
