package bribevan.android.watchface.shared.model;

/**
 * A date format the watch face can show. The id is stored; the format is a SimpleDateFormat
 * pattern.
 */
public class DateFormatItem {

    private final int mId;
    private final String mDateFormat;

    public DateFormatItem(int id, String dateFormat) {
        mId = id;
        mDateFormat = dateFormat;
    }

    public int getId() {
        return mId;
    }

    public String getDateFormat() {
        return mDateFormat;
    }
}
