package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.model.LauncherItem;

/**
 * Spinner adapter for the top shortcut actions: each row shows the action's icon and name.
 */
public class LauncherAdapter extends ArrayAdapter<LauncherItem> {

    private final int mResource;
    private final float mIconPx;

    public LauncherAdapter(Context context, int resource, List<LauncherItem> items, float iconPx) {
        super(context, resource, items);
        mResource = resource;
        mIconPx = iconPx;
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
        LauncherItem item = getItem(position);
        ImageView icon = (ImageView) row.findViewById(R.id.spinnerRowIcon);
        TextView text = (TextView) row.findViewById(R.id.spinnerRowText);
        if (item != null) {
            icon.setImageBitmap(item.getBitmap(mIconPx, false, getContext()));
            text.setText(item.getTapAction().replace("_", " "));
        }
        return row;
    }
}
