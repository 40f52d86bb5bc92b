package com.zalrevo.phonenear.android.virtualdevice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Sms;

import java.util.List;

/**
 * List adapter for SMS messages, drawn with the shared debug cell layout.
 */
public class SmsAdapter extends ArrayAdapter<Sms> {

    public SmsAdapter(Context context, List<Sms> smsList) {
        // Resource id 0 is never inflated, because getView supplies its own layout.
        super(context, 0, smsList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Sms aSms = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.cell_debug, parent, false);
        }
        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(ViewIds.tvName);
        // The name line below joins sender and recipient with " -> ". Through string
        // concatenation, a null field shows as the text "null".
        TextView tvStatus = (TextView) convertView.findViewById(ViewIds.tvStatus);

        // Populate the data into the template view using the data object
        tvName.setText(aSms.sender + " -> " + aSms.recipient);
        // The status line shows the whole message as its toString renders it.
        tvStatus.setText(aSms.toString());

        // Return the completed view to render on screen
        return convertView;
    }

}
