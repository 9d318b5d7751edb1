/*
 * getView and getDropDownView both go through fillRow. It reuses the recycled row when one is
 * given, otherwise inflates the layout, and then lets the subclass fill it.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose rows, closed and dropped down, are inflated from one layout and filled by
 * the subclass.
 */
abstract class RowAdapter<T> extends ArrayAdapter<T> {

    /**
     * The row layout inflated for both the closed view and the drop-down rows.
     */
    private final int mResource;

    RowAdapter(Context context, int resource, List<T> items) {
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
        // With attachToRoot false the spinner adds the row itself, but the row still gets the
        // parent's layout params.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        T item = getItem(position);
        // A null item skips fill, so subclasses never receive null.
        if (item != null) {
            fill(row, item);
        }
        return row;
    }

    protected abstract void fill(View row, T item);
}
