/*
 * Debug screen that lists what ContactReader, CallReader and SmsReader return, one list at a time.
 * loadLists reads all three into adapters each time initContent runs. showList swaps the ListView
 * adapter and labels the button with the list name and its count. The index in shown survives
 * reloads, so the screen stays on the same list.
 */
package com.zalrevo.phonenear.android.virtualdevice.activities.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrevo.phonenear.android.coreui.activity.BasePhoneNearActivity;
import com.zalrevo.phonenear.android.util.PhoneUtils;
import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;
import com.zalrevo.phonenear.android.virtualdevice.adapters.CallAdapter;
import com.zalrevo.phonenear.android.virtualdevice.adapters.ContactAdapter;
import com.zalrevo.phonenear.android.virtualdevice.adapters.SmsAdapter;
import com.zalrevo.phonenear.android.virtualdevice.reader.CallReader;
import com.zalrevo.phonenear.android.virtualdevice.reader.ContactReader;
import com.zalrevo.phonenear.android.virtualdevice.reader.SmsReader;

/**
 * Shows the phone's contacts, calls and SMS as the readers see them, one list at a time. The
 * button above the list names the list shown; a tap switches to the next one.
 */
public class DebugActivity extends BasePhoneNearActivity {

    /**
     * Order must match the adapters array built in loadLists, since both are indexed by shown.
     */
    private static final String[] LIST_NAMES = {"Contacts", "Calls", "SMS"};

    private ListView listView;
    private TextView switchButton;
    private ArrayAdapter<?>[] adapters;
    /**
     * Index of the list on screen; it starts at 0, the contacts.
     */
    private int shown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_debug);
        listView = (ListView) findViewById(ViewIds.listView);
        switchButton = (TextView) findViewById(ViewIds.statusTextView);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load adapters is null and taps do nothing. After that the index
                // wraps: with three lists, shown 2 becomes (2 + 1) % 3 = 0, back to Contacts.
                if (adapters != null)
                    showList((shown + 1) % adapters.length);
            }
        });
    }

    @Override
    public void initContent() {
        // Read again on every start, so the lists are fresh when the screen comes back.
        loadLists();
    }

    private void loadLists() {
        // The phone's own number is passed to both the call reader and the SMS reader.
        String ownNumber = PhoneUtils.getPhoneNumber(this);
        adapters = new ArrayAdapter<?>[]{
                new ContactAdapter(this, new ContactReader(this).getContacts()),
                new CallAdapter(this, new CallReader(this, ownNumber).getCalls()),
                new SmsAdapter(this, new SmsReader(this, ownNumber).getAllSms()),
        };
        showList(shown);
    }

    private void showList(int index) {
        shown = index;
        listView.setAdapter(adapters[index]);
        // For example, "Calls (12)" when the call reader returned twelve entries.
        switchButton.setText(LIST_NAMES[index] + " (" + adapters[index].getCount() + ")");
    }
}
