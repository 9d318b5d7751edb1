package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import bribevan.android.watchface.shared.model.CustomTimeZone;

/**
 * Spinner adapter for the time zones, on a two-line row: text1 the zone's name, text2 its
 * abbreviation.
 */
public class TimeZoneAdapter extends RowAdapter<CustomTimeZone> {

    public TimeZoneAdapter(Context context, int resource, List<CustomTimeZone> items) {
        super(context, resource, items);
    }

    @Override
    protected void fill(View row, CustomTimeZone item) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getAbbreviation());
    }
}
