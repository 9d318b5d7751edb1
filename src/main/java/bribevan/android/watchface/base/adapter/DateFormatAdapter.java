package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.View;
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
public class DateFormatAdapter extends RowAdapter<DateFormatItem> {

    public DateFormatAdapter(Context context, int resource, List<DateFormatItem> items) {
        super(context, resource, items);
    }

    @Override
    protected void fill(View row, DateFormatItem item) {
        String date = new SimpleDateFormat(item.getDateFormat(), Locale.ENGLISH).format(new Date());
        ((TextView) row.findViewById(android.R.id.text1)).setText(date.toUpperCase(Locale.ENGLISH));
    }
}
