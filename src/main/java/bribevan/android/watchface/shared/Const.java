package bribevan.android.watchface.shared;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.LocaleItem;

/**
 * Defaults and fixed lists shared by the phone app and the watch face.
 */
public final class Const {

    public static final boolean DEFAULT_ENABLE_TOUCH_FEEDBACK = true, DEFAULT_UNIT_IN_CELSIUS = true, DEFAULT_SPEED_UNIT_IN_METRIC = true;

    public static final String NOTIFICATION_CHANNEL_ID = "watch_face_channel";

    /**
     * Message paths between the phone and the watch. Requests go to the watch; the watch answers
     * on the paths without "request", and acknowledges the rest on PATH_ACK with the request's path.
     */
    public static final String PATH_CONFIG = "/config";
    public static final String PATH_REQUEST_PACKAGES = "/request/packages";
    public static final String PATH_PACKAGES = "/packages";
    public static final String PATH_REQUEST_DEVICE_INFO = "/request/device_info";
    public static final String PATH_DEVICE_INFO = "/device_info";
    public static final String PATH_WEATHER_UPDATE = "/weather/update";
    public static final String PATH_WEATHER_UPDATED = "/weather/updated";
    public static final String PATH_REQUEST_LOG = "/request/log";
    public static final String PATH_LOG = "/log";
    public static final String PATH_LOST_CONN_TEST = "/test/lost_connection";
    public static final String PATH_FULL_HOUR_TEST = "/test/full_hour";
    public static final String PATH_OPEN_ON_PLAY = "/open/play_store";
    public static final String PATH_ACK = "/ack";

    /**
     * In-app items.
     */
    public static final String SKU_PREMIUM = "premium_features";
    public static final String SKU_ON_SALE = "premium_features_on_sale";
    public static final String SKU_DONATE = "donate";

    public static final String BRIGHTNESS_CONTROL_PACKAGE = "bribevan.android.brightnesscontrol";
    public static final String DEVELOPER_NAME = "bribevan";
    public static final String DEVELOPER_EMAIL = "bribevan.developer@example.com";

    /**
     * The place search service; the setting KEY_LOCATION_SEARCH_URL can point it elsewhere.
     */
    public static final String LOCATION_SEARCH_URL = "http://api.geonames.org/searchJSON";
    public static final String KEY_LOCATION_SEARCH_URL = "KEY_LOCATION_SEARCH_URL";
    public static final String GEO_NAMES_USER = "bribevan";

    /**
     * Built-in watch actions. They open the quick action and launch bar lists, before the
     * watch's own apps. Each has the icons ic_g_ and ic_w_ + its lower-case name.
     */
    public static final String[] WATCH_ACTIONS = {
            "WATCH_ACTION_WATCH_FACE_SETTINGS",
            "WATCH_APP_MY_PHONE_DIALER",
            "VIEW_MY_TOGGLES",
            "PHONE_ACTION_DECREASE_VOLUME",
            "PHONE_ACTION_INCREASE_VOLUME",
            "VIEW_MY_DEVICE_USAGE",
            "WATCH_APP_FLASHLIGHT",
            "PHONE_ACTION_FIND_MY_PHONE",
            "VIEW_MY_WEATHER",
            "VIEW_MY_DAY_WEEK_STATS"
    };

    /**
     * Built-in indicators. They open the indicator lists, before the watch's own apps.
     */
    public static final String[] INDICATORS = {
            "MY_BATTERY_1",
            "MY_FIT_STEPS",
            "VIEW_MY_WEATHER",
            "MY_PHONE_BATTERY",
            "MY_HEART_RATE",
            "MY_UNREAD_NOTIFICATIONS"
    };

    /**
     * Actions for the two top shortcuts, in spinner order.
     */
    private static final String[] DEFAULT_ACTIONS = {
            "WATCH_ACTION_SETTINGS",
            "VIEW_MY_DAY_WEEK_STATS",
            "VIEW_MY_WEATHER",
            "VIEW_MY_TOGGLES",
            "VIEW_MY_DEVICE_USAGE",
            "WATCH_APP_FLASHLIGHT",
            "WATCH_APP_MY_PHONE_DIALER",
            "WATCH_ACTION_WATCH_FACE_SETTINGS"
    };

    /**
     * Language code and name of each translation, "en" first.
     */
    private static final String[][] LANGUAGES = {
            {"en", "English"},
            {"de", "German"},
            {"fr", "French"},
            {"es", "Spanish"},
            {"it", "Italian"},
            {"cs", "Czech"},
            {"pt", "Portuguese"},
            {"pl", "Polish"},
            {"nl", "Dutch"}
    };

