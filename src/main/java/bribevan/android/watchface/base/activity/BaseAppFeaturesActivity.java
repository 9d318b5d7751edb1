/*
 * Backs the watch face configuration screen: each setting is saved to Prefs and sent as JSON to
 * the connected watch through the Wearable message API, named presets are kept as typed JSON in
 * Prefs, places are searched on a background thread, and premium is decided by in-app billing.
 * setContentView drives setup: it binds views with ButterKnife, runs the subclass hooks in a fixed
 * order, then fills the preset buttons and the location label and starts billing. mConnectedNode
 * is the shared link to the watch: onStart looks it up, every send checks it, and while it is null
 * settings are only stored; finding a watch sends the whole stored set. Replies from the watch
 * come back through onMessageReceived, which dispatches by path to App and to the hooks, and
 * premium results reach the hooks through runOnUiThread.
 */
package bribevan.android.watchface.base.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.geo.GeoNameResult;

/**
 * The features of the configuration screen that are not about its own controls: binding, the
 * watch link, settings saved and sent to the watch, presets, the place search, purchases, store
 * links and dialogs. setContentView binds the views and then runs the subclass's hooks in order.
 */
public abstract class BaseAppFeaturesActivity extends BaseAdActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PurchasesUpdatedListener, MessageClient.OnMessageReceivedListener {

    /**
     * Bytes sent to the watch, bytes read back from it and the search response are all converted
     * with this one charset, so non-ASCII text such as place names keeps its form both ways.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * One Prefs string holding a JSON object from preset name to that preset's settings. It starts
     * with neither KEY_CONFIG_ nor CONFIG_, so isConfigKey rejects it: the presets are never sent
     * to the watch and never copied into another preset.
     */
    private static final String KEY_PRESETS = "KEY_PRESETS";
    /**
     * Stored settings that are not watch face settings: premium and the brightness app follow the
     * device, so presets neither keep nor remove them.
     */
    private static final List<String> NOT_PRESET_KEYS = Arrays.asList("KEY_CONFIG_PREMIUM_UNLOCKED", "KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP");

    protected View mPreviewLayout;
    /**
     * May be null; every use checks it. It shows the progress of the remote open: "sending" after
     * the request goes out, "done" when the watch acknowledges it.
     */
    protected TextView mInformationTextView;
    /**
     * Optional. onNestedActivityInflated wires it only if it is non-null when that hook runs, so
     * it must be assigned by binding or by setCoordinatorLayout.
     */
    protected Button mRemoteOpenButton;
    /**
     * True only between onResume and onPause.
     */
    protected boolean isVisibleActivity;

    // Bound by BaseAppFeaturesActivity_ViewBinding
    Button mLocationSearchButton;
    /**
     * Used without a null check by showLocationName and saveSearchResult, and showLocationName
     * runs from setContentView, so every layout must contain this view.
     */
    TextView mLocationTv;
    /**
     * Used without a null check by fillPresetList, which setContentView calls, so every layout
     * must contain it; its enabled state is copied to each preset button.
     */
    LinearLayout mPresetListLayout;

