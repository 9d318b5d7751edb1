package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import bribevan.android.watchface.shared.model.CustomTimeZone;

/**
 * Spinner adapter for the time zones, on a two-line row: text1 the zone's name, text2 its
 * abbreviation.
 */
public class TimeZoneAdapter extends ArrayAdapter<CustomTimeZone> {

    private final int mResource;

    public TimeZoneAdapter(Context context, int resource, List<CustomTimeZone> items) {
        super(context, resource, items);
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fillRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return fillRow(position, convertView, parent);
    }

    private View fillRow(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        CustomTimeZone item = getItem(position);
        if (item != null) {
            ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
            ((TextView) row.findViewById(android.R.id.text2)).setText(item.getAbbreviation());
        }
        return row;
    }
}
