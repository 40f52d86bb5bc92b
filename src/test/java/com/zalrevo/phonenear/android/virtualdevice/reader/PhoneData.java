package com.zalrevo.phonenear.android.virtualdevice.reader;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test fixture: the phone's contacts, call log and SMS providers (one in-memory table per path,
 * typed columns as the real providers have), filled with two contacts, three calls and three SMS
 * (one a draft), and the phone's own number.
 */
public class PhoneData extends ContentProvider {

    public static final String OWN_NUMBER = "+34600999000";

    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(OWN_NUMBER);
        for (String authority : new String[]{"com.android.contacts", "call_log", "sms"})
            Robolectric.setupContentProvider(PhoneData.class, authority);

        ContentResolver resolver = app.getContentResolver();
        // Bruno is stored first, the reader sorts by name; Ana has two numbers on one raw contact.
        phone(resolver, "Bruno Diaz", 2, 12, "611 333 444", Phone.TYPE_WORK);
        phone(resolver, "Ana Ruiz", 1, 11, "600 111 222", Phone.TYPE_MOBILE);
        phone(resolver, "Ana Ruiz", 1, 11, "600 111 223", Phone.TYPE_HOME);
        raw(resolver, 11, 3, "com.google");
        raw(resolver, 12, 1, "local");

        call(resolver, Calls.INCOMING_TYPE, "600111222", 3000, 61);
        call(resolver, Calls.OUTGOING_TYPE, "611333444", 2000, 12);
        call(resolver, Calls.MISSED_TYPE, "699000000", 1000, 0);

        sms(resolver, Telephony.Sms.MESSAGE_TYPE_INBOX, "600111222", "hello", 2000, Telephony.Sms.STATUS_NONE);
        sms(resolver, Telephony.Sms.MESSAGE_TYPE_SENT, "655000000", "bye", 1000, Telephony.Sms.STATUS_COMPLETE);
        sms(resolver, Telephony.Sms.MESSAGE_TYPE_DRAFT, "611333444", "draft", 3000, Telephony.Sms.STATUS_NONE);
    }

    private static void phone(ContentResolver r, String name, long contactId, long rawId, String number, int type) {
        ContentValues v = new ContentValues();
        v.put(Phone.DISPLAY_NAME, name);
        v.put(Phone.CONTACT_ID, contactId);
        v.put(Phone.RAW_CONTACT_ID, rawId);
        v.put(Phone.NUMBER, number);
        v.put(Phone.TYPE, type);
        v.putNull(Phone.PHOTO_URI);
        r.insert(Phone.CONTENT_URI, v);
    }

    private static void raw(ContentResolver r, long rawId, int version, String accountType) {
        ContentValues v = new ContentValues();
        v.put(RawContacts._ID, rawId);
        v.put(RawContacts.VERSION, version);
        v.put(RawContacts.ACCOUNT_TYPE, accountType);
        r.insert(RawContacts.CONTENT_URI, v);
    }

    private static void call(ContentResolver r, int type, String number, long date, int duration) {
        ContentValues v = new ContentValues();
        v.put(Calls.TYPE, type);
        v.put(Calls.NUMBER, number);
        v.put(Calls.DATE, date);
        v.put(Calls.DURATION, duration);
        r.insert(Calls.CONTENT_URI, v);
    }

    private static void sms(ContentResolver r, int type, String address, String body, long date, int status) {
        ContentValues v = new ContentValues();
        v.put(Telephony.Sms.TYPE, type);
        v.put(Telephony.Sms.ADDRESS, address);
        v.put(Telephony.Sms.BODY, body);
        v.put(Telephony.Sms.DATE, date);
        v.put(Telephony.Sms.STATUS, status);
        v.put(Telephony.Sms.THREAD_ID, 7);
        v.put(Telephony.Sms.READ, 1);
        r.insert(Telephony.Sms.CONTENT_URI, v);
    }

    private static String table(Uri uri) {
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getAuthority();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        StringBuilder columns = new StringBuilder("_id INTEGER PRIMARY KEY");
        for (String key : values.keySet()) {
            if (!key.equals("_id"))
                columns.append(", ").append(key).append(values.get(key) instanceof Number ? " INTEGER" : " TEXT");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(uri) + " (" + columns + ")");
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
