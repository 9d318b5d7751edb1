package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ustwo.clockwise.model.AssetItem;

import java.util.ArrayList;
import java.util.List;

import bribevan.android.watchface.base.R;

/**
 * Spinner adapter for watch actions and watch apps (quick actions, launch bar, indicators):
 * each row shows the item's icon and its name, or the package name as is.
 */
public class QuickActionAdapter extends RowAdapter<AssetItem> {

    /**
     * The items' bitmaps are shown as they are: App draws them at iconPx already.
     */
    public QuickActionAdapter(Context context, int resource, List<AssetItem> items, float iconPx) {
        super(context, resource, new ArrayList<>(items));
    }

    /**
     * Replaces all items and refreshes the spinners that use this adapter.
     */
    public void setData(List<AssetItem> items) {
        List<AssetItem> copy = new ArrayList<>(items);
        setNotifyOnChange(false);
        clear();
        addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    protected void fill(View row, AssetItem item) {
        ImageView icon = (ImageView) row.findViewById(R.id.spinnerRowIcon);
        TextView text = (TextView) row.findViewById(R.id.spinnerRowText);
        icon.setImageBitmap(item.bitmap);
        text.setText(getLabel(item.identifier));
    }

    /**
     * A package name (it has dots) is shown as is; an action name with spaces for "_".
     */
    private static String getLabel(String identifier) {
        if (identifier == null) {
            return "";
        }
        return identifier.contains(".") ? identifier : identifier.replace("_", " ");
    }
}
