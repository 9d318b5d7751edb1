/*
 * Row inflation, view reuse and the null-item check come from RowAdapter; this class only sets the
 * row's text.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import bribevan.android.watchface.shared.model.LocaleItem;

/**
 * Spinner adapter for the watch face's languages: text1 shows the language name.
 */
public class AvailableLanguagesAdapter extends RowAdapter<LocaleItem> {

    public AvailableLanguagesAdapter(Context context, int resource, List<LocaleItem> items) {
        // The same layout resource serves the closed spinner and its drop-down list.
        super(context, resource, items);
    }

    @Override
    protected void fill(View row, LocaleItem item) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
    }
}
