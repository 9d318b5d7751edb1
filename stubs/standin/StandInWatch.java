/*
 * Stand-in watch: plays the paired Wear OS watch that runs the watch face, for the Wearable
 * stand-in in com.google.android.gms.wearable. No watch or Google Play services are here, so this
 * device answers the app's requests as the watch face would: it keeps the settings it is sent,
 * reports its installed apps and device info, refreshes the weather, runs the tests, and keeps a
 * log of all it did, which it sends when asked. A test or the start run can set it disconnected.
 */
package standin;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import bribevan.android.watchface.shared.Const;

public class StandInWatch implements Node {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static StandInWatch sInstance;

    private boolean mConnected = true;
    private int mSdk = 25;
    private final List<String> mApps = new ArrayList<>(Arrays.asList("com.example.watch.stopwatch", "com.example.watch.timer"));
    private final Map<String, Object> mConfig = new LinkedHashMap<>();
    private final List<String> mLog = new ArrayList<>();
    private final List<MessageClient.OnMessageReceivedListener> mPhoneListeners = new CopyOnWriteArrayList<>();
    private int mRequestId;

    public static synchronized StandInWatch get() {
        if (sInstance == null) {
            sInstance = new StandInWatch();
        }
        return sInstance;
    }

    /**
     * A new watch: connected, SDK 25, nothing received yet.
     */
    public static synchronized StandInWatch reset() {
        sInstance = new StandInWatch();
        return sInstance;
    }

    @Override
    public String getId() {
        return "standin-watch-1";
    }

    @Override
    public String getDisplayName() {
        return "Stand-in Watch";
    }

    public synchronized boolean isConnected() {
        return mConnected;
    }

    public synchronized void setConnected(boolean connected) {
        mConnected = connected;
    }

    public synchronized void setSdk(int sdk) {
        mSdk = sdk;
    }

    /**
     * The settings the phone has sent, by key.
     */
    public synchronized Map<String, Object> getConfig() {
        return new LinkedHashMap<>(mConfig);
    }

    /**
     * One line for each request the watch handled, oldest first.
     */
    public synchronized List<String> getLog() {
        return new ArrayList<>(mLog);
    }

    public void addPhoneListener(MessageClient.OnMessageReceivedListener listener) {
        if (!mPhoneListeners.contains(listener)) {
            mPhoneListeners.add(listener);
        }
    }

    public boolean removePhoneListener(MessageClient.OnMessageReceivedListener listener) {
        return mPhoneListeners.remove(listener);
    }

    /**
     * Handles a message from the phone; answers come back to the phone's listeners on the main
     * thread. Returns the request id.
     */
    public synchronized int receive(String path, byte[] data) {
        String text = data != null ? new String(data, UTF_8) : "";
        mLog.add(System.currentTimeMillis() + " " + path + (Const.PATH_CONFIG.equals(path) ? " " + text : ""));
        try {
            if (Const.PATH_CONFIG.equals(path)) {
                JSONObject config = new JSONObject(text);
                Iterator<String> keys = config.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // null means "back to default": the watch drops its value.
                    if (config.isNull(key)) {
                        mConfig.remove(key);
                    } else {
                        mConfig.put(key, config.get(key));
                    }
                }
            } else if (Const.PATH_REQUEST_PACKAGES.equals(path)) {
                reply(Const.PATH_PACKAGES, new JSONArray(mApps).toString());
            } else if (Const.PATH_REQUEST_DEVICE_INFO.equals(path)) {
                reply(Const.PATH_DEVICE_INFO, new JSONObject().put("sdk", mSdk).put("model", getDisplayName()).toString());
            } else if (Const.PATH_WEATHER_UPDATE.equals(path)) {
                reply(Const.PATH_WEATHER_UPDATED, String.valueOf(System.currentTimeMillis()));
            } else if (Const.PATH_REQUEST_LOG.equals(path)) {
                reply(Const.PATH_LOG, TextUtils.join("\n", mLog));
            } else {
                // The tests and the store page run on the watch; the phone only gets an acknowledgement.
                reply(Const.PATH_ACK, path);
            }
        } catch (JSONException e) {
            mLog.add("bad data for " + path + ": " + e.getMessage());
        }
        return ++mRequestId;
    }

    private void reply(final String path, String text) {
        final byte[] data = text.getBytes(UTF_8);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MessageEvent event = new MessageEvent() {
                    @Override
                    public String getPath() {
                        return path;
                    }

                    @Override
                    public byte[] getData() {
                        return data;
                    }

                    @Override
                    public String getSourceNodeId() {
                        return getId();
                    }
                };
                for (MessageClient.OnMessageReceivedListener listener : mPhoneListeners) {
                    listener.onMessageReceived(event);
                }
            }
        });
    }
}
