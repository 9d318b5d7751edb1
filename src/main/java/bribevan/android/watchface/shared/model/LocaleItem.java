package bribevan.android.watchface.shared.model;

/**
 * A language the watch face is translated to: its language code and display name.
 */
public class LocaleItem {

    private final String mId;
    private final String mName;

    public LocaleItem(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
