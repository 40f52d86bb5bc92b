/*
 * Builds the list of phone contacts by walking every phone-number row, sorted by display name, and
 * merging rows that share a raw contact id into one Contact that collects all of its numbers. The
 * first row seen for a raw id creates the Contact and triggers a second query for that raw
 * contact's version and account type. Results collect in a shared insertion-ordered map that
 * getContacts clears before each load. The returned order therefore follows the display-name sort,
 * and each call starts fresh.
 */
package com.zalrevo.phonenear.android.virtualdevice.reader;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Contact;
import com.zalrevo.phonenear.android.virtualdevice.lookup.ContactUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactReader {

    private static final String TAG = ContactReader.class.getSimpleName();

    private final Context context;
    /**
     * Keyed by raw contact id; insertion order is kept so the output list stays in display-name
     * order.
     */
    private final Map<Long, Contact> contactsByRawId;

    public ContactReader(Context context) {
        this.context = context;
        this.contactsByRawId = new LinkedHashMap<Long, Contact>();
    }

    public List<Contact> getContacts() {
        // Clearing first keeps a second call from returning contacts left over from the previous
        // load.
        contactsByRawId.clear();
        loadAllNumbers();
        return new ArrayList<Contact>(contactsByRawId.values());
    }

    @SuppressWarnings("deprecation")
    private void loadAllNumbers() {
        Cursor c = null;
        try {
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            };

            c = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null,
                    null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            if (c.moveToFirst()) {
                // Indexes are looked up by name once, before the loop, rather than for every row.
                int numColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int typeColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                int contactIdColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                int rawContactIdColumn = c
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID);
                int nameColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int photoUriColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
                do {
                    String number = c.getString(numColumn);
                    int type = c.getInt(typeColumn);
                    long contactId = c.getLong(contactIdColumn);
                    long rawId = c.getLong(rawContactIdColumn);
                    String displayName = c.getString(nameColumn);
                    String photoUri = c.getString(photoUriColumn);

                    // Each cursor row is one phone number. For example, two rows with raw id 7
                    // yield a single Contact with two numbers, and only the first row's name,
                    // contact id and photo are kept.
                    Contact contact = contactsByRawId.get(rawId);
                    if (contact == null) {
                        contact = new Contact();
                        contact.id = contactId;
                        contact.rawId = rawId;
                        contact.displayName = displayName;
                        // The whole display name goes into firstName and lastName is left empty;
                        // no name splitting happens here.
                        contact.firstName = displayName;
                        contact.lastName = "";
                        contact.photoUri = photoUri;
                        // Runs one extra query for each new raw contact, before the contact is
                        // stored in the map.
                        loadRawInfo(contact);
                        contactsByRawId.put(rawId, contact);
                    }

                    contact.addNumber(number, ContactUtils.getPhoneLabel(context, type));
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed, leaving the map holding the contacts read before
            // the error.
            Logger.error(TAG, "[ContactsReader] error querying all numbers", ex);
        } finally {
            if (c != null)
                c.close();
        }
    }

    /**
     * Fills version and account type for one raw contact, found by its id. If that query fails or
     * finds nothing, the fields keep their defaults and the caller still stores the contact.
     */
    private void loadRawInfo(Contact contact) {
        Cursor c = null;
        try {
            String[] projection = new String[]{
                    ContactsContract.RawContacts._ID,
                    ContactsContract.RawContacts.VERSION,
                    ContactsContract.RawContacts.ACCOUNT_TYPE,
            };

            String selection = ContactsContract.RawContacts._ID + " = ?";
            String[] selectionArgs = new String[]{
                    String.valueOf(contact.rawId)
            };
            c = context.getContentResolver().query(
                    ContactsContract.RawContacts.CONTENT_URI, projection, selection, selectionArgs,
                    null);
            if (c.moveToFirst()) {
                int versionColumn = c.getColumnIndex(ContactsContract.RawContacts.VERSION);
                int accountTypeColumn = c.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE);
                do {
                    // The selection matches a single _ID, so the loop normally runs once; if more
                    // rows came back, the last one would win.
                    contact.version = c.getInt(versionColumn);
                    contact.accountType = c.getString(accountTypeColumn);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            Logger.error(TAG, "[ContactsReader] error querying contact raw info", ex);
        } finally {
            if (c != null)
                c.close();
        }
    }
}
