/*
 * Translates integer codes from the platform SMS provider into the app's SmsType and SmsStatus
 * values. Each switch names the codes it understands and sends any other code to a catch-all
 * value.
 */
package com.zalrevo.phonenear.android.virtualdevice.lookup;

import android.provider.Telephony;

import com.zalrevo.phonenear.android.virtualdevice.datamodel.Sms.SmsStatus;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Sms.SmsType;

public class SmsUtils {

    public static SmsType smsTypeFromCode(int code) {
        switch (code) {
            case Telephony.Sms.MESSAGE_TYPE_INBOX:
                return SmsType.Received;
            case Telephony.Sms.MESSAGE_TYPE_SENT:
                return SmsType.Sent;
            // Drafts, outbox, failed and queued messages, and any unknown code, all become Other.
            default:
                return SmsType.Other;
        }
    }

    public static SmsStatus smsStatusFromCode(int code) {
        switch (code) {
            case Telephony.Sms.STATUS_COMPLETE:
                return SmsStatus.Complete;
            case Telephony.Sms.STATUS_PENDING:
                return SmsStatus.Pending;
            case Telephony.Sms.STATUS_FAILED:
                return SmsStatus.Failed;
            default:
                // STATUS_NONE and any unlisted code end here.
                return SmsStatus.None;
        }
    }
}
