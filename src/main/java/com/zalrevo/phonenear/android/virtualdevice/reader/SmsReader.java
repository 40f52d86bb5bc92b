/*
 * Reads SMS messages from the Telephony provider, limited to inbox and sent messages, and maps
 * each row to an Sms with contact details looked up by address. getAllSms returns every such
 * message in the provider's default order, while getSmsById adds an id filter and has querySms
 * stop after the first row. readSms sets sender and recipient by message type, pairing the row's
 * address with the owner's number given to the constructor.
 */
package com.zalrevo.phonenear.android.virtualdevice.reader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Contact;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Sms;
import com.zalrevo.phonenear.android.virtualdevice.lookup.ContactCache;
import com.zalrevo.phonenear.android.virtualdevice.lookup.SmsUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SmsReader {

    private static final String TAG = SmsReader.class.getSimpleName();

    private static final String[] PROJECTION_DATA = {
            Telephony.Sms._ID,
            Telephony.Sms.THREAD_ID,
            Telephony.Sms.ADDRESS,
            Telephony.Sms.BODY,
            Telephony.Sms.READ,
            Telephony.Sms.TYPE,
            Telephony.Sms.STATUS,
            Telephony.Sms.DATE,
    };

    private final Context context;
    private final String ownNumber;

    private final ContactCache contactLookup;

    public SmsReader(Context context, String ownNumber) {
        this.context = context;
        this.ownNumber = ownNumber;

        this.contactLookup = new ContactCache(this.context);
    }

    public List<Sms> getAllSms() {
        return querySms(
                false,
                Telephony.Sms.TYPE + " = ? OR " + Telephony.Sms.TYPE + " = ?",
                new String[]{String.valueOf(Telephony.Sms.MESSAGE_TYPE_INBOX),
                        String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT)}, Telephony.Sms.DEFAULT_SORT_ORDER);
    }

    public Sms getSmsById(long id) {
        // For id 42 the selection is the two type checks wrapped in parentheses, AND _id = ?, with
        // 42 as the third argument. The parentheses keep the OR from swallowing the id test.
        List<Sms> result = querySms(true,
                "(" + Telephony.Sms.TYPE + " = ? OR " + Telephony.Sms.TYPE + " = ?" + ") AND " + Telephony.Sms._ID + " = ?",
                new String[]{String.valueOf(Telephony.Sms.MESSAGE_TYPE_INBOX),
                        String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT), String.valueOf(id)},
                Telephony.Sms.DEFAULT_SORT_ORDER);
        // Null means no inbox or sent message has that id, or the query failed.
        if (result.size() > 0)
            return result.get(0);
        else
            return null;
    }

    private List<Sms> querySms(boolean single, String selection, String[] selectionArgs, String sortOrder) {
        List<Sms> result = new ArrayList<Sms>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, PROJECTION_DATA, selection, selectionArgs, sortOrder);
            if (c.moveToFirst()) {
                do {
                    Sms sms = readSms(c);
                    result.add(sms);
                    // With single set, only the first row is read even if the cursor holds more.
                    if (single)
                        break;
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            // Errors are logged, and the rows read so far are returned instead of an exception.
            Logger.error(TAG, "[SmsReader] error querying sms", ex);
        } finally {
            if (c != null)
                c.close();
        }

        return result;
    }

    private Sms readSms(Cursor c) {
        Sms result = new Sms();
        // Indexes follow PROJECTION_DATA order; the address at index 2 is read separately below.
        result.id = c.getLong(0);
        result.threadId = c.getInt(1);
        result.body = c.getString(3);
        result.read = c.getInt(4) != 0;
        result.type = SmsUtils.smsTypeFromCode(c.getInt(5));
        result.status = SmsUtils.smsStatusFromCode(c.getInt(6));
        result.date = c.getLong(7);

        String address = c.getString(2);
        Contact contact = contactLookup.getContact(address);
        if (contact != null) {
            result.contactId = contact.id;
            result.contactDisplayName = contact.displayName;
        }

        // For a received message the address is the sender and the owner is the recipient; for a
        // sent message it is the reverse. Any other type leaves both fields unset.
        switch (result.type) {
            case Received:
                result.sender = address;
                result.recipient = ownNumber;
                break;
            case Sent:
                result.sender = ownNumber;
                result.recipient = address;
                break;
        }
        return result;
    }
}
