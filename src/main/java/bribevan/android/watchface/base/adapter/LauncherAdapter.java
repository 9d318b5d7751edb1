/*
 * The item draws each row's icon at the pixel size passed in. The label is the tap action with
 * underscores turned to spaces, so VIEW_MY_WEATHER shows as VIEW MY WEATHER.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.model.LauncherItem;

/**
 * Spinner adapter for the top shortcut actions: each row shows the action's icon and name.
 */
public class LauncherAdapter extends RowAdapter<LauncherItem> {

    /**
     * Icon size in pixels passed to LauncherItem.getBitmap for every row.
     */
    private final float mIconPx;

    public LauncherAdapter(Context context, int resource, List<LauncherItem> items, float iconPx) {
        super(context, resource, items);
        mIconPx = iconPx;
    }

    @Override
    protected void fill(View row, LauncherItem item) {
        ImageView icon = (ImageView) row.findViewById(R.id.spinnerRowIcon);
        TextView text = (TextView) row.findViewById(R.id.spinnerRowText);
        icon.setImageBitmap(item.getBitmap(mIconPx, false, getContext()));
        text.setText(item.getTapAction().replace("_", " "));
    }
}
