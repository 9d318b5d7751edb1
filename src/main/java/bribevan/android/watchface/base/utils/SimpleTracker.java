/*
 * Each hit is built on the calling thread as a form body: protocol version, tracking id and client
 * id first, then the hit's own fields. It is then queued on one shared daemon thread that posts
 * it. The collect URL is read when the hit is queued, so changing KEY_ANALYTICS_COLLECT_URL
 * affects only later hits. The client id lasts across runs through Prefs.
 */
package bribevan.android.watchface.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pixplicity.easyprefs.library.Prefs;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends page views and events as Google Analytics Measurement Protocol (v1) hits. Hits are
 * posted off the main thread, one at a time, to the URL in KEY_ANALYTICS_COLLECT_URL; a failed
 * send is logged and dropped.
 */
public class SimpleTracker {

    private static final String TAG = "H_WF";
    private static final String DEFAULT_COLLECT_URL = "https://www.google-analytics.com/collect";

    /**
     * One sender thread for all trackers, so hits go out in order.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "SimpleTracker");
            // A daemon thread does not keep the process alive just to finish queued hits.
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String mTrackingId;
    private final String mClientId;

    /**
     * The client id is a random UUID, made once and kept in KEY_ANALYTICS_CLIENT_ID.
     */
    public SimpleTracker(String trackingId, Context context) {
        mTrackingId = trackingId;
        // An empty stored id counts as missing, so the first tracker saves a new one and later
        // ones reuse it.
        String clientId = Prefs.getString("KEY_ANALYTICS_CLIENT_ID", "");
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            Prefs.putString("KEY_ANALYTICS_CLIENT_ID", clientId);
        }
        mClientId = clientId;
    }

    public void trackPage(String pageName) {
        send("t=pageview&dp=" + encode(pageName));
    }

    public void trackEvent(String category, String action, String label, long value) {
        // Every text field is URL-encoded; the numeric value goes in as is, so a value of 3 adds
        // &ev=3.
        send("t=event&ec=" + encode(category) + "&ea=" + encode(action) + "&el=" + encode(label) + "&ev=" + value);
    }

    private void send(String hit) {
        final String body = "v=1&tid=" + encode(mTrackingId) + "&cid=" + encode(mClientId) + "&" + hit;
        final String url = Prefs.getString("KEY_ANALYTICS_COLLECT_URL", DEFAULT_COLLECT_URL);
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                post(url, body);
            }
        });
    }

    private static void post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            byte[] bytes = body.getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            // Reading the response code completes the request; any status outside 200–299 is
            // logged.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w(TAG, "SimpleTracker: hit refused, HTTP " + code);
            }
        } catch (Exception e) {
            // Any exception, including a 10 s connect or read timeout, is caught here, so a failed
            // hit never reaches the caller or stops the sender thread.
            Log.w(TAG, "SimpleTracker: hit not sent - ex:" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty field rather than the text "null".
            return URLEncoder.encode(value != null ? value : "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every runtime to support UTF-8, so this branch does not run in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
