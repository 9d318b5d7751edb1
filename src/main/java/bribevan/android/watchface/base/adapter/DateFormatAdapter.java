package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import bribevan.android.watchface.shared.model.DateFormatItem;

/**
 * Spinner adapter for the date formats: text1 shows today's date in each format, in English
 * and upper case, as the watch face shows it.
 */
public class DateFormatAdapter extends ArrayAdapter<DateFormatItem> {

    private final int mResource;

    public DateFormatAdapter(Context context, int resource, List<DateFormatItem> items) {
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
        DateFormatItem item = getItem(position);
        if (item != null) {
            String date = new SimpleDateFormat(item.getDateFormat(), Locale.ENGLISH).format(new Date());
            ((TextView) row.findViewById(android.R.id.text1)).setText(date.toUpperCase(Locale.ENGLISH));
        }
        return row;
    }
}
