package com.zalrevo.phonenear.android.virtualdevice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Contact;

import java.util.List;

/**
 * List adapter for contacts. It uses the same debug cell layout as the call and SMS adapters.
 */
public class ContactAdapter extends ArrayAdapter<Contact> {

    public ContactAdapter(Context context, List<Contact> contacts) {
        // Resource id 0 is passed because getView inflates the layout itself and never uses the
        // default text view.
        super(context, 0, contacts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Contact aContact = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.cell_debug, parent, false);
        }
        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(ViewIds.tvName);
        TextView tvStatus = (TextView) convertView.findViewById(ViewIds.tvStatus);

        // Populate the data into the template view using the data object
        tvName.setText(aContact.displayName);
        // The status line shows the contact's toString. The name line above uses displayName
        // directly, with no fallback.
        tvStatus.setText(aContact.toString());
        // Return the completed view to render on screen
        return convertView;
    }
}
