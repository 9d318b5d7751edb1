package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import bribevan.android.watchface.shared.model.LocaleItem;

/**
 * Spinner adapter for the watch face's languages: text1 shows the language name.
 */
public class AvailableLanguagesAdapter extends ArrayAdapter<LocaleItem> {

    private final int mResource;

    public AvailableLanguagesAdapter(Context context, int resource, List<LocaleItem> items) {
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
        LocaleItem item = getItem(position);
        if (item != null) {
            ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
        }
        return row;
    }
}
