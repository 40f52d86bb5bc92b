package com.zalrevo.phonenear.android.virtualdevice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;
import com.zalrevo.phonenear.android.virtualdevice.datamodel.Call;

import java.util.List;

/**
 * List adapter for calls. Every row uses the shared debug cell layout, which has a name line and a
 * status line.
 */
public class CallAdapter extends ArrayAdapter<Call> {

    public CallAdapter(Context context, List<Call> calls) {
        // Resource id 0 is never inflated, because getView inflates its own layout.
        super(context, 0, calls);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Call aCall = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.cell_debug, parent, false);
        }
        // Lookup view for data population
        TextView tvName = (TextView) convertView.findViewById(ViewIds.tvName);
        TextView tvStatus = (TextView) convertView.findViewById(ViewIds.tvStatus);

        // Populate the data into the template view using the data object
        if (aCall.contactDisplayName != null) {
            tvName.setText(aCall.contactDisplayName);
        } else if (aCall.number != null) {
            tvName.setText(aCall.number);
        } else {
            tvName.setText("unknown");
        }
        // The status line shows the whole call as its toString renders it.
        tvStatus.setText(aCall.toString());

        // Return the completed view to render on screen
        return convertView;
    }
}
