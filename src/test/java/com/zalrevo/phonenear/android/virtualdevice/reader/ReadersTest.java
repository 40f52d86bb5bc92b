package com.zalrevo.phonenear.android.virtualdevice.reader;

import android.content.Context;

import com.zalrevo.phonenear.android.virtualdevice.datamodel.Call;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Contact;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Sms;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ReadersTest {

    private Context context;

    @Before
    public void setUp() {
        PhoneData.install();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void contactsGroupNumbersByRawContact() {
        List<Contact> contacts = new ContactReader(context).getContacts();
        assertEquals(2, contacts.size());
        Contact ana = contacts.get(0);
        assertEquals("Ana Ruiz", ana.displayName);
        assertEquals(1, ana.id);
        assertEquals(3, ana.version);
        assertEquals("com.google", ana.accountType);
        assertEquals("{600 111 222=Mobile, 600 111 223=Home}", ana.numbers.toString());
        assertEquals("Bruno Diaz", contacts.get(1).displayName);
        assertEquals("{611 333 444=Work}", contacts.get(1).numbers.toString());
    }

    @Test
    public void callsNewestFirstWithContactWhenNumberMatches() {
        List<Call> calls = new CallReader(context, PhoneData.OWN_NUMBER).getCalls();
        assertEquals(3, calls.size());
        assertCall(calls.get(0), Call.CallType.Incoming, "600111222", 1, "Ana Ruiz", 61);
        assertCall(calls.get(1), Call.CallType.Outgoing, "611333444", 2, "Bruno Diaz", 12);
        assertCall(calls.get(2), Call.CallType.Missed, "699000000", 0, null, 0);
        assertEquals(PhoneData.OWN_NUMBER, calls.get(2).ownNumber);
        assertEquals(3000, new CallReader(context, PhoneData.OWN_NUMBER).getLastCall().date);
    }

    private static void assertCall(Call call, Call.CallType type, String number, long contactId, String name, int duration) {
        assertEquals(type, call.callType);
        assertEquals(number, call.number);
        assertEquals(contactId, call.contactId);
        assertEquals(name, call.contactDisplayName);
        assertEquals(duration, call.duration);
    }

    @Test
    public void smsReceivedAndSentOnlyWithDirection() {
        SmsReader reader = new SmsReader(context, PhoneData.OWN_NUMBER);
        List<Sms> all = reader.getAllSms();
        assertEquals(2, all.size());

        Sms received = all.get(0);
        assertEquals(Sms.SmsType.Received, received.type);
        assertEquals(Sms.SmsStatus.None, received.status);
        assertEquals("600111222", received.sender);
        assertEquals(PhoneData.OWN_NUMBER, received.recipient);
        assertEquals("Ana Ruiz", received.contactDisplayName);
        assertEquals("hello", received.body);

        Sms sent = all.get(1);
        assertEquals(Sms.SmsType.Sent, sent.type);
        assertEquals(Sms.SmsStatus.Complete, sent.status);
        assertEquals(PhoneData.OWN_NUMBER, sent.sender);
        assertEquals("655000000", sent.recipient);
        assertNull(sent.contactDisplayName);

        // Ids follow insertion: 2 is the sent message, 3 the draft, which is never read.
        assertEquals("bye", reader.getSmsById(2).body);
        assertNull(reader.getSmsById(3));
    }
}
