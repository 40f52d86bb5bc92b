package com.zalrevo.phonenear.android.virtualdevice.activities.debug;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrevo.phonenear.android.virtualdevice.ViewIds;
import com.zalrevo.phonenear.android.virtualdevice.reader.PhoneData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void showsContactsCallsAndSmsOneListPerTap() {
        PhoneData.install();
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(ViewIds.listView);
        TextView switchButton = (TextView) activity.findViewById(ViewIds.statusTextView);

        assertEquals("Contacts (2)", switchButton.getText().toString());
        assertRows(list, "Ana Ruiz", "600 111 222", "Bruno Diaz", "611 333 444");

        switchButton.performClick();
        assertEquals("Calls (3)", switchButton.getText().toString());
        assertRows(list, "Ana Ruiz", "Incoming", "Bruno Diaz", "Outgoing", "699000000", "Missed");

        switchButton.performClick();
        assertEquals("SMS (2)", switchButton.getText().toString());
        assertRows(list, "600111222 -> " + PhoneData.OWN_NUMBER, "Received",
                PhoneData.OWN_NUMBER + " -> 655000000", "Sent");

        switchButton.performClick();
        assertEquals("Contacts (2)", switchButton.getText().toString());
    }

    /** Pairs of name line and a text the status line holds, one pair per row. */
    private static void assertRows(ListView list, String... nameAndStatus) {
        ListAdapter adapter = list.getAdapter();
        assertEquals(nameAndStatus.length / 2, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(nameAndStatus[2 * i], ((TextView) row.findViewById(ViewIds.tvName)).getText().toString());
            String status = ((TextView) row.findViewById(ViewIds.tvStatus)).getText().toString();
            assertTrue(status, status.contains(nameAndStatus[2 * i + 1]));
        }
    }
}
