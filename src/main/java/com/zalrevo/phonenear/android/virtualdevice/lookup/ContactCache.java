/*
 * Finds which contact holds a given phone number. All contacts are read through ContactReader on
 * the first getContact call, and that list is reused afterward.
 */
package com.zalrevo.phonenear.android.virtualdevice.lookup;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.zalrevo.phonenear.android.virtualdevice.datamodel.Contact;
import com.zalrevo.phonenear.android.virtualdevice.reader.ContactReader;

import java.util.List;

/**
 * Finds the contact that holds a phone number. The contacts are read once, on the first lookup.
 */
public class ContactCache {

    private final Context context;
    private List<Contact> contacts;

    public ContactCache(Context context) {
        this.context = context;
    }

    public Contact getContact(String number) {
        // Contacts added after the first lookup are never seen by this instance.
        if (contacts == null)
            contacts = new ContactReader(context).getContacts();
        for (Contact contact : contacts) {
            for (String contactNumber : contact.numbers.keySet()) {
                // PhoneNumberUtils.compare matches loosely, so numbers written in different
                // formats can match. The first contact in list order wins, and no match returns
                // null.
                if (PhoneNumberUtils.compare(number, contactNumber))
                    return contact;
            }
        }
        return null;
    }
}
