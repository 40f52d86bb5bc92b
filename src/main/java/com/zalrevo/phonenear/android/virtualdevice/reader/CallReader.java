/*
 * Reads the device call log through the content resolver and turns each row into a Call, adding
 * the matching contact's id and display name from a ContactCache built in the constructor. Both
 * public methods run the same query with the provider's default sort order, newest first, so
 * getLastCall takes the head of the full list. Each Call is stamped with the owner's number passed
 * to the constructor.
 */
package com.zalrevo.phonenear.android.virtualdevice.reader;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Call;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Contact;
import com.zalrevo.phonenear.android.virtualdevice.lookup.CallUtils;
import com.zalrevo.phonenear.android.virtualdevice.lookup.ContactCache;

import java.util.ArrayList;
import java.util.List;

public class CallReader {

    private static final String TAG = CallReader.class.getSimpleName();

    //@formatter:off
    private static final String[] PROJECTION = {
            Calls._ID,
            Calls.TYPE,
            Calls.DATE,
            Calls.DURATION,
            Calls.NUMBER,
    };
    //@formatter:on

    private final Context context;
    private final String ownNumber;

    private final ContactCache contactLookup;

    public CallReader(Context context, String ownNumber) {
        this.context = context;
        this.ownNumber = ownNumber;

        this.contactLookup = new ContactCache(this.context);
    }

    public List<Call> getCalls() {
        return queryCalls(null, null, Calls.DEFAULT_SORT_ORDER);
    }

    /**
     * Returns null when the call log is empty or the query fails.
     */
    public Call getLastCall() {
        List<Call> recent = queryCalls(null, null, Calls.DEFAULT_SORT_ORDER);
        if (recent.size() > 0)
            return recent.get(0);
        return null;
    }

    private List<Call> queryCalls(String selection, String[] selectionArgs, String sortOrder) {
        List<Call> result = new ArrayList<Call>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(Calls.CONTENT_URI, PROJECTION, selection, selectionArgs, sortOrder);
            if (c.moveToFirst()) {
                do {
                    Call call = new Call();
                    // Column indexes are positional and must match the order of PROJECTION: 0 id,
                    // 1 type, 2 date, 3 duration, 4 number.
                    call.id = c.getLong(0);
                    call.date = c.getLong(2);
                    call.duration = c.getInt(3);
                    call.callType = CallUtils.callTypeFromCode(c.getInt(1));

                    call.ownNumber = ownNumber;
                    call.number = c.getString(4);

                    // When no contact matches the number, this returns null and the contact fields
                    // stay unset.
                    Contact contact = contactLookup.getContact(call.number);
                    if (contact != null) {
                        call.contactId = contact.id;
                        call.contactDisplayName = contact.displayName;
                    }
                    result.add(call);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            // A null cursor or any failure inside the loop ends here. Callers then get whatever
            // rows were already added, possibly an empty list, and no exception.
            Logger.error(TAG, "[CallReader] error querying call log", ex);
        } finally {
            if (c != null)
                c.close();
        }
        return result;
    }
}