    /**
     * Set by ButterKnife.bind in setContentView and released in onDestroy; it stays null if
     * setContentView(int) never ran.
     */
    private Unbinder mUnbinder;
    /**
     * The first connected node, or null when there is none. While null, sendToWatch refuses with a
     * message and sendConfigChanges only stores the change locally.
     */
    private Node mConnectedNode;
    /**
     * Built in startBilling, so it is null before setContentView; isBillingReady checks both null
     * and readiness.
     */
    private BillingClient mBillingClient;
    /**
     * A single thread, so place searches run one at a time in the order they were started and
     * never block the main thread.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * ACTION_TIME_TICK arrives once a minute; the receiver is registered only while the activity
     * is resumed, so onTimeChanged runs only while the screen is in front.
     */
    private final BroadcastReceiver mTimeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onTimeChanged();
        }
    };

    /**
     * Binds the views, then runs the hooks in this order, and starts billing, which decides the
     * premium state.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The layout must be inflated first, because binding and every hook below look up its
        // views.
        super.setContentView(layoutResID);
        // Fills the bound fields; the hooks below rely on them being set.
        mUnbinder = ButterKnife.bind(this);
        setCoordinatorLayout();
        // The base version wires the remote open button, so an override should call super to keep
        // it.
        onNestedActivityInflated();
        onInitViews();
        onInitListeners();
        onSetDataFromPrefs();
        // A spinner reports its selection when it is first laid out, before the watch's apps are
        // known, and a stored pick of a watch app is not in its list yet. Listeners attached after
        // that hear only the user's picks and the picks onQuickActionPopulated applies.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                setIndicatorListeners();
            }
        });
        // Builds one button per saved preset; at this point the buttons copy the enabled state the
        // list layout has after the hooks above ran.
        fillPresetList();
        showLocationName();
        // Billing starts last, and the premium state arrives later, asynchronously, through
        // onPremiumFeaturesStateChange.
        startBilling();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Added in onStart and removed in onStop, so watch messages are handled only while the
        // activity is started.
        Wearable.getMessageClient(this).addListener(this);
        // Runs on every start, so coming back to the screen looks up the watch again and resends
        // every stored setting.
        connectWearGoogleClient();
    }

    @Override
    protected void onStop() {
        Wearable.getMessageClient(this).removeListener(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        isVisibleActivity = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // Context.RECEIVER_NOT_EXPORTED exists from API 33; older versions take the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mTimeTickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mTimeTickReceiver, filter);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        isVisibleActivity = false;
        // Pairs with the registration in onResume, so the receiver is registered exactly once per
        // resumed period.
        unregisterReceiver(mTimeTickReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null when setContentView(int) never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mBillingClient != null) {
            // Null when setContentView(int) never ran, since billing is built there.
            mBillingClient.endConnection();
        }
        // No new searches are accepted after this; one already queued or running finishes on the
        // executor's thread.
        mExecutor.shutdown();
        super.onDestroy();
    }

    //**************** HOOKS

    protected abstract void onTimeChanged();

    /**
     * Called when the node lookup fails or finds no node.
     */
    protected abstract void onWearDisconnected();

    /**
     * Called from onPurchasesUpdated for a premium purchase holding SKU_ON_SALE, after premium has
     * been posted as unlocked.
     */
    protected abstract void onOnSalePurchase();

    protected void onNestedActivityInflated() {
        if (mRemoteOpenButton != null) {
            mRemoteOpenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackClickedOn("remote_open_button", "");
                    // The payload is the store URI of this app as UTF-8 bytes. The text changes to
                    // "sending" only when the message went out; the watch's ack whose text equals
                    // PATH_OPEN_ON_PLAY then turns it to "done" in onMessageReceived.
                    if (sendToWatch(Const.PATH_OPEN_ON_PLAY, ("market://details?id=" + getPackageName()).getBytes(UTF_8)) && mInformationTextView != null) {
                        mInformationTextView.setText(R.string.remote_open_sending);
                    }
                }
            });
        }
    }

    protected void onInitViews() {
    }

    protected void onInitListeners() {
    }

    protected void onSetDataFromPrefs() {
    }

    /**
     * Called once, from the runnable posted in setContentView, after the first layout pass.
     */
    protected void setIndicatorListeners() {
    }

    /**
     * A preset can hold KEY_CONFIG_LOCATION_NAME (it starts with KEY_CONFIG_ and is not in
     * NOT_PRESET_KEYS), so the label is refreshed here; an override should call super.
     */
    protected void onPostApplyPreset() {
        showLocationName();
    }

    /**
     * Called when the watch sends PATH_WEATHER_UPDATED.
     */
    protected void onLastUpdateDataChanged() {
    }

    /**
     * Called after the place's name, latitude and longitude have been saved and sent and the label
     * updated.
     */
    protected void onSaveSearchResult(GeoNameResult result) {
    }

    /**
     * Called after App's list of watch packages has been replaced by the list the watch sent.
     */
    protected void onQuickActionPopulated() {
    }

    /**
     * Receives the same tag that was put into the e-mail subject.
     */
    protected void onLogSend(String logTag) {
    }

    protected void onEnableDisablePremium(boolean isPremiumUnlocked) {
    }

    /**
     * Always called on the UI thread through notifyPremiumState; it gets false when billing setup
     * fails.
     */
    public void onPremiumFeaturesStateChange(boolean isPremiumUnlocked) {
    }

    /**
     * Told the keys of every saved setting.
     */
    public void onConfigChanged(List<String> keys) {
    }

    /**
     * Called after every stored setting has been sent to this node.
     */
    protected void onWearConnected(Node node) {
    }

    protected void handlePlusMinus(AppCompatSeekBar seekBar, boolean plus) {
    }

    protected void setPlusMinus(AppCompatSeekBar seekBar) {
    }

    //**************** CLICKS

    @Override
    public void onClick(View v) {
        // getResourceEntryName throws for a view without a resource id, so every view that uses
        // this listener needs one.
        trackClickedOn(getResources().getResourceEntryName(v.getId()), "");
        // Only the location search button is acted on here; any other id is only tracked.
        if (v.getId() == R.id.locationSearchButton) {
            openLocationSearchDialog();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same rule as onClick: the compound button needs a resource id, and the new state is
        // tracked as "true" or "false".
        trackClickedOn(getResources().getResourceEntryName(buttonView.getId()), String.valueOf(isChecked));
    }

    /**
     * A disabled view is also dimmed, so the two states look different.
     */
    protected void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            setAlpha(view, enabled ? 1F : 0.4F);
        }
    }

    /**
     * Enables or disables the group and every view inside it.
     */
    protected void disableEnableControls(boolean enable, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The group, its direct children and, depth first, every nested group are set; unlike
            // setViewEnabled, nothing is dimmed.
            viewGroup.setEnabled(enable);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                child.setEnabled(enable);
                if (child instanceof ViewGroup) {
                    disableEnableControls(enable, (ViewGroup) child);
                }
            }
        }
    }

    //**************** SETTINGS

    protected void updateConfigData(String key, int value) {
        // Prefs is written before sending, so a watch that is away still gets the value later from
        // sendStoredSettings.
        Prefs.putInt(key, value);
        onConfigDataSaved(key, value);
    }

    protected void updateConfigData(String key, long value) {
        Prefs.putLong(key, value);
        onConfigDataSaved(key, value);
    }

    protected void updateConfigData(String key, boolean value) {
        Prefs.putBoolean(key, value);
        onConfigDataSaved(key, value);
    }

    protected void updateConfigData(String key, String value) {
        Prefs.putString(key, value);
        onConfigDataSaved(key, value);
    }

    /**
     * A colour and its resource name: the name is saved under key + "_NAME".
     */
    protected void updateConfigData(String key, int value, String name) {
        // Both entries are stored, and below they go out in one message, so the watch gets the
        // colour and its name together and onConfigChanged hears both keys.
        Prefs.putInt(key, value);
        Prefs.putString(key + "_NAME", name);
        JSONObject changes = new JSONObject();
        try {
            changes.put(key, value).put(key + "_NAME", name);
        } catch (JSONException e) {
            Log.e(TAG, "updateConfigData e:" + e.getMessage());
        }
        sendConfigChanges(changes);
    }

    private void onConfigDataSaved(String key, Object value) {
        // Each one-value setting goes to the watch as a one-key JSON object.
        JSONObject changes = new JSONObject();
        try {
            changes.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, "updateConfigData e:" + e.getMessage());
        }
        sendConfigChanges(changes);
    }

    /**
     * Tracks each change, sends the changes to the watch when it is connected and tells
     * onConfigChanged the keys.
     */
    private void sendConfigChanges(JSONObject changes) {
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = changes.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            keys.add(key);
            // A removed setting holds JSONObject.NULL, whose string form is "null", so a reset is
            // tracked as the value "null".
            trackConfigChanged(key, changes.opt(key).toString());
        }
        if (mConnectedNode != null) {
            // The message is sent only while a watch is known; otherwise the change waits in Prefs
            // until the next connection.
            Wearable.getMessageClient(this).sendMessage(mConnectedNode.getId(), Const.PATH_CONFIG, changes.toString().getBytes(UTF_8));
        }
        // Runs whether or not a watch got the change.
        onConfigChanged(keys);
    }

    //**************** WATCH

    /**
     * Looks for the connected watch: onWearConnected with it, or onWearDisconnected. A watch found
     * is first sent every stored watch face setting in one message, so it also gets what was saved
     * while it was away.
     */
    protected void connectWearGoogleClient() {
        // The lookup is asynchronous; the result and the hooks come in the completion listener.
        Wearable.getNodeClient(this).getConnectedNodes().addOnCompleteListener(new OnCompleteListener<List<Node>>() {
            @Override
            public void onComplete(Task<List<Node>> task) {
                // A failed lookup is treated exactly like finding no watch.
                List<Node> nodes = task.isSuccessful() ? task.getResult() : null;
                // With several connected nodes only the first one in the list is used; an empty
                // list gives null.
                mConnectedNode = nodes != null && !nodes.isEmpty() ? nodes.get(0) : null;
                if (mConnectedNode != null) {
                    // The stored settings go out before onWearConnected runs.
                    sendStoredSettings();
                    onWearConnected(mConnectedNode);
                } else {
                    onWearDisconnected();
                }
            }
        });
    }

    private void sendStoredSettings() {
        JSONObject settings = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : Prefs.getAll().entrySet()) {
                // isConfigKey, not isPresetKey, is used here, so the two NOT_PRESET_KEYS settings
                // are sent too.
                if (isConfigKey(entry.getKey())) {
                    // Values keep their JSON types here (numbers, booleans, strings), unlike
                    // presets, which store "Type:value" strings.
                    settings.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "sendStoredSettings e:" + e.getMessage());
        }
        // Sent even when nothing matched, as the empty object "{}".
        Wearable.getMessageClient(this).sendMessage(mConnectedNode.getId(), Const.PATH_CONFIG, settings.toString().getBytes(UTF_8));
    }

    /**
     * Asks the watch for its apps and its device info; the answers arrive in onMessageReceived.
     */
    protected void tryGetWatchPackages() {
        // Two separate requests; each answer has its own path in onMessageReceived, so their order
        // does not matter.
        sendToWatch(Const.PATH_REQUEST_PACKAGES, null);
        sendToWatch(Const.PATH_REQUEST_DEVICE_INFO, null);
    }

    protected void lostConnTestRequest() {
        sendToWatch(Const.PATH_LOST_CONN_TEST, null);
    }

    protected void hourlySoundVibrationTestRequest() {
        sendToWatch(Const.PATH_FULL_HOUR_TEST, null);
    }

    protected void startWeatherManualUpdate() {
        sendToWatch(Const.PATH_WEATHER_UPDATE, null);
    }

    protected void sendLogToDeveloper() {
        // The log comes back on PATH_LOG and is handed to sendLogEmail.
        sendToWatch(Const.PATH_REQUEST_LOG, null);
    }

    /**
     * Returns false, and says so, when no watch is connected.
     */
    private boolean sendToWatch(String path, byte[] data) {
        if (mConnectedNode == null) {
            showSnackBarMessage(getString(R.string.watch_not_connected));
            return false;
        }
        // data is null for the plain requests; their paths alone say what is asked.
        Wearable.getMessageClient(this).sendMessage(mConnectedNode.getId(), path, data);
        return true;
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        // Missing data becomes an empty string; for the JSON paths that fails to parse and is
        // caught below.
        String text = messageEvent.getData() != null ? new String(messageEvent.getData(), UTF_8) : "";
        try {
            if (Const.PATH_PACKAGES.equals(path)) {
                // The payload is a JSON array of package names, for example ["a.b","c.d"], which
                // becomes a two-item list.
                JSONArray array = new JSONArray(text);
                List<String> packages = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    packages.add(array.getString(i));
                }
                // setWatchPackages copies the list, replacing the previous one;
                // onQuickActionPopulated then lets the pickers use it.
                App.getInstance().setWatchPackages(packages);
                onQuickActionPopulated();
            } else if (Const.PATH_DEVICE_INFO.equals(path)) {
                JSONObject info = new JSONObject(text);
                // Only "sdk" is read; when it is missing optInt gives 0, which isDeviceItemEmpty
                // treats as no device info.
                App.getInstance().setDeviceItem(new DeviceItem(info.optInt("sdk")));
            } else if (Const.PATH_WEATHER_UPDATED.equals(path)) {
                onLastUpdateDataChanged();
            } else if (Const.PATH_LOG.equals(path)) {
                sendLogEmail(text);
            } else if (Const.PATH_ACK.equals(path)) {
                // An ack whose text equals PATH_OPEN_ON_PLAY completes the remote open; every
                // other ack shows the general "done" message.
                if (Const.PATH_OPEN_ON_PLAY.equals(text)) {
                    if (mInformationTextView != null) {
                        mInformationTextView.setText(R.string.remote_open_done);
                    }
                } else {
                    showSnackBarMessage(getString(R.string.watch_request_done));
                }
            }
        } catch (JSONException e) {
            // A payload that does not parse is logged and dropped, leaving App's earlier state
            // unchanged.
            Log.e(TAG, "onMessageReceived " + path + " e:" + e.getMessage());
        }
    }

    /**
     * The watch's log goes out in an e-mail to the developer, marked with a short tag that the
     * user can quote.
     */
    private void sendLogEmail(String log) {
        // The tag is "LOG-" plus two-digit year, month and day, a dash, and hour, minute and
        // second; Locale.ENGLISH keeps the digits ASCII.
        String tag = "LOG-" + new SimpleDateFormat("yyMMdd-HHmmss", Locale.ENGLISH).format(new Date());
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to e-mail apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{Const.DEVELOPER_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.log_email_subject, tag));
        intent.putExtra(Intent.EXTRA_TEXT, log);
        startActivity(Intent.createChooser(intent, getString(R.string.send_log)));
        onLogSend(tag);
    }

    /**
     * Android Wear 2 is SDK 24 and up.
     */
    protected boolean isAw2OnWatch() {
        DeviceItem deviceItem = App.getInstance().getDeviceItem();
        // A watch that has not answered yet, or sent sdk 0, counts as not Android Wear 2.
        return deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() > Build.VERSION_CODES.M;
    }

    //**************** BRIGHTNESS CONTROL APP

    protected boolean isBrightnessControlInstalled() {
        try {
            // Flags 0 asks only whether the package exists; an absent package throws
            // NameNotFoundException, which becomes false.
            getPackageManager().getPackageInfo(Const.BRIGHTNESS_CONTROL_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void openOrDownloadBrightnessControlOnPlay() {
        // Null when the app is not installed or has no launcher activity; then its store page
        // opens instead.
        Intent launch = getPackageManager().getLaunchIntentForPackage(Const.BRIGHTNESS_CONTROL_PACKAGE);
        if (launch != null) {
            startActivity(launch);
        } else {
            openStore("details?id=" + Const.BRIGHTNESS_CONTROL_PACKAGE, "apps/details?id=" + Const.BRIGHTNESS_CONTROL_PACKAGE);
        }
    }

    /**
     * Explains why the brightness app is needed, with a button that downloads it. fromButton
     * tells whether the user asked for it or the screen opened it.
     */
    protected void openBrightnessIssueWithDownloadDialog(boolean fromButton) {
        trackClickedOn("BRIGHTNESS_DIALOG", fromButton ? "button" : "watch");
        new AlertDialog.Builder(this)
                .setTitle(R.string.brightness_dialog_title)
                .setMessage(R.string.brightness_dialog_message)
                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openOrDownloadBrightnessControlOnPlay();
                    }
                })
                .setNegativeButton(R.string.close, null)
                .show();
    }

    //**************** LINKS

    protected void openOnPlay() {
        // The same page is given twice, once in the store app's form and once in the web form.
        openStore("details?id=" + getPackageName(), "apps/details?id=" + getPackageName());
    }

    protected void openOnPlayMoreFromDeveloper() {
        openStore("search?q=pub:" + Const.DEVELOPER_NAME, "apps/developer?id=" + Const.DEVELOPER_NAME);
    }

    /**
     * The store app's page, or the same page on the web when there is no store app.
     */
    private void openStore(String marketPath, String webPath) {
        try {
            // An ActivityNotFoundException means no app handles the market scheme; the web form
            // then opens in whatever handles https.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketPath)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + webPath)));
        }
    }

    protected void openTranslationRequest() {
        // ACTION_SENDTO with a mailto URI is offered only to e-mail apps, with the address already
        // filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Const.DEVELOPER_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.translation_email_subject));
        startActivity(intent);
    }

    protected void openWhatsNewDialogFragment() {
        // As a DialogFragment it is recreated by the fragment manager after a configuration
        // change, unlike the AlertDialogs shown directly.
        new WhatsNewDialogFragment().show(getSupportFragmentManager(), "WhatsNewDialogFragment");
    }

    /**
     * The changelog.
     */
    public static class WhatsNewDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.whats_new_title)
                    .setMessage(R.string.whats_new_text)
                    .setPositiveButton(R.string.ok, null)
                    .create();
        }
    }

    //**************** PRESETS

    /**
     * Asks for a name and saves the current watch face settings under it. An empty name is
     * refused with a message.
     */
    protected void openSavePresetDialog() {
        final EditText nameEdt = new EditText(this);
        nameEdt.setHint(R.string.preset_name_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.preset_save_title)
                .setView(nameEdt)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed, so a name of spaces only counts as empty.
                        savePreset(nameEdt.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void savePreset(String name) {
        if (TextUtils.isEmpty(name)) {
            showSnackBarMessage(getString(R.string.preset_name_empty));
            return;
        }
        JSONObject preset = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : Prefs.getAll().entrySet()) {
                Object value = entry.getValue();
                // Entries without a value are skipped, and only keys that pass isPresetKey are
                // kept.
                if (isPresetKey(entry.getKey()) && value != null) {
                    // The type goes with the value, so each is written back as it was read.
                    preset.put(entry.getKey(), value.getClass().getSimpleName() + ":" + value);
                }
            }
            // JSONObject.put replaces an entry of the same name, so saving under an existing name
            // overwrites that preset.
            Prefs.putString(KEY_PRESETS, getPresets().put(name, preset).toString());
        } catch (JSONException e) {
            Log.e(TAG, "savePreset e:" + e.getMessage());
        }
        // The list is rebuilt, so the new preset appears in its sorted place.
        fillPresetList();
        showSnackBarMessage(getString(R.string.preset_saved, name));
    }

    /**
     * Gives exactly the preset's settings: those it lacks go back to their defaults, its own are
     * written back and sent to the watch. Then the screen is reloaded.
     */
    private void applyPreset(String name) {
        // Null when the name is missing, and then nothing changes.
        JSONObject preset = getPresets().optJSONObject(name);
        if (preset == null) {
            return;
        }
        // Removal runs first, so settings the preset lacks return to their defaults. For example,
        // with KEY_CONFIG_A and KEY_CONFIG_B stored and a preset holding only A, B is removed and
        // sent as null, then A is written below.
        removePresetKeysExcept(preset);
        Iterator<String> keys = preset.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String typed = preset.optString(key);
            // The split is at the first colon, so a string value containing colons keeps them:
            // "String:12:30" gives type "String" and value "12:30".
            String type = typed.substring(0, typed.indexOf(':'));
            String value = typed.substring(typed.indexOf(':') + 1);
            // Each key goes through updateConfigData, so each is stored, sent as its own message
            // and reported to onConfigChanged one at a time.
            if ("Integer".equals(type)) {
                updateConfigData(key, Integer.parseInt(value));
            } else if ("Long".equals(type)) {
                updateConfigData(key, Long.parseLong(value));
            } else if ("Boolean".equals(type)) {
                updateConfigData(key, Boolean.parseBoolean(value));
            } else {
                updateConfigData(key, value);
            }
        }
        onPostApplyPreset();
        showSnackBarMessage(getString(R.string.preset_applied, name));
    }

    /**
     * After a confirmation, removes the stored watch face settings so the defaults apply again.
     */
    protected void startResetPresetToDefault() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.preset_reset_title)
                .setMessage(R.string.preset_reset_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty keep object means every preset key is removed; the premium and
                        // brightness app keys stay.
                        removePresetKeysExcept(new JSONObject());
                        onPostApplyPreset();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Removes the stored watch face settings that keep does not hold, so their defaults apply
     * again, and tells the watch in one message: a JSON null for each means "back to default".
     */
    private void removePresetKeysExcept(JSONObject keep) {
        JSONObject removed = new JSONObject();
        try {
            for (String key : new ArrayList<>(Prefs.getAll().keySet())) {
                if (isPresetKey(key) && !keep.has(key)) {
                    Prefs.remove(key);
                    // JSONObject.NULL is used because put with a Java null removes the key from
                    // the object, and then the watch would not hear of the reset.
                    removed.put(key, JSONObject.NULL);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "removePresetKeysExcept e:" + e.getMessage());
        }
        // Nothing is sent when nothing was removed.
        if (removed.length() > 0) {
            sendConfigChanges(removed);
        }
    }

    /**
     * The keys of the settings the screen saves for the watch.
     */
    private static boolean isConfigKey(String key) {
        // For example "CONFIG_X" and "KEY_CONFIG_Y" pass; "KEY_PRESETS" and
        // "KEY_APP_START_COUNTER" do not.
        return key.startsWith("KEY_CONFIG_") || key.startsWith("CONFIG_");
    }

    private boolean isPresetKey(String key) {
        return isConfigKey(key) && !NOT_PRESET_KEYS.contains(key);
    }

    private JSONObject getPresets() {
        try {
            // With no presets saved the default "{}" gives an empty object; stored text that does
            // not parse is also read as no presets.
            return new JSONObject(Prefs.getString(KEY_PRESETS, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * A button for each saved preset; a tap applies it.
     */
    private void fillPresetList() {
        // Cleared first, so repeated calls never duplicate buttons.
        mPresetListLayout.removeAllViews();
        List<String> names = new ArrayList<>();
        Iterator<String> iterator = getPresets().keys();
        while (iterator.hasNext()) {
            names.add(iterator.next());
        }
        // JSONObject key order is not defined, so the names are sorted; String order puts upper
        // case first, so "alps" and "Zen" come out as "Zen", "alps".
        Collections.sort(names);
        for (final String name : names) {
            Button button = new Button(this);
            button.setText(name);
            // Buttons take the layout's enabled state at the time of filling, so a disabled list
            // stays disabled after a rebuild.
            button.setEnabled(mPresetListLayout.isEnabled());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackClickedOn("preset", name);
                    applyPreset(name);
                }
            });
            mPresetListLayout.addView(button);
        }
    }

    //**************** PLACE SEARCH

    private void showLocationName() {
        // The default text shows when no place was chosen, or after a preset or a reset removed
        // the stored name.
        mLocationTv.setText(Prefs.getString("KEY_CONFIG_LOCATION_NAME", getString(R.string.location_none)));
    }

    /**
     * Asks for a place, searches it off the main thread and lists what was found; a tap chooses
     * one. An empty query is refused with a message.
     */
    private void openLocationSearchDialog() {
        final EditText queryEdt = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.location_search_title)
                .setView(queryEdt)
                .setPositiveButton(R.string.search, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        searchLocation(queryEdt.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void searchLocation(final String query) {
        if (TextUtils.isEmpty(query)) {
            showSnackBarMessage(getString(R.string.location_search_empty));
            return;
        }
        // A stored URL takes precedence; otherwise the built-in default is used.
        final String searchUrl = Prefs.getString(Const.KEY_LOCATION_SEARCH_URL, Const.LOCATION_SEARCH_URL);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<GeoNameResult> results = null;
                try {
                    // maxRows=10 caps the list at ten places; the query is URL-encoded, so "New
                    // York" is sent as "New+York".
                    results = fetchPlaces(searchUrl + "?maxRows=10&username=" + Const.GEO_NAMES_USER + "&q=" + URLEncoder.encode(query, "UTF-8"));
                } catch (Exception e) {
                    Log.e(TAG, "searchLocation e:" + e.getMessage());
                }
                final List<GeoNameResult> found = results;
                // The dialogs and messages must be shown on the main thread, so the results are
                // handed back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSearchResults(found);
                    }
                });
            }
        });
    }

    private List<GeoNameResult> fetchPlaces(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are in milliseconds, so connecting and each read give up after ten
            // seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until the stream ends, collecting the whole body before parsing.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body must be a JSON object with a "geonames" array; anything else throws and the
            // caller gets null.
            JSONArray places = new JSONObject(new String(out.toByteArray(), UTF_8)).getJSONArray("geonames");
            List<GeoNameResult> results = new ArrayList<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                // Name, latitude and longitude are required and throw when missing; countryName
                // falls back to "", which gives a label such as "Paris, ".
                results.add(new GeoNameResult(place.getString("name"), place.optString("countryName"), place.getDouble("lat"), place.getDouble("lng")));
            }
            return results;
        } finally {
            // Runs on success and on failure, so the connection is always released.
            connection.disconnect();
        }
    }

    /**
     * null means the search failed.
     */
    private void showSearchResults(final List<GeoNameResult> results) {
        // A null list and an empty list give different messages: failure versus nothing found.
        if (results == null) {
            showSnackBarMessage(getString(R.string.location_search_failed));
        } else if (results.isEmpty()) {
            showSnackBarMessage(getString(R.string.location_search_no_results));
        } else {
            String[] names = new String[results.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = results.get(i).getName() + ", " + results.get(i).getCountryName();
            }
            new AlertDialog.Builder(this)
                    .setTitle(R.string.location_search_title)
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row's index, which matches the results list
                            // because names was built in the same order.
                            saveSearchResult(results.get(which));
                        }
                    })
                    .show();
        }
    }

    private void saveSearchResult(GeoNameResult result) {
        // The same "name, country" text as in the result list is stored and shown.
        String name = result.getName() + ", " + result.getCountryName();
        updateConfigData("KEY_CONFIG_LOCATION_NAME", name);
        // Latitude and longitude are stored as strings, each in its own message, so the watch gets
        // three messages for one place.
        updateConfigData("KEY_CONFIG_LOCATION_LATITUDE", String.valueOf(result.getLatitude()));
        updateConfigData("KEY_CONFIG_LOCATION_LONGITUDE", String.valueOf(result.getLongitude()));
        mLocationTv.setText(name);
        onSaveSearchResult(result);
    }

    //**************** PURCHASES

    /**
     * Premium is decided by billing alone: owned, or false when billing is unavailable.
     */
    private void startBilling() {
        // enablePendingPurchases is required by the billing library before build; pending
        // purchases are then reported but not counted as owned.
        mBillingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // false, so no restore message is shown at start.
                    queryOwnedPurchases(false);
                } else {
                    // Any setup response other than OK leaves premium locked.
                    notifyPremiumState(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void notifyPremiumState(final boolean isPremiumUnlocked) {
        // Posting here means the hook always runs on the UI thread, whichever thread delivered the
        // billing result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onPremiumFeaturesStateChange(isPremiumUnlocked);
            }
        });
    }

    private void queryOwnedPurchases(final boolean fromRestore) {
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                // Premium is owned if any purchase in the PURCHASED state holds the premium or
                // on-sale SKU; an empty list gives false.
                boolean owned = false;
                for (Purchase purchase : purchases) {
                    acknowledgeOrConsume(purchase);
                    if (isPremiumPurchase(purchase)) {
                        owned = true;
                    }
                }
                notifyPremiumState(owned);
                // Only a restore the user asked for shows a result message.
                if (fromRestore) {
                    final boolean restored = owned;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSnackBarMessage(getString(restored ? R.string.purchases_restored : R.string.purchases_none));
                        }
                    });
                }
            }
        });
    }

    private boolean isPremiumPurchase(Purchase purchase) {
        // Either SKU unlocks premium; a pending purchase does not.
        return purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && (purchase.getSkus().contains(Const.SKU_PREMIUM) || purchase.getSkus().contains(Const.SKU_ON_SALE));
    }

    /**
     * Play refunds a purchase that is not acknowledged within three days. A donation is consumed,
     * so that it can be bought again.
     */
    private void acknowledgeOrConsume(Purchase purchase) {
        // Pending purchases are skipped here and are looked at again by a later query or update.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // A donation is consumed whether or not it was acknowledged.
        if (purchase.getSkus().contains(Const.SKU_DONATE)) {
            mBillingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Log.d(TAG, "onConsumeResponse: " + billingResult.getResponseCode());
                }
            });
        } else if (isPremiumPurchase(purchase) && !purchase.isAcknowledged()) {
            mBillingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.d(TAG, "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed purchase flow returns here with no message.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            acknowledgeOrConsume(purchase);
            if (isPremiumPurchase(purchase)) {
                // Posted once for each premium purchase in the update.
                notifyPremiumState(true);
                if (purchase.getSkus().contains(Const.SKU_ON_SALE)) {
                    onOnSalePurchase();
                }
            } else if (purchase.getSkus().contains(Const.SKU_DONATE)) {
                showSnackBarMessage(getString(R.string.donate_thanks));
            }
        }
    }

    protected void onPremiumContentUpgradeButtonClicked() {
        launchPurchase(Const.SKU_PREMIUM);
    }

    protected void openDonateActivity() {
        launchPurchase(Const.SKU_DONATE);
    }

    protected void handleInAppRestore() {
        // When billing is not ready, isBillingReady has already shown the message and nothing is
        // queried.
        if (isBillingReady()) {
            queryOwnedPurchases(true);
        }
    }

    /**
     * When premium is locked, looks up the on-sale item and tells its price.
     */
    protected void checkOnSaleWatchFaceItem(boolean isPremiumUnlocked) {
        // Only shown while premium is locked; getPrice gives the price already formatted with its
        // currency.
        if (!isPremiumUnlocked && isBillingReady()) {
            querySku(Const.SKU_ON_SALE, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> list) {
                    if (list != null && !list.isEmpty()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSnackBarMessage(getString(R.string.on_sale, list.get(0).getPrice()));
                            }
                        });
                    }
                }
            });
        }
    }

    private void launchPurchase(String sku) {
        if (isBillingReady()) {
            querySku(sku, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    if (list != null && !list.isEmpty()) {
                        // The result of the flow arrives in onPurchasesUpdated, which acknowledges
                        // or consumes it and updates premium.
                        mBillingClient.launchBillingFlow(BaseAppFeaturesActivity.this, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
                    }
                }
            });
        }
    }

    private void querySku(String sku, SkuDetailsResponseListener listener) {
        // One INAPP item is queried; both launchPurchase and checkOnSaleWatchFaceItem use the
        // first entry of the answer.
        mBillingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(sku)).setType(BillingClient.SkuType.INAPP).build(), listener);
    }

    /**
     * Says so when billing is unavailable.
     */
    private boolean isBillingReady() {
        // Null before setContentView; isReady is false until setup finishes and after the service
        // disconnects.
        if (mBillingClient == null || !mBillingClient.isReady()) {
            showSnackBarMessage(getString(R.string.billing_unavailable));
            return false;
        }
        return true;
    }
}
