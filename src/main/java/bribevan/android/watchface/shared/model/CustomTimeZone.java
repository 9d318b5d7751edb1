package bribevan.android.watchface.shared.model;

/**
 * A time zone the user can pick for the watch face's second time. The id is what is stored and
 * sent to the watch; the abbreviation is the default label.
 */
public class CustomTimeZone {

    private final int mId;
    private final String mAbbreviation;
    private final String mName;

    public CustomTimeZone(int id, String abbreviation, String name) {
        mId = id;
        mAbbreviation = abbreviation;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getAbbreviation() {
        return mAbbreviation;
    }

    public String getName() {
        return mName;
    }
}
