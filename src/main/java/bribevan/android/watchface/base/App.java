package bribevan.android.watchface.base;

import android.app.Application;
import android.content.ContextWrapper;

import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.LauncherItem;

/**
 * The application: sets up the preferences and keeps what is known about the paired watch (its
 * name, its installed apps and its device info).
 */
public class App extends Application {

    private static App sInstance;

    private String mConnectedNode;
    private volatile List<String> mWatchPackages = Collections.emptyList();
    private volatile DeviceItem mDeviceItem;
    private DeviceInfoReceivedListener mDeviceInfoReceivedListener;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        new Prefs.Builder().setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE).setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true).build();
    }

    //**************** START COUNTER

    public void incrementAppStartCounter() {
        Prefs.putInt("KEY_APP_START_COUNTER", getAppStartCounter() + 1);
    }

    public int getAppStartCounter() {
        return Prefs.getInt("KEY_APP_START_COUNTER", 0);
    }

    //**************** WATCH

    public void setConnectedNode(String displayName) {
        mConnectedNode = displayName;
    }

    /**
     * The package names of the apps installed on the watch.
     */
    public void setWatchPackages(List<String> identifiers) {
        mWatchPackages = identifiers != null ? new ArrayList<>(identifiers) : Collections.<String>emptyList();
    }

    /**
     * Const.WATCH_ACTIONS, then the watch's apps, each with its icon at px.
     */
    public List<AssetItem> getListOfWatchPackages(String prefix, float px) {
        return buildAssetList(Const.WATCH_ACTIONS, prefix, px);
    }

    /**
     * Const.INDICATORS, then the watch's apps, each with its icon at px.
     */
    public List<AssetItem> getListOfWatchPackagesForIndicator(String prefix, float px) {
        return buildAssetList(Const.INDICATORS, prefix, px);
    }

    /**
     * The icon is the drawable prefix + identifier in lower case, or prefix + "watch_app" when
     * there is none (as for package names).
     */
    private List<AssetItem> buildAssetList(String[] builtIn, String prefix, float px) {
        List<String> identifiers = new ArrayList<>();
        Collections.addAll(identifiers, builtIn);
        identifiers.addAll(mWatchPackages);
        List<AssetItem> list = new ArrayList<>();
        for (String identifier : identifiers) {
            String iconName = prefix + identifier.toLowerCase(Locale.ENGLISH);
            if (getResources().getIdentifier(iconName, "drawable", getPackageName()) == 0) {
                iconName = prefix + "watch_app";
            }
            list.add(new AssetItem(identifier, new LauncherItem(identifier, iconName).getBitmap(px, false, this)));
        }
        return list;
    }

    //**************** DEVICE INFO

    public void setDeviceInfoReceivedListener(DeviceInfoReceivedListener listener) {
        mDeviceInfoReceivedListener = listener;
    }

    /**
     * Stores the watch's device info and tells the listener, if one is set.
     */
    public void setDeviceItem(DeviceItem item) {
        mDeviceItem = item;
        if (mDeviceInfoReceivedListener != null) {
            mDeviceInfoReceivedListener.onDeviceInfoReceived(item);
        }
    }

    public DeviceItem getDeviceItem() {
        return mDeviceItem;
    }

    public boolean isDeviceItemEmpty() {
        return mDeviceItem == null || mDeviceItem.getSdk() == 0;
    }

    public interface DeviceInfoReceivedListener {
        void onDeviceInfoReceived(DeviceItem item);
    }
}