    private Const() {
    }

    /**
     * The top shortcut actions; each icon is the drawable prefix + the action in lower case
     * ("ic_g_" grey, "ic_w_" white). The order does not depend on the prefix.
     */
    public static List<LauncherItem> getDefaultActionList(String prefix, Context context) {
        List<LauncherItem> list = new ArrayList<>();
        for (String action : DEFAULT_ACTIONS) {
            list.add(new LauncherItem(action, prefix + action.toLowerCase(Locale.ENGLISH)));
        }
        return list;
    }

    /**
     * The first count languages of the app (all of them when count is larger).
     */
    public static List<LocaleItem> getAvailableLanguagesForApp(int count) {
        List<LocaleItem> list = new ArrayList<>();
        for (int i = 0; i < count && i < LANGUAGES.length; i++) {
            list.add(new LocaleItem(LANGUAGES[i][0], LANGUAGES[i][1]));
        }
        return list;
    }

    /**
     * Names of the first count languages, joined with ", ".
     */
    public static String getSupportedLanguages(int count) {
        StringBuilder builder = new StringBuilder();
        for (LocaleItem item : getAvailableLanguagesForApp(count)) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(item.getName());
        }
        return builder.toString();
    }

    /**
     * Time zones for the second time, from east to west. The default id 15 is GMT.
     */
    public static List<CustomTimeZone> getTimeZoneList() {
        List<CustomTimeZone> list = new ArrayList<>();
        list.add(new CustomTimeZone(1, "NZST", "(GMT+12:00) Auckland"));
        list.add(new CustomTimeZone(2, "AEST", "(GMT+10:00) Sydney"));
        list.add(new CustomTimeZone(3, "ACST", "(GMT+09:30) Adelaide"));
        list.add(new CustomTimeZone(4, "JST", "(GMT+09:00) Tokyo"));
        list.add(new CustomTimeZone(5, "KST", "(GMT+09:00) Seoul"));
        list.add(new CustomTimeZone(6, "CST", "(GMT+08:00) Beijing"));
        list.add(new CustomTimeZone(7, "SGT", "(GMT+08:00) Singapore"));
        list.add(new CustomTimeZone(8, "ICT", "(GMT+07:00) Bangkok"));
        list.add(new CustomTimeZone(9, "IST", "(GMT+05:30) New Delhi"));
        list.add(new CustomTimeZone(10, "PKT", "(GMT+05:00) Karachi"));
        list.add(new CustomTimeZone(11, "GST", "(GMT+04:00) Dubai"));
        list.add(new CustomTimeZone(12, "MSK", "(GMT+03:00) Moscow"));
        list.add(new CustomTimeZone(13, "EET", "(GMT+02:00) Athens"));
        list.add(new CustomTimeZone(14, "CET", "(GMT+01:00) Paris"));
        list.add(new CustomTimeZone(15, "GMT", "(GMT+00:00) London"));
        list.add(new CustomTimeZone(16, "BRT", "(GMT-03:00) Sao Paulo"));
        list.add(new CustomTimeZone(17, "AST", "(GMT-04:00) Halifax"));
        list.add(new CustomTimeZone(18, "EST", "(GMT-05:00) New York"));
        list.add(new CustomTimeZone(19, "CST", "(GMT-06:00) Chicago"));
        list.add(new CustomTimeZone(20, "MST", "(GMT-07:00) Denver"));
        list.add(new CustomTimeZone(21, "PST", "(GMT-08:00) Los Angeles"));
        list.add(new CustomTimeZone(22, "HST", "(GMT-10:00) Honolulu"));
        return list;
    }

    /**
     * Date formats for the watch face's date, as SimpleDateFormat patterns. The default id is 1.
     */
    public static List<DateFormatItem> getDateFormatList() {
        List<DateFormatItem> list = new ArrayList<>();
        list.add(new DateFormatItem(1, "MMMM dd"));
        list.add(new DateFormatItem(2, "dd MMMM"));
        list.add(new DateFormatItem(3, "EEE dd"));
        list.add(new DateFormatItem(4, "EEE, MMM dd"));
        list.add(new DateFormatItem(5, "dd.MM.yyyy"));
        list.add(new DateFormatItem(6, "MM/dd/yyyy"));
        return list;
    }
}
