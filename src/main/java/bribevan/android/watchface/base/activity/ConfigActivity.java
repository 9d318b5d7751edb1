/*
 * Phone-side settings screen for a watch face. It copies stored preferences into switches,
 * spinners, seek bars and color pickers, shows a live preview, and writes each user change back
 * through updateConfigData. The base activity drives the lifecycle through the hooks overridden
 * here, including onInitViews, onInitListeners and onSetDataFromPrefs, and it also reports watch
 * connection, device info, premium state and the arrival of the watch's action list. Restore
 * methods read Prefs and position controls. Handler methods map a control's position or state to a
 * key and value, and small visibility helpers keep dependent sections in step. Shared state is a
 * set of index-parallel lists of picker views, colors and drawables loaded once from resources.
 */
package bribevan.android.watchface.base.activity;

import android.app.TimePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.wearable.Node;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.AvailableLanguagesAdapter;
import bribevan.android.watchface.base.adapter.DateFormatAdapter;
import bribevan.android.watchface.base.adapter.LauncherAdapter;
import bribevan.android.watchface.base.adapter.QuickActionAdapter;
import bribevan.android.watchface.base.adapter.TimeZoneAdapter;
import bribevan.android.watchface.base.fragment.TimePickerFragment;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.LocaleItem;
import bribevan.android.watchface.shared.model.geo.GeoNameResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the click, checked-change and device-info listener interfaces, so one instance
 * handles every button, switch and radio button registered in onInitListeners, plus the device
 * details pushed from App.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, App.DeviceInfoReceivedListener {

    /**
     * Request codes that showTimePicker switches on to decide which night-mode bound a picked time
     * updates. They are compared only against each other inside this class.
     */
    private static final int TIME_PICKER_DIALOG_FROM = 12345;
    private static final int TIME_PICKER_DIALOG_TO = 55545;
    /**
     * Fields annotated with BindView are filled in by ButterKnife from the layout ids and stay
     * null until binding runs, which is why a few methods below null-check them before use.
     */
    @BindView(R.id.gradientImage)
    ImageView mGradientImage;
    @BindView(R.id.previewImage)
    ImageView mPreviewImage;
    @BindView(R.id.previewFake)
    ImageView mPreviewFakeImageView;
    @BindView(R.id.dayTv)
    TextView mDayTv;
    @BindView(R.id.timeTv)
    TextView mTimeTv;
    @BindView(R.id.amPmTv)
    TextView mAmPmTv;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.snackbarPosition)
    CoordinatorLayout mSnackBarPosition;
    @BindView(R.id.donateParentLayout)
    RelativeLayout mDonateParentLayout;
    @BindView(R.id.focusThiefView)
    View mFocusThiefView;
    @BindView(R.id.placeholderIv)
    ImageView mPlaceholderImage;
    @BindView(R.id.shorcutSpinner1)
    Spinner mShorcutSpinner1;
    @BindView(R.id.shorcutSpinner2)
    Spinner mShorcutSpinner2;
    @BindView(R.id.leftSmallIv)
    ImageView mShortcut1ImageView;
    @BindView(R.id.rightSmallIv)
    ImageView mShortcut2ImageView;
    @BindView(R.id.presetParentLayout)
    LinearLayout mPresetParentLayout;
    @BindView(R.id.brightnessSwitch)
    Switch mBrightnessSwitch;
    @BindView(R.id.nightModeBrightnessAmbientSeekBar)
    AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;
    @BindView(R.id.nightModeBrightnessLayout)
    LinearLayout mNightModeBrightnessLayout;
    @BindView(R.id.automaticNightModeSwitch)
    Switch mAutomaticNightModeSwitch;
    @BindView(R.id.automaticNightModeLayout)
    RelativeLayout mAutomaticNightModeLayout;
    @BindView(R.id.autoLockIconIv)
    ImageView mAutoLockIconIv;
    @BindView(R.id.notConnectedContainer)
    LinearLayout mNotConnectedContainer;
    @BindView(R.id.connectedContainer)
    LinearLayout mConnectedContainer;
    @BindView(R.id.connectedToTv)
    TextView mConnectedToTv;
    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.brightnessControlAppStatus)
    TextView mBrightnessControlAppStatus;
    @BindView(R.id.brightnessAppDownloadBtn)
    Button mBrightnessAppDownloadBtn;
    @BindView(R.id.brightnessMinusNightModeIb)
    AppCompatImageButton mBrightnessMinusNightModeIb;
    @BindView(R.id.brightnessPlusNightModeIb)
    AppCompatImageButton mBrightnessPlusNightModeIb;
    @BindView(R.id.brightnessMinusAmbientIv)
    AppCompatImageButton mBrightnessMinusAmbientIv;
    @BindView(R.id.brightnessPlusAmbientIv)
    AppCompatImageButton mBrightnessPlusAmbientIv;
    @BindView(R.id.celsiusRadioButton)
    RadioButton mCelsiusRb;
    @BindView(R.id.fahrenheitRadioButton)
    RadioButton mFahrenheitRb;
    @BindView(R.id.metricRadioButton)
    RadioButton mMetricRb;
    @BindView(R.id.imperialRadioButton)
    RadioButton mImperialRb;
    @BindView(R.id.secIv)
    ImageView mSecIv;
    @BindView(R.id.theme1Icon)
    ImageView mTheme1Icon;
    @BindView(R.id.theme2Icon)
    ImageView mTheme2Icon;
    @BindView(R.id.theme3Icon)
    ImageView mTheme3Icon;
    @BindView(R.id.theme4Icon)
    ImageView mTheme4Icon;
    @BindView(R.id.theme5Icon)
    ImageView mTheme5Icon;
    @BindView(R.id.theme6Icon)
    ImageView mTheme6Icon;
    @BindView(R.id.theme7Icon)
    ImageView mTheme7Icon;
    @BindView(R.id.theme8Icon)
    ImageView mTheme8Icon;
    @BindView(R.id.theme9Icon)
    ImageView mTheme9Icon;
    @BindView(R.id.bb1Icon)
    ImageView mBb1Icon;
    @BindView(R.id.bb2Icon)
    ImageView mBb2Icon;
    @BindView(R.id.bb3Icon)
    ImageView mBb3Icon;
    @BindView(R.id.bb4Icon)
    ImageView mBb4Icon;
    @BindView(R.id.bb5Icon)
    ImageView mBb5Icon;
    @BindView(R.id.bb6Icon)
    ImageView mBb6Icon;
    @BindView(R.id.bb7Icon)
    ImageView mBb7Icon;
    @BindView(R.id.bb8Icon)
    ImageView mBb8Icon;
    @BindView(R.id.second1Icon)
    ImageView mSecond1Icon;
    @BindView(R.id.second2Icon)
    ImageView mSecond2Icon;
    @BindView(R.id.second3Icon)
    ImageView mSecond3Icon;
    @BindView(R.id.second4Icon)
    ImageView mSecond4Icon;
    @BindView(R.id.second5Icon)
    ImageView mSecond5Icon;
    @BindView(R.id.second6Icon)
    ImageView mSecond6Icon;
    @BindView(R.id.second7Icon)
    ImageView mSecond7Icon;
    @BindView(R.id.second8Icon)
    ImageView mSecond8Icon;
    @BindView(R.id.leftIndicatorLayout)
    RelativeLayout mLeftIndicatorLayout;
    @BindView(R.id.leftIndicatorIv)
    ImageView mLeftIndicatorIv;
    @BindView(R.id.leftIndicatorSpinner)
    Spinner mLeftIndicatorSpinner;
    @BindView(R.id.midIndicatorLayout)
    RelativeLayout mMidIndicatorLayout;
    @BindView(R.id.midIndicatorIv)
    ImageView mMidIndicatorIv;
    @BindView(R.id.midIndicatorSpinner)
    Spinner mMidIndicatorSpinner;
    @BindView(R.id.rightIndicatorLayout)
    RelativeLayout mRightIndicatorLayout;
    @BindView(R.id.rightIndicatorIv)
    ImageView mRightIndicatorIv;
    @BindView(R.id.rightIndicatorSpinner)
    Spinner mRightIndicatorSpinner;
    @BindView(R.id.qaSpinner1)
    Spinner mQaShortcutSpinner1;
    @BindView(R.id.qaSpinner2)
    Spinner mQaShortcutSpinner2;
    @BindView(R.id.qaSpinner3)
    Spinner mQaShortcutSpinner3;
    @BindView(R.id.qaSpinner4)
    Spinner mQaShortcutSpinner4;
    @BindView(R.id.whiteBgColorBbIndicatorSwitch)
    Switch mWhiteBgColorBbIndicatorSwitch;
    @BindView(R.id.screenTimeSpinner)
    Spinner mScreenTimeSpinner;
    @BindView(R.id.intervalSpinner)
    Spinner mIntervalSpinner;
    @BindView(R.id.dateTextSizeSpinner)
    Spinner mDateTextSizeSpinner;
    @BindView(R.id.timezoneSpinner)
    Spinner mTimeZoneSpinner;
    @BindView(R.id.timezoneShowLabelSwitch)
    Switch mTimezoneShowLabelSwitch;
    @BindView(R.id.timezoneEnableForDigitalTimeSwitch)
    Switch mTimezoneEnableForDigitalTimeSwitch;
    @BindView(R.id.timezoneLabelEdt)
    EditText mTimezoneLabelEdt;
    @BindView(R.id.timezoneEditLabelSwitch)
    Switch mTimezoneEditLabelSwitch;
    @BindView(R.id.timezoneIgnoreDstSwitch)
    Switch mTimezoneIgnoreDstSwitch;
    @BindView(R.id.dateFormatSpinner)
    Spinner mDateFormatSpinner;
    @BindView(R.id.languageSpinner)
    Spinner mLanguageSpinner;
    @BindView(R.id.languageEnableTranslationSwitch)
    Switch mLanguageEnableTranslationSwitch;
    @BindView(R.id.unlockPremiumButton)
    AppCompatButton mPremiumContentButton;
    @BindView(R.id.noticeGrayScaleColorTv)
    TextView mGrayScaleAlerttTv;
    @BindView(R.id.showGrayScaleColorBgSwitch)
    Switch mShowGrayScaleColorBgSwitch;
    @BindView(R.id.premiumContentLayout)
    LinearLayout mPremiumContentLayout;
    @BindView(R.id.weatherUpdateInvervalLayout)
    RelativeLayout mWeatherUpdateIntervalLayout;
    @BindView(R.id.darkBgColorAmbientSwitch)
    Switch mDarkBgColorAmbientSwitch;
    @BindView(R.id.darkBgColorAmbientIndicatorSwitch)
    Switch mDarkBgColorAmbientIndicatorSwitch;
    @BindView(R.id.showSecondsHandSwitch)
    Switch mShowSecondsHandSwitch;
    @BindView(R.id.launcherType32Rb)
    RadioButton mLauncherType32Rb;
    @BindView(R.id.launcherType22Rb)
    RadioButton mLauncherType22Rb;
    @BindView(R.id.appInfoUninstallSwitch)
    Switch mAppInfoUninstallSwitch;
    @BindView(R.id.dateTextSizeSpinnerAmbient)
    Spinner mDateTextSizeAmbientSpinner;
    @BindView(R.id.nightModeToBtn)
    AppCompatButton mNightModeToBtn;
    @BindView(R.id.nightModeFromBtn)
    AppCompatButton mNightModeFromBtn;
    @BindView(R.id.renderNoDataSwitch)
    Switch mRenderNoDataSwitch;
    @BindView(R.id.showTouchFeedbackSwitch)
    Switch mShowTouchFeedbackSwitch;
    @BindView(R.id.blinkNormalRb)
    RadioButton mBlinkNormalRb;
    @BindView(R.id.blinkFastRb)
    RadioButton mBlinkFastRb;
    @BindView(R.id.blinkSlowRb)
    RadioButton mBlinkSlowRb;
    @BindView(R.id.timezoneTv)
    TextView mTimezoneTv;
    @BindView(R.id.showTimezoneLabelLayout)
    LinearLayout mShowTimezoneLabelLayout;
    @BindView(R.id.showTimezoneLayout)
    LinearLayout mShowTimezoneLayout;
    @BindView(R.id.timezoneEditLabelLayout)
    RelativeLayout mTimezoneEditLabelLayout;
    @BindView(R.id.nightModeAmbientLayout)
    RelativeLayout mNightModeAmbientLayout;
    @BindView(R.id.nightModeInteractiveLayout)
    RelativeLayout mNightModeInteractiveLayout;
    @BindView(R.id.brightnessControlNightModeAppStatus)
    TextView mBrightnessControlNightModeAppStatus;
    @BindView(R.id.peekCardAmbientSwitch)
    Switch mPeekCardAmbientSwitch;
    @BindView(R.id.peekCardShortSwitch)
    Switch mPeekCardShortSwitch;
    @BindView(R.id.peekCardTranslucentSwitch)
    Switch mPeekCardTranslucentSwitch;
    @BindView(R.id.peekCardLayout)
    LinearLayout mPeekCardLayout;
    @BindView(R.id.peekCardTranslucentAmbientSwitch)
    Switch mPeekCardTranslucentAmbientSwitch;
    @BindView(R.id.ambientBrightnessSeekBar)
    AppCompatSeekBar mAmbientBrightnessSeekBar;
    @BindView(R.id.nightModeBrightnessSeekBar)
    AppCompatSeekBar mNightModeBrightnessSeekBar;
    @BindView(R.id.brightnessControlAmbientAppStatus)
    TextView mBrightnessControlAmbientAppStatus;
    @BindView(R.id.brightnessControlWarningTv)
    TextView mBrightnessControlWarningTv;
    @BindView(R.id.brightnessMinusNightModeAmbientIb)
    AppCompatImageButton mBrightnessMinusNightModeAmbientIb;
    @BindView(R.id.brightnessPlusNightModeAmbientIb)
    AppCompatImageButton mBrightnessPlusNightModeAmbientIb;
    @BindView(R.id.showLeftIndicatorAmbientSwitch)
    Switch mShowLeftIndicatorAmbientSwitch;
    @BindView(R.id.showMidIndicatorAmbientSwitch)
    Switch mShowMidIndicatorAmbientSwitch;
    @BindView(R.id.showRightIndicatorAmbientSwitch)
    Switch mShowRightIndicatorAmbientSwitch;
    @BindView(R.id.showShortcutsAmbientSwitch)
    Switch mShowShortcutsAmbientSwitch;
    @BindView(R.id.showLeftIndicatorSwitch)
    Switch mShowLeftIndicatorSwitch;
    @BindView(R.id.showMidIndicatorSwitch)
    Switch mShowMidIndicatorSwitch;
    @BindView(R.id.showRightIndicatorSwitch)
    Switch mShowRightIndicatorSwitch;
    @BindView(R.id.logTagLayout)
    RelativeLayout mLogTagLayout;
    @BindView(R.id.logTag)
    TextView mLogTextTv;
    @BindView(R.id.enableFullHourSwitch)
    Switch mFullHourEnableSwitch;
    @BindView(R.id.fullHourVibrationSwitch)
    Switch mFullHourVibrationSwitch;
    @BindView(R.id.fullHourSoundSwitch)
    Switch mFullHourSoundSwitch;
    @BindView(R.id.fullHourSettingsLayout)
    LinearLayout mFullHourSettingsLayout;
    @BindView(R.id.soundDndSwitch)
    Switch mSoundDndSwitch;
    @BindView(R.id.soundNmSwitch)
    Switch mSoundNmSwitch;
    @BindView(R.id.soundChargerSwitch)
    Switch mSoundChargerSwitch;
    @BindView(R.id.soundDndLayout)
    LinearLayout mSoundDndLayout;
    @BindView(R.id.vibrationDndSwitch)
    Switch mVibrationDndSwitch;
    @BindView(R.id.vibrationNmSwitch)
    Switch mVibrationNmSwitch;
    @BindView(R.id.vibrationChargerSwitch)
    Switch mVibrationChargerSwitch;
    @BindView(R.id.vibrationDndLayout)
    LinearLayout mVibrationDndLayout;
    @BindView(R.id.lostConnVibrationNmSwitch)
    Switch mLostConnVibrationNmSwitch;
    @BindView(R.id.lostConnVibrationSwitch)
    Switch mLostConnVibrationSwitch;
    @BindView(R.id.lostConnVibrationNmLayout)
    LinearLayout mLostConnVibrationNmLayout;
    @BindView(R.id.enableLostConnSwitch)
    Switch mLostConnEnableSwitch;
    @BindView(R.id.lostConnSettingsLayout)
    LinearLayout mLostConnSettingsLayout;
    @BindView(R.id.leftTopLbSpinner)
    Spinner mLeftTopLbSpinner;
    @BindView(R.id.leftTopLbIv)
    ImageView mLeftTopLbIv;
    @BindView(R.id.leftBottomLbSpinner)
    Spinner mLeftBottomLbSpinner;
    @BindView(R.id.leftBottomLbIv)
    ImageView mLeftBottomLbIv;
    @BindView(R.id.middleTopLbSpinner)
    Spinner mMiddleTopLbSpinner;
    @BindView(R.id.middleTopLbIv)
    ImageView mMiddleTopLbIv;
    @BindView(R.id.rightTopLbSpinner)
    Spinner mRightTopLbSpinner;
    @BindView(R.id.rightTopLbIv)
    ImageView mRightTopLbIv;
    @BindView(R.id.rightBottomLbIv)
    ImageView mRightBottomLbIv;
    @BindView(R.id.rightBottomLbSpinner)
    Spinner mRightBottomLbSpinner;
    @BindView(R.id.leftBgCircleIv)
    ImageView mLeftBgCircleIv;
    @BindView(R.id.midBgCircleIv)
    ImageView mMidBgCircleIv;
    @BindView(R.id.rightBgCircleIv)
    ImageView mRightBgCircleIv;
    @BindView(R.id.qaMiddleLayout)
    LinearLayout mQaMiddleLayout;
    @BindView(R.id.enableQaMiddleSwitch)
    Switch mEnableQaMiddleSwitch;
    @BindView(R.id.topShortcutLayout)
    LinearLayout mTopShortcutLayout;
    @BindView(R.id.enableTopShortcutSwitch)
    Switch mEnableTopShortcutSwitch;
    @BindView(R.id.lostConnWithNotificationSwitch)
    Switch mLostConnWithNotificationSwitch;
    @BindView(R.id.lostConnTestBtn)
    Button mLostConnTestBtn;
    @BindView(R.id.fullHourTestBtn)
    Button mFullHourTestBtn;
    @BindView(R.id.enableAutoLockSwitch)
    Switch mEnableAutoLockSwitch;
    @BindView(R.id.showAutoLockIconSwitch)
    Switch mShowAutoLockIconSwitch;
    @BindView(R.id.showMenuIconAmbientSwitch)
    Switch mShowMenuIconAmbientSwitch;
    @BindView(R.id.screenTimeAlert)
    TextView mScreenTimeAlertTv;
    @BindView(R.id.weatherIntervalAlert)
    TextView mWeatherIntervalAlertTv;
    @BindView(R.id.languageSupportedTv)
    TextView mLanguageSupportedTv;
    @BindView(R.id.translationLayout)
    RelativeLayout mTranslationLayout;
    @BindView(R.id.versionTv)
    TextView mVersionTv;
    @BindView(R.id.brightnessControlLayout)
    RelativeLayout mBrightnessControlLayout;
    @BindView(R.id.premiumContentTv)
    TextView mPremiumContentTv;
    /**
     * Adapters are created in onInitViews. The quick-action adapter backs the four quick-action
     * spinners and the five launch-bar spinners, so one setData call on it changes all nine lists
     * at once.
     */
    private LauncherAdapter mActionSpinnerAdapter;
    private QuickActionAdapter mQaSpinnerAdapter;
    private QuickActionAdapter mIndicatorSpinnerAdapter;
    private TimeZoneAdapter mTimeZoneAdapter;
    private DateFormatAdapter mDateFormatAdapter;
    /**
     * Picker views in on-screen order. A view's index here is the same index used into the
     * matching color and drawable lists, so the n-th view and the n-th resource must line up.
     */
    private List<View> mBgVies;
    private List<View> mBbVies;
    private List<View> mSecondVies;
    /**
     * Formatters for the preview clock. The time and date patterns are pinned to English, while
     * the AM/PM formatter uses the device's default locale, so its marker text follows the system
     * language.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
    private SimpleDateFormat mTimeFormat12 = new SimpleDateFormat("h:mm", Locale.ENGLISH);
    private SimpleDateFormat mTimeFormat24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    private SimpleDateFormat mDateAmPmFormat = new SimpleDateFormat("aa");
    /**
     * One Date instance is reused: setTimeAndDate resets it to the current time on each refresh
     * instead of allocating a new one.
     */
    private Date mDate = new Date();
    /**
     * Filled by onInitViews from resources named with a 1-based suffix, so entry i holds resource
     * number i+1. Accent lists get theme_size entries, bottom-bar lists bb_theme_size and
     * second-outline lists second_color_size.
     */
    private List<Integer> mAccentColors = new ArrayList<>();
    private List<Integer> mBbColors = new ArrayList<>();
    private List<Drawable> mDrawableSelectors = new ArrayList<>();
    private List<Drawable> mDrawableBbSelectors = new ArrayList<>();
    private List<Drawable> mDrawableGradientSelectors = new ArrayList<>();
    private List<Integer> mSecColors = new ArrayList<>();
    private List<Drawable> mDrawableSecSelectors = new ArrayList<>();
    private AvailableLanguagesAdapter mLanguagesAdapter;
    // -258561174 marks "nothing selected"
    private int mSelected = -258561174;
    /**
     * Hour and minute of the night-mode end and start times. They are filled from Prefs in
     * handleNightModeAutomaticSelected, replaced by the picker callbacks, and used to seed the
     * picker so it opens on the current value.
     */
    private int mTimeToMinute, mTimeToHour;
    private int mTimeFromMinute, mTimeFromHour;

    /**
     * The layout is inflated before initAds and the preview lookup because both need views from
     * it. mPreviewLayout belongs to the base class and is found by id rather than by binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initAds(mScrollView);
        mPreviewLayout = findViewById(R.id.previewLayout);
    }

    /**
     * Applying a preset changes the stored preferences underneath the controls, so the whole
     * screen is re-read from Prefs afterwards.
     */
    @Override
    protected void onPostApplyPreset() {
        super.onPostApplyPreset();
        onSetDataFromPrefs();
    }

    /**
     * Points the base class's snackbar anchor at the coordinator layout bound from this screen.
     */
    @Override
    protected void setCoordinatorLayout() {
        mCoordinatorLayout = mSnackBarPosition;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hands the bound banner view to the base class's ad handling.
     */
    @Override
    protected AdView getAdView() {
        return mAdView;
    }

    /**
     * Refreshes the preview clock and the brightness-app status each time the screen returns,
     * since either can change while it is away. handleAW2Visibility runs after
     * handleAppBrightnessControl because the latter makes the brightness section visible and the
     * former may hide it again for newer watches.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTimeAndDate();
        handleAppBrightnessControl();
        handleAW2Visibility();
    }

    /**
     * Shows the not-connected block and hides the connected one.
     */
    @Override
    protected void onWearDisconnected() {
        showDisconnectedOrConnectedUI(View.VISIBLE, View.GONE);
    }

    /**
     * Posts the visibility change to the UI thread, so connection callbacks can call this from any
     * thread.
     */
    private void showDisconnectedOrConnectedUI(final int disconnectedVisibility, final int connectedVisibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNotConnectedContainer.setVisibility(disconnectedVisibility);
                mConnectedContainer.setVisibility(connectedVisibility);
            }
        });
    }

    /**
     * Switches to the connected UI first. Then, on the UI thread, it shows the node's display
     * name, stores it in App and re-runs the device-dependent visibility. A null node only hides
     * the name line. tryGetWatchPackages is called directly on the callback's thread, outside the
     * posted block.
     */
    @Override
    protected void onWearConnected(final Node node) {
        super.onWearConnected(node);
        showDisconnectedOrConnectedUI(View.GONE, View.VISIBLE);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (node != null) {
                    mConnectedToTv.setVisibility(View.VISIBLE);
                    mConnectedToTv.setText(getString(R.string.connected_to, node.getDisplayName()));
                    App.getInstance().setConnectedNode(node.getDisplayName());
                    handleAW2Visibility();
                } else {
                    mConnectedToTv.setVisibility(View.GONE);
                }
            }
        });
        tryGetWatchPackages();
    }

    /**
     * Single click entry for every id in the annotation. Optional lets binding skip ids that are
     * absent from the layout instead of failing. The base handler runs first. The switch then
     * sends color swatches to their selection helper, each of the six brightness buttons to
     * handlePlusMinus with its seek bar and direction, and the two night-mode buttons to the time
     * picker with the matching request code.
     */
    @Override
    @OnClick({R.id.second1Icon, R.id.second2Icon, R.id.second3Icon, R.id.second4Icon, R.id.second5Icon, R.id.second6Icon, R.id.second7Icon, R.id.second8Icon
            , R.id.theme1Icon, R.id.theme2Icon, R.id.theme3Icon, R.id.theme4Icon, R.id.theme5Icon, R.id.theme6Icon, R.id.theme7Icon, R.id.theme8Icon, R.id.theme9Icon, R.id.reconnectButton, R.id.resetPresetButton
            , R.id.donateBtn, R.id.sendLogBtn, R.id.unlockPremiumButton, R.id.bb1Icon, R.id.bb2Icon, R.id.bb3Icon, R.id.bb4Icon, R.id.bb5Icon, R.id.bb6Icon, R.id.bb7Icon, R.id.bb8Icon, R.id.brightnessAppDownloadBtn, R.id.moreAppBtn
            , R.id.brightnessAppReadMoreBtn, R.id.brightnessPlusNightModeIb, R.id.brightnessMinusNightModeIb, R.id.brightnessPlusAmbientIv, R.id.brightnessMinusAmbientIv, R.id.restorePurchaseBtn, R.id.openChangeLogBtn, R.id.nightModeToBtn, R.id.nightModeFromBtn
            , R.id.lostConnTestBtn, R.id.rateAppBtn, R.id.logoLayout, R.id.translationMoreInfoBtn, R.id.savePresetButton, R.id.brightnessPlusNightModeAmbientIb, R.id.brightnessMinusNightModeAmbientIb, R.id.fullHourTestBtn})
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.moreAppBtn:
                openOnPlayMoreFromDeveloper();
                break;
            case R.id.logoLayout:
                openOnPlayMoreFromDeveloper();
                break;
            case R.id.rateAppBtn:
                openOnPlay();
                break;
            case R.id.theme1Icon:
                handleSelected(mTheme1Icon);
                break;
            case R.id.theme2Icon:
                handleSelected(mTheme2Icon);
                break;
            case R.id.theme3Icon:
                handleSelected(mTheme3Icon);
                break;
            case R.id.theme4Icon:
                handleSelected(mTheme4Icon);
                break;
            case R.id.theme5Icon:
                handleSelected(mTheme5Icon);
                break;
            case R.id.theme6Icon:
                handleSelected(mTheme6Icon);
                break;
            case R.id.theme7Icon:
                handleSelected(mTheme7Icon);
                break;
            case R.id.theme8Icon:
                handleSelected(mTheme8Icon);
                break;
            case R.id.theme9Icon:
                handleSelected(mTheme9Icon);
                break;
            case R.id.bb1Icon:
                handleSelectedBb(mBb1Icon);
                break;
            case R.id.bb2Icon:
                handleSelectedBb(mBb2Icon);
                break;
            case R.id.bb3Icon:
                handleSelectedBb(mBb3Icon);
                break;
            case R.id.bb4Icon:
                handleSelectedBb(mBb4Icon);
                break;
            case R.id.bb5Icon:
                handleSelectedBb(mBb5Icon);
                break;
            case R.id.bb6Icon:
                handleSelectedBb(mBb6Icon);
                break;
            case R.id.bb7Icon:
                handleSelectedBb(mBb7Icon);
                break;
            case R.id.bb8Icon:
                handleSelectedBb(mBb8Icon);
                break;
            case R.id.second1Icon:
                handleSelectedSecond(mSecond1Icon);
                break;
            case R.id.second2Icon:
                handleSelectedSecond(mSecond2Icon);
                break;
            case R.id.second3Icon:
                handleSelectedSecond(mSecond3Icon);
                break;
            case R.id.second4Icon:
                handleSelectedSecond(mSecond4Icon);
                break;
            case R.id.second5Icon:
                handleSelectedSecond(mSecond5Icon);
                break;
            case R.id.second6Icon:
                handleSelectedSecond(mSecond6Icon);
                break;
            case R.id.second7Icon:
                handleSelectedSecond(mSecond7Icon);
                break;
            case R.id.second8Icon:
                handleSelectedSecond(mSecond8Icon);
                break;
            case R.id.donateBtn:
                openDonateActivity();
                break;
            case R.id.unlockPremiumButton:
                onPremiumContentUpgradeButtonClicked();
                break;
            case R.id.brightnessAppDownloadBtn:
                openOrDownloadBrightnessControlOnPlay();
                break;
            case R.id.brightnessAppReadMoreBtn:
                openBrightnessIssueWithDownloadDialog(true);
                break;
            case R.id.brightnessPlusNightModeIb:
                handlePlusMinus(mNightModeBrightnessSeekBar, true);
                break;
            case R.id.brightnessMinusNightModeIb:
                handlePlusMinus(mNightModeBrightnessSeekBar, false);
                break;
            case R.id.brightnessPlusAmbientIv:
                handlePlusMinus(mAmbientBrightnessSeekBar, true);
                break;
            case R.id.brightnessMinusAmbientIv:
                handlePlusMinus(mAmbientBrightnessSeekBar, false);
                break;
            case R.id.brightnessPlusNightModeAmbientIb:
                handlePlusMinus(mNightModeBrightnessAmbientSeekBar, true);
                break;
            case R.id.brightnessMinusNightModeAmbientIb:
                handlePlusMinus(mNightModeBrightnessAmbientSeekBar, false);
                break;
            case R.id.restorePurchaseBtn:
                handleInAppRestore();
                break;
            case R.id.openChangeLogBtn:
                openWhatsNewDialogFragment();
                break;
            case R.id.nightModeFromBtn:
                showTimePicker(TIME_PICKER_DIALOG_FROM);
                break;
            case R.id.nightModeToBtn:
                showTimePicker(TIME_PICKER_DIALOG_TO);
                break;
            case R.id.lostConnTestBtn:
                lostConnTestRequest();
                break;
            case R.id.fullHourTestBtn:
                hourlySoundVibrationTestRequest();
                break;
            case R.id.reconnectButton:
                connectWearGoogleClient();
                break;
            case R.id.translationMoreInfoBtn:
                openTranslationRequest();
                break;
            case R.id.savePresetButton:
                openSavePresetDialog();
                break;
            case R.id.resetPresetButton:
                startResetPresetToDefault();
                break;
            case R.id.sendLogBtn:
                sendLogToDeveloper();
                break;
        }
    }

    /**
     * Moves the bar one step and works out the button states for the value it is about to have,
     * not the current one. With max 20, progress 19 and plus gives 20; 20 < 20 fails, so plus is
     * disabled and minus stays enabled. Progress 1 and minus gives 0, so minus is disabled. A bar
     * whose id matches none of the three known bars is not moved.
     */
    @Override
    protected void handlePlusMinus(AppCompatSeekBar seekBar, boolean plus) {
        super.handlePlusMinus(seekBar, plus);
        if (seekBar != null) {
            int newProgress;
            int progress = seekBar.getProgress();
            if (plus) {
                newProgress = progress + 1;
            } else {
                newProgress = progress - 1;
            }
            boolean plusBtnEnabled = false;
            boolean minusBtnEnabled = false;
            if (plus) {
                if (seekBar.getMax() > newProgress) {
                    plusBtnEnabled = true;
                }
                minusBtnEnabled = true;
            } else {
                if (newProgress > 0) {
                    minusBtnEnabled = true;
                }
                plusBtnEnabled = true;
            }
            // The id match picks which plus/minus pair to update. setProgress also fires that
            // bar's change listener, which saves the level and calls setPlusMinus, reaching the
            // same button states.
            if (mAmbientBrightnessSeekBar != null && mAmbientBrightnessSeekBar.getId() == seekBar.getId()) {
                seekBar.setProgress(newProgress);
                setViewEnabled(mBrightnessPlusAmbientIv, plusBtnEnabled);
                setViewEnabled(mBrightnessMinusAmbientIv, minusBtnEnabled);
            } else if (mNightModeBrightnessSeekBar != null && mNightModeBrightnessSeekBar.getId() == seekBar.getId()) {
                seekBar.setProgress(newProgress);
                setViewEnabled(mBrightnessPlusNightModeIb, plusBtnEnabled);
                setViewEnabled(mBrightnessMinusNightModeIb, minusBtnEnabled);
            } else if (mNightModeBrightnessAmbientSeekBar != null && mNightModeBrightnessAmbientSeekBar.getId() == seekBar.getId()) {
                seekBar.setProgress(newProgress);
                setViewEnabled(mBrightnessPlusNightModeAmbientIb, plusBtnEnabled);
                setViewEnabled(mBrightnessMinusNightModeAmbientIb, minusBtnEnabled);
            }
        }

    }

    /**
     * Derives the button states from the bar's current value only: plus is enabled while below
     * max, minus while above zero. The change listeners call it after every progress change, so
     * the buttons stay consistent even when the bar is dragged rather than stepped.
     */
    @Override
    protected void setPlusMinus(AppCompatSeekBar seekBar) {
        super.setPlusMinus(seekBar);
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            int max = seekBar.getMax();
            boolean plusBtnEnabled = false;
            boolean minusBtnEnabled = false;
            if (max > progress) {
                plusBtnEnabled = true;
            }
            if (progress > 0) {
                minusBtnEnabled = true;
            }
            if (mAmbientBrightnessSeekBar != null && mAmbientBrightnessSeekBar.getId() == seekBar.getId()) {
                setViewEnabled(mBrightnessPlusAmbientIv, plusBtnEnabled);
                setViewEnabled(mBrightnessMinusAmbientIv, minusBtnEnabled);
            } else if (mNightModeBrightnessSeekBar != null && mNightModeBrightnessSeekBar.getId() == seekBar.getId()) {
                setViewEnabled(mBrightnessPlusNightModeIb, plusBtnEnabled);
                setViewEnabled(mBrightnessMinusNightModeIb, minusBtnEnabled);
            } else if (mNightModeBrightnessAmbientSeekBar != null && mNightModeBrightnessAmbientSeekBar.getId() == seekBar.getId()) {
                setViewEnabled(mBrightnessPlusNightModeAmbientIb, plusBtnEnabled);
                setViewEnabled(mBrightnessMinusNightModeAmbientIb, minusBtnEnabled);
            }
        }
    }

    /**
     * Builds the adapters, loads the color and drawable tables from resources by name, groups the
     * picker views and attaches adapters to spinners. The restore and selection helpers index into
     * these lists, so they hold data only once this has run.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();
        mScreenTimeAlertTv.setVisibility(View.INVISIBLE);
        mWeatherIntervalAlertTv.setVisibility(View.INVISIBLE);
        mActionSpinnerAdapter = new LauncherAdapter(this, R.layout.inc_spinner_row_with_image, Const.getDefaultActionList("ic_g_", getApplicationContext()), convertDpToPixel(20F));
        mQaSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20F)), convertDpToPixel(20F));
        mLanguagesAdapter = new AvailableLanguagesAdapter(this, android.R.layout.simple_list_item_1, Const.getAvailableLanguagesForApp(7));
        mTimeZoneAdapter = new TimeZoneAdapter(this, android.R.layout.simple_list_item_2, Const.getTimeZoneList());
        mDateFormatAdapter = new DateFormatAdapter(this, android.R.layout.simple_list_item_1, Const.getDateFormatList());
        mIndicatorSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20F)), convertDpToPixel(20F));
        int themeL = getResources().getInteger(R.integer.theme_size);
        int bbThemeL = getResources().getInteger(R.integer.bb_theme_size);
        int secColorsL = getResources().getInteger(R.integer.second_color_size);
        // Resource names carry a 1-based suffix, so loop counter inc maps to list index inc-1. For
        // example, theme_3 lands at index 2 beside theme3_selector and gradient3. getIdentifier
        // returns 0 for a missing name and the following color or drawable lookup then throws, so
        // every name from 1 to the configured count must exist.
        for (int inc = 1; inc <= themeL; inc++) {
            int resourceId = getResources().getIdentifier("theme_" + inc, "color", getPackageName());
            mAccentColors.add(getResources().getColor(resourceId));
        }
        for (int inc = 1; inc <= bbThemeL; inc++) {
            int resourceId = getResources().getIdentifier("placeholder_" + inc, "color", getPackageName());
            mBbColors.add(getResources().getColor(resourceId));
        }
        for (int inc = 1; inc <= themeL; inc++) {
            int resourceId = getResources().getIdentifier("theme" + inc + "_selector", "drawable", getPackageName());
            mDrawableSelectors.add(ContextCompat.getDrawable(getApplicationContext(), resourceId));
        }
        for (int inc = 1; inc <= bbThemeL; inc++) {
            int resourceId = getResources().getIdentifier("ic_placeholder_" + inc, "drawable", getPackageName());
            mDrawableBbSelectors.add(ContextCompat.getDrawable(getApplicationContext(), resourceId));
        }
        for (int inc = 1; inc <= themeL; inc++) {
            int resourceId = getResources().getIdentifier("gradient" + inc, "drawable", getPackageName());
            mDrawableGradientSelectors.add(ContextCompat.getDrawable(getApplicationContext(), resourceId));
        }
        for (int inc = 1; inc <= secColorsL; inc++) {
            int resourceId = getResources().getIdentifier("second_" + inc, "color", getPackageName());
            mSecColors.add(getResources().getColor(resourceId));
        }
        for (int inc = 1; inc <= secColorsL; inc++) {
            int resourceId = getResources().getIdentifier("ic_sec_" + inc, "drawable", getPackageName());
            mDrawableSecSelectors.add(ContextCompat.getDrawable(getApplicationContext(), resourceId));
        }
        // Views are added in the same order as the resource lists, which lets the selection
        // helpers use a view's index into those lists. The groups hold 9, 8 and 8 views, so each
        // resource count must be at least the size of its group.
        mBgVies = new ArrayList<>();
        mBgVies.add(mTheme1Icon);
        mBgVies.add(mTheme2Icon);
        mBgVies.add(mTheme3Icon);
        mBgVies.add(mTheme4Icon);
        mBgVies.add(mTheme5Icon);
        mBgVies.add(mTheme6Icon);
        mBgVies.add(mTheme7Icon);
        mBgVies.add(mTheme8Icon);
        mBgVies.add(mTheme9Icon);
        mBbVies = new ArrayList<>();
        mBbVies.add(mBb1Icon);
        mBbVies.add(mBb2Icon);
        mBbVies.add(mBb3Icon);
        mBbVies.add(mBb4Icon);
        mBbVies.add(mBb5Icon);
        mBbVies.add(mBb6Icon);
        mBbVies.add(mBb7Icon);
        mBbVies.add(mBb8Icon);
        mSecondVies = new ArrayList<>();
        mSecondVies.add(mSecond1Icon);
        mSecondVies.add(mSecond2Icon);
        mSecondVies.add(mSecond3Icon);
        mSecondVies.add(mSecond4Icon);
        mSecondVies.add(mSecond5Icon);
        mSecondVies.add(mSecond6Icon);
        mSecondVies.add(mSecond7Icon);
        mSecondVies.add(mSecond8Icon);
        // The two shortcut spinners share one adapter. The quick-action adapter backs the four
        // quick-action and five launch-bar spinners, and the three indicator spinners share the
        // third adapter.
        mShorcutSpinner1.setAdapter(mActionSpinnerAdapter);
        mShorcutSpinner2.setAdapter(mActionSpinnerAdapter);
        mQaShortcutSpinner1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner4.setAdapter(mQaSpinnerAdapter);
        mLanguageSpinner.setAdapter(mLanguagesAdapter);
        mTimeZoneSpinner.setAdapter(mTimeZoneAdapter);
        mDateFormatSpinner.setAdapter(mDateFormatAdapter);
        mLeftTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mMiddleTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightBottomLbSpinner.setAdapter(mQaSpinnerAdapter);
        mLeftBottomLbSpinner.setAdapter(mQaSpinnerAdapter);
        mLeftIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mMidIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mRightIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        setUpdates();
    }

    /**
     * Registers listeners for the seek bars, the fixed spinners, the label field and every switch
     * and radio button. The quick-action, indicator and launch-bar spinners are not wired here;
     * setIndicatorListeners attaches those after the watch's action list has arrived.
     */
    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // Each of the three bars saves its level under its own key and refreshes its plus/minus
        // pair. This happens whether the change came from a drag, a button step or restore code
        // calling setProgress.
        mAmbientBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int level = getBrightnessLevelByProgress(progress);
                updateConfigData("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", level);
                setPlusMinus(mAmbientBrightnessSeekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mNightModeBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int level = getBrightnessLevelByProgress(progress);
                updateConfigData("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE", level);
                setPlusMinus(mNightModeBrightnessSeekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mNightModeBrightnessAmbientSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int level = getBrightnessLevelByProgress(progress);
                updateConfigData("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT", level);
                setPlusMinus(mNightModeBrightnessAmbientSeekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleDateFormatSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mTimeZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleTimeZoneSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLanguageSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mShorcutSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleShortcutSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mShorcutSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleShortcutSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Entries are parsed back from their display text into milliseconds. An entry that parses
        // to 0 is not saved, but the warning is still updated, and 0 hours counts as under four,
        // so the warning shows.
        mIntervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                long interval = convertTimeStringToInt(item);
                if (interval != 0) {
                    updateConfigData("CONFIG_WEATHER_UPDATE_INTERVAL", interval);
                }
                handleAlertWeatherInterval(interval);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Unlike the weather interval, 0 is saved here; an entry whose first token is default
        // parses to 0.
        mScreenTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                long interval = convertScreenTimeStringToInt(item);
                updateConfigData("CONFIG_SCREEN_TIME_INTERVAL", interval);
                handleAlertScreenTime(interval);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each edit is stored as the custom label and copied into the preview.
        // handleTimeZoneLabelText also calls setText on this field, which lands back here with
        // fromText true. That branch never touches the field, so the round trip ends after one
        // pass.
        mTimezoneLabelEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String text = !TextUtils.isEmpty(s) ? s.toString() : "";
                handleTimeZoneLabelText(true, text);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Spinner position 0 stores size 1 and position 1 stores size 2. Any other position keeps
        // the starting value 1, so the saved size is always 1 or 2.
        mDateTextSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int size = 1;
                switch (position) {
                    case 0:
                        size = 1;
                        break;
                    case 1:
                        size = 2;
                        break;
                }
                if (size > 0) {
                    updateConfigData("KEY_CONFIG_DATE_TEXT_SIZE", size);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same position-to-size mapping for the ambient date text, under its own key.
        mDateTextSizeAmbientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int size = 1;
                switch (position) {
                    case 0:
                        size = 1;
                        break;
                    case 1:
                        size = 2;
                        break;
                }
                if (size > 0) {
                    updateConfigData("KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE", size);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // All radio buttons and switches share onCheckedChanged, which tells them apart by object
        // identity.
        mCelsiusRb.setOnCheckedChangeListener(this);
        mFahrenheitRb.setOnCheckedChangeListener(this);
        mMetricRb.setOnCheckedChangeListener(this);
        mImperialRb.setOnCheckedChangeListener(this);
        mShowLeftIndicatorSwitch.setOnCheckedChangeListener(this);
        mShowMidIndicatorSwitch.setOnCheckedChangeListener(this);
        mShowRightIndicatorSwitch.setOnCheckedChangeListener(this);
        mShowGrayScaleColorBgSwitch.setOnCheckedChangeListener(this);
        mShowTouchFeedbackSwitch.setOnCheckedChangeListener(this);
        mLauncherType22Rb.setOnCheckedChangeListener(this);
        mLauncherType32Rb.setOnCheckedChangeListener(this);
        mVersionTv.setText("1.50 (18056)");

        mAutomaticNightModeSwitch.setOnCheckedChangeListener(this);
        mBrightnessSwitch.setOnCheckedChangeListener(this);
        mBlinkNormalRb.setOnCheckedChangeListener(this);
        mBlinkFastRb.setOnCheckedChangeListener(this);
        mBlinkSlowRb.setOnCheckedChangeListener(this);
        mPeekCardAmbientSwitch.setOnCheckedChangeListener(this);
        mPeekCardShortSwitch.setOnCheckedChangeListener(this);
        mPeekCardTranslucentSwitch.setOnCheckedChangeListener(this);
        mPeekCardTranslucentAmbientSwitch.setOnCheckedChangeListener(this);
        mRenderNoDataSwitch.setOnCheckedChangeListener(this);
        mAppInfoUninstallSwitch.setOnCheckedChangeListener(this);
        mLanguageEnableTranslationSwitch.setOnCheckedChangeListener(this);
        mTimezoneEnableForDigitalTimeSwitch.setOnCheckedChangeListener(this);
        mTimezoneShowLabelSwitch.setOnCheckedChangeListener(this);
        mTimezoneEditLabelSwitch.setOnCheckedChangeListener(this);
        mTimezoneIgnoreDstSwitch.setOnCheckedChangeListener(this);
        mDarkBgColorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowLeftIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMidIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowRightIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowShortcutsAmbientSwitch.setOnCheckedChangeListener(this);
        mDarkBgColorAmbientIndicatorSwitch.setOnCheckedChangeListener(this);
        mWhiteBgColorBbIndicatorSwitch.setOnCheckedChangeListener(this);
        mShowSecondsHandSwitch.setOnCheckedChangeListener(this);
        mFullHourEnableSwitch.setOnCheckedChangeListener(this);
        mFullHourSoundSwitch.setOnCheckedChangeListener(this);
        mFullHourVibrationSwitch.setOnCheckedChangeListener(this);
        mSoundDndSwitch.setOnCheckedChangeListener(this);
        mSoundNmSwitch.setOnCheckedChangeListener(this);
        mSoundChargerSwitch.setOnCheckedChangeListener(this);
        mVibrationDndSwitch.setOnCheckedChangeListener(this);
        mVibrationNmSwitch.setOnCheckedChangeListener(this);
        mVibrationChargerSwitch.setOnCheckedChangeListener(this);
        mLostConnVibrationNmSwitch.setOnCheckedChangeListener(this);
        mLostConnVibrationSwitch.setOnCheckedChangeListener(this);
        mLostConnEnableSwitch.setOnCheckedChangeListener(this);
        mLostConnWithNotificationSwitch.setOnCheckedChangeListener(this);
        mEnableTopShortcutSwitch.setOnCheckedChangeListener(this);
        mEnableQaMiddleSwitch.setOnCheckedChangeListener(this);
        // Registers for device details from App. They arrive through onDeviceInfoReceived, which
        // posts its work to the UI thread.
        App.getInstance().setDeviceInfoReceivedListener(this);
        mEnableAutoLockSwitch.setOnCheckedChangeListener(this);
        mShowMenuIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowAutoLockIconSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Wires the five launch-bar spinners to handleLaunchBarSelected with a slot number: 1
     * top-left, 2 top-middle, 3 top-right, 4 bottom-left, 5 bottom-right. The bottom-right spinner
     * passes 5 and the bottom-left passes 4, matching the key switch in the handler rather than
     * field order.
     */
    private void setLaunchBarSpinnersListeners() {
        mLeftTopLbSpinner.setOnItemSelectedListener(null);
        mMiddleTopLbSpinner.setOnItemSelectedListener(null);
        mRightTopLbSpinner.setOnItemSelectedListener(null);
        mRightBottomLbSpinner.setOnItemSelectedListener(null);
        mLeftBottomLbSpinner.setOnItemSelectedListener(null);
        mLeftTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mMiddleTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRightTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(3, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRightBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(5, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mLeftBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(4, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Looks up the picked position in the watch's action list and saves its identifier under the
     * slot's key. The list fetched here uses the ic_w_ icon set at 40dp while the spinner shows
     * the ic_g_ set at 20dp, so the position is taken to mean the same entry in both. A position
     * past the end, a null item or a slot outside 1–5 leaves the key null and saves nothing.
     */
    private void handleLaunchBarSelected(int align, int position) {
        List<AssetItem> listOfWatchPackages = App.getInstance().getListOfWatchPackages("ic_w_", convertDpToPixel(40F));
        if (listOfWatchPackages != null && listOfWatchPackages.size() > 0 && listOfWatchPackages.size() > position) {
            AssetItem item = listOfWatchPackages.get(position);
            String key = null;
            if (item != null) {
                switch (align) {
                    case 1:
                        key = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT";
                        break;
                    case 2:
                        key = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID";
                        break;
                    case 3:
                        key = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT";
                        break;
                    case 4:
                        key = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT";
                        break;
                    case 5:
                        key = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT";
                        break;
                }
            }
            if (!TextUtils.isEmpty(key)) {
                updateConfigData(key, item.identifier);
            }
        }
    }

    /**
     * Restores one launch-bar spinner. It reads the slot's saved identifier, falling back to a
     * built-in action per slot, finds the first case-insensitive identifier match in the action
     * list and selects that position. When nothing matches, or the list is null or empty, the
     * spinner keeps its current position and nothing is written.
     */
    private void setLaunchBarSelected(int position) {
        List<AssetItem> data = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(40F));
        String selected = null;
        Spinner spinner = null;
        switch (position) {
            case 1:
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT", "WATCH_ACTION_WATCH_FACE_SETTINGS");
                spinner = mLeftTopLbSpinner;
                break;
            case 2:
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID", "WATCH_APP_MY_PHONE_DIALER");
                spinner = mMiddleTopLbSpinner;
                break;
            case 3:
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT", "VIEW_MY_TOGGLES");
                spinner = mRightTopLbSpinner;
                break;
            case 4:
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT", "PHONE_ACTION_DECREASE_VOLUME");
                spinner = mLeftBottomLbSpinner;
                break;
            case 5:
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT", "PHONE_ACTION_INCREASE_VOLUME");
                spinner = mRightBottomLbSpinner;
                break;
        }
        if (data != null && data.size() > 0 && !TextUtils.isEmpty(selected)) {
            int index = -1;
            AssetItem item = null;
            for (int i = 0; i < data.size(); i++) {
                AssetItem assetItem = data.get(i);
                if (assetItem != null && !TextUtils.isEmpty(assetItem.identifier) && assetItem.identifier.equalsIgnoreCase(selected)) {
                    item = assetItem;
                    index = i;
                    break;
                }
            }
            if (item != null && spinner != null) {
                spinner.setSelection(index);
            }
        }
    }

    /**
     * Wires the three indicator spinners to handleIndicatorSelected with slot 1 left, 2 middle and
     * 3 right, after clearing any earlier listener.
     */
    private void setIndicatorSpinnersListeners() {
        mLeftIndicatorSpinner.setOnItemSelectedListener(null);
        mMidIndicatorSpinner.setOnItemSelectedListener(null);
        mRightIndicatorSpinner.setOnItemSelectedListener(null);
        mLeftIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mMidIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRightIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(3, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Resolves the picked position against the indicator list in the icon variant that
     * isBbIconLight chooses. It updates that slot's preview icon with the item's bitmap and saves
     * the identifier. The spinner position is used as is in either variant. An out-of-range
     * position or a null item changes nothing.
     */
    private void handleIndicatorSelected(int align, int position) {
        List<AssetItem> listOfWatchPackages = isBbIconLight() ? App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", convertDpToPixel(40F)) : App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(40F));
        if (listOfWatchPackages != null && listOfWatchPackages.size() > 0 && listOfWatchPackages.size() > position) {
            AssetItem item = listOfWatchPackages.get(position);
            String key = null;
            if (item != null) {
                switch (align) {
                    case 1:
                        key = "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT";
                        mLeftIndicatorIv.setImageBitmap(item.bitmap);
                        break;
                    case 2:
                        key = "KEY_CONFIG_INDICATOR_SHORTCUT_MID";
                        mMidIndicatorIv.setImageBitmap(item.bitmap);
                        break;
                    case 3:
                        key = "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT";
                        mRightIndicatorIv.setImageBitmap(item.bitmap);
                        break;
                }
            }
            if (!TextUtils.isEmpty(key)) {
                updateConfigData(key, item.identifier);
            }
        }


    }

    /**
     * Restores one indicator slot from Prefs, with separate defaults for left, middle and right,
     * and updates both the spinner position and the preview icon. The preview bitmap follows
     * isBbIconLight, so re-running this after a bottom-bar color change redraws the icons in the
     * matching variant; that is why setBbBgColor ends with setDataForIndicator.
     */
    private void setIndicatorSelected(int position) {
        List<AssetItem> data = isBbIconLight() ? App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", convertDpToPixel(40F)) : App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(40F));
        String selected = null;
        Spinner spinner = null;
        switch (position) {
            case 1:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT", "MY_BATTERY_1");
                break;
            case 2:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_MID", "MY_FIT_STEPS");
                break;
            case 3:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT", "VIEW_MY_WEATHER");
                break;
        }
        if (data != null && data.size() > 0 && !TextUtils.isEmpty(selected)) {
            int index = -1;
            AssetItem item = null;
            for (int i = 0; i < data.size(); i++) {
                AssetItem assetItem = data.get(i);
                if (assetItem != null && !TextUtils.isEmpty(assetItem.identifier) && assetItem.identifier.equalsIgnoreCase(selected)) {
                    item = assetItem;
                    index = i;
                    break;
                }
            }
            if (item != null) {
                switch (position) {
                    case 1:
                        spinner = mLeftIndicatorSpinner;
                        mLeftIndicatorIv.setImageBitmap(item.bitmap);
                        break;
                    case 2:
                        spinner = mMidIndicatorSpinner;
                        mMidIndicatorIv.setImageBitmap(item.bitmap);
                        break;
                    case 3:
                        spinner = mRightIndicatorSpinner;
                        mRightIndicatorIv.setImageBitmap(item.bitmap);
                        break;
                }
                if (spinner != null) {
                    spinner.setSelection(index);
                }
            }
        }
    }

    /**
     * Returns the pattern whose id equals the stored KEY_CONFIG_DATE_FORMAT value (default id 1).
     * It returns null when no entry has that id, and setTimeAndDate then leaves the date text
     * unchanged. Ids are matched rather than list positions, so reordering the list keeps saved
     * choices.
     */
    private String getDateFormatSelected() {
        List<DateFormatItem> data = Const.getDateFormatList();
        int selected = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 1);
        DateFormatItem item = null;
        for (int a = 0; a < data.size(); a++) {
            DateFormatItem temp = data.get(a);
            if (temp != null) {
                if (temp.getId() == selected) {
                    item = temp;
                    break;
                }
            }
        }
        return item != null ? item.getDateFormat() : null;
    }

    /**
     * Saves the picked entry's id rather than its position, then redraws the preview date straight
     * away with the new pattern.
     */
    private void handleDateFormatSelected(int position) {
        List<DateFormatItem> data = Const.getDateFormatList();
        if (data != null && data.size() > 0 && data.size() > position) {
            DateFormatItem item = data.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_DATE_FORMAT", item.getId());
                setTimeAndDate();
            }
        }
    }

    /**
     * Turns the stored id back into a spinner position. An id missing from the list leaves the
     * spinner where it is.
     */
    private void setDateFormatSpinnerSelected() {
        List<DateFormatItem> data = Const.getDateFormatList();
        int selected = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 1);
        int index = -1;
        for (int a = 0; a < data.size(); a++) {
            DateFormatItem item = data.get(a);
            if (item != null) {
                if (item.getId() == selected) {
                    index = a;
                    break;
                }
            }
        }
        if (index != -1) {
            mDateFormatSpinner.setSelection(index);
        }
    }

    /**
     * Saves both the zone id and its abbreviation. The abbreviation is the non-custom label that
     * handleTimeZoneLabelText shows, so the preview label follows the zone unless a custom label
     * is on.
     */
    private void handleTimeZoneSelected(int position) {
        List<CustomTimeZone> data = Const.getTimeZoneList();
        if (data != null && data.size() > 0 && data.size() > position) {
            CustomTimeZone item = data.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_TIMEZONE_SELECTED", item.getId());
                updateConfigData("KEY_CONFIG_TIMEZONE_LABEL_VALUE", item.getAbbreviation());
                handleTimeZoneLabelText(false, null);
            }
        }
    }

    /**
     * Same id-to-position restore as the date format, with a stored default id of 15.
     */
    private void setTimezoneSpinnerSelected() {
        List<CustomTimeZone> data = Const.getTimeZoneList();
        int selected = Prefs.getInt("KEY_CONFIG_TIMEZONE_SELECTED", 15);
        int index = -1;
        for (int a = 0; a < data.size(); a++) {
            CustomTimeZone item = data.get(a);
            if (item != null) {
                if (item.getId() == selected) {
                    index = a;
                    break;
                }
            }
        }
        if (index != -1) {
            mTimeZoneSpinner.setSelection(index);
        }
    }

    /**
     * With fromText, the given text is stored as the custom label and shown. Otherwise the label
     * is read back: the custom value when the custom flag is set, else the zone abbreviation, each
     * defaulting to GMT when absent. In the custom case the text is also pushed into the edit
     * field so the field shows what is stored.
     */
    private void handleTimeZoneLabelText(boolean fromText, String text) {
        String label;
        if (fromText) {
            label = text;
            updateConfigData("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE", label);
        } else {
            boolean isCustomLabel = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", false);
            label = Prefs.getString(isCustomLabel ? "KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE" : "KEY_CONFIG_TIMEZONE_LABEL_VALUE", "GMT");
            if (isCustomLabel) {
                mTimezoneLabelEdt.setText(label);
            }
        }
        mTimezoneTv.setText(label);
    }

    /**
     * Maps a picked position to a launcher item from the ic_w_ action list. It draws the item's
     * 10dp bitmap into preview slot 1 or 2 and saves its tap action. The spinner shows the ic_g_
     * list from the same default action list call, so positions are taken to match.
     */
    private void handleShortcutSelected(int align, int position) {
        List<LauncherItem> listOfWatchPackages = Const.getDefaultActionList("ic_w_", getApplicationContext());
        if (listOfWatchPackages != null && listOfWatchPackages.size() > 0 && listOfWatchPackages.size() > position) {
            float size = convertDpToPixel(10F);
            LauncherItem item = listOfWatchPackages.get(position);
            if (item != null) {
                switch (align) {
                    case 1:
                        mShortcut1ImageView.setImageBitmap(item.getBitmap(size, false, getApplicationContext()));
                        updateConfigData("KEY_CONFIG_SHORTCUT_1", item.getTapAction());
                        break;
                    case 2:
                        mShortcut2ImageView.setImageBitmap(item.getBitmap(size, false, getApplicationContext()));
                        updateConfigData("KEY_CONFIG_SHORTCUT_2", item.getTapAction());
                        break;
                }
            }
        }
    }

    /**
     * Restores one shortcut slot by matching the saved tap action case-insensitively, with a
     * default per slot. It then selects the spinner position and redraws the preview icon; when
     * there is no match, both are left alone.
     */
    private void setShortcutSpinnerSelected(int position) {
        List<LauncherItem> listOfWatchPackages = Const.getDefaultActionList("ic_w_", getApplicationContext());
        String selected = null;
        Spinner spinner = null;
        float size = convertDpToPixel(10F);
        switch (position) {
            case 1:
                selected = Prefs.getString("KEY_CONFIG_SHORTCUT_1", "WATCH_ACTION_SETTINGS");
                break;
            case 2:
                selected = Prefs.getString("KEY_CONFIG_SHORTCUT_2", "VIEW_MY_DAY_WEEK_STATS");
                break;

        }
        if (listOfWatchPackages != null && listOfWatchPackages.size() > 0 && !TextUtils.isEmpty(selected)) {
            int index = -1;
            LauncherItem item = null;
            for (int i = 0; i < listOfWatchPackages.size(); i++) {
                LauncherItem assetItem = listOfWatchPackages.get(i);
                if (assetItem != null && !TextUtils.isEmpty(assetItem.getTapAction()) && assetItem.getTapAction().equalsIgnoreCase(selected)) {
                    item = assetItem;
                    index = i;
                    break;
                }
            }
            if (item != null) {
                switch (position) {
                    case 1:
                        spinner = mShorcutSpinner1;
                        mShortcut1ImageView.setImageBitmap(item.getBitmap(size, false, getApplicationContext()));
                        break;
                    case 2:
                        spinner = mShorcutSpinner2;
                        mShortcut2ImageView.setImageBitmap(item.getBitmap(size, false, getApplicationContext()));
                        break;
                }
                if (spinner != null) {
                    spinner.setSelection(index);
                }
            }
        }
    }

    /**
     * Shows the warning for intervals under four whole hours. Integer division truncates, so 3 h
     * 59 min (14,340,000 ms) gives 3 and shows it, while 14,400,000 ms gives exactly 4 and hides
     * it.
     */
    private void handleAlertWeatherInterval(long interval) {
        long hour = interval / 3600 / 1000;
        if (hour < 4) {
            mWeatherIntervalAlertTv.setVisibility(View.VISIBLE);
        } else {
            mWeatherIntervalAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Divides milliseconds by 1000 to recover the entry's count and shows the warning above 7. An
     * entry starting with 10 parses to 10,000, gives 10 and shows the warning; the default entry
     * parses to 0 and hides it.
     */
    private void handleAlertScreenTime(long interval) {
        long min = interval / 1000;
        if (min > 7) {
            mScreenTimeAlertTv.setVisibility(View.VISIBLE);
        } else {
            mScreenTimeAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on the UI thread, so onLogSend can call it from any thread. An empty or null tag hides
     * the row with INVISIBLE, which keeps its space in the layout.
     */
    private void handleLastTag(final String lastTag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(lastTag)) {
                    mLogTextTv.setText(lastTag);
                    mLogTagLayout.setVisibility(View.VISIBLE);
                } else {
                    mLogTagLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Confirms a successful weather refresh with a snackbar message.
     */
    @Override
    protected void onLastUpdateDataChanged() {
        super.onLastUpdateDataChanged();
        showSnackBarMessage(getText(R.string.weather_refresh_succeeded).toString());
        setUpdates();
    }

    /**
     * Redraws the preview clock whenever the base reports a time change.
     */
    @Override
    protected void onTimeChanged() {
        setTimeAndDate();
    }

    /**
     * Redraws the preview clock only while the activity is visible. mDate is reset to now. The
     * time uses a 12- or 24-hour pattern according to the system setting, AM/PM shows only in
     * 12-hour mode, and the date uses the stored pattern in English, upper-cased. A pattern that
     * SimpleDateFormat rejects throws, and the exception is caught and logged, leaving the old
     * date text in place.
     */
    private void setTimeAndDate() {
        if (isVisibleActivity) {
            mDate.setTime(System.currentTimeMillis());
            boolean is24HourFormat = DateFormat.is24HourFormat(this);
            SimpleDateFormat format = is24HourFormat ? mTimeFormat24 : mTimeFormat12;
            if (mTimeTv != null) {
                mTimeTv.setText(format.format(mDate));
            }
            if (mAmPmTv != null) {
                if (!is24HourFormat) {
                    mAmPmTv.setVisibility(View.VISIBLE);
                    mAmPmTv.setText(mDateAmPmFormat.format(mDate));
                } else {
                    mAmPmTv.setVisibility(View.GONE);
                }
            }
            if (mDayTv != null) {
                String pattern = getDateFormatSelected();
                if (!TextUtils.isEmpty(pattern)) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
                        mDayTv.setText(sdf.format(mDate).toString().toUpperCase());
                    } catch (Exception e) {
                        Log.e(TAG, "ConfigActivity.setTimeAndDate() Error when parsing date format. e:" + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Shows the middle quick-action block only while its switch is on. It is called after restore
     * and after each toggle.
     */
    private void handleMiddleQaVisibility() {
        if (mEnableQaMiddleSwitch.isChecked()) {
            mQaMiddleLayout.setVisibility(View.VISIBLE);
        } else {
            mQaMiddleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the top shortcut block only while its switch is on.
     */
    private void handleTopShortcutsVisibility() {
        if (mEnableTopShortcutSwitch.isChecked()) {
            mTopShortcutLayout.setVisibility(View.VISIBLE);
        } else {
            mTopShortcutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The lost-connection settings and the notification switch appear only while the feature is
     * on. The NM vibration block follows the vibration switch alone, independent of the enable
     * switch.
     */
    private void handleLostConnBlockVisibility() {
        if (mLostConnEnableSwitch.isChecked()) {
            mLostConnSettingsLayout.setVisibility(View.VISIBLE);
            mLostConnWithNotificationSwitch.setVisibility(View.VISIBLE);
        } else {
            mLostConnSettingsLayout.setVisibility(View.GONE);
            mLostConnWithNotificationSwitch.setVisibility(View.GONE);
        }
        if (mLostConnVibrationSwitch.isChecked()) {
            mLostConnVibrationNmLayout.setVisibility(View.VISIBLE);
        } else {
            mLostConnVibrationNmLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The hourly block shows while the feature is on. Its sound and vibration sub-blocks each
     * follow their own switch, independent of the enable switch.
     */
    private void handleSoundVibrationBlockVisibility() {
        if (mFullHourEnableSwitch.isChecked()) {
            mFullHourSettingsLayout.setVisibility(View.VISIBLE);
        } else {
            mFullHourSettingsLayout.setVisibility(View.GONE);
        }
        if (mFullHourSoundSwitch.isChecked()) {
            mSoundDndLayout.setVisibility(View.VISIBLE);
        } else {
            mSoundDndLayout.setVisibility(View.GONE);
        }
        if (mFullHourVibrationSwitch.isChecked()) {
            mVibrationDndLayout.setVisibility(View.VISIBLE);
        } else {
            mVibrationDndLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Pushes every stored preference into the controls and the preview. Color pickers fall back to
     * their first entry when the stored value maps to no view. setChecked notifies listeners only
     * on an actual change, so each group is followed by an explicit visibility helper that aligns
     * dependent sections even when nothing changed. The spinner restores run last.
     */
    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // Restore passes saveConfig false, so re-selecting the stored color does not write it
        // back.
        View viewByIndex = getAccentViewByIndex(getSelectedAccentColorIndex());
        if (viewByIndex != null) {
            handleSelected(viewByIndex, false);
        } else {
            handleSelected(mTheme1Icon, false);
        }
        viewByIndex = getBbViewByIndex(getSelectedBbColorIndex());
        if (viewByIndex != null) {
            handleSelectedBb(viewByIndex, false);
        } else {
            handleSelectedBb(mBb1Icon, false);
        }
        viewByIndex = getSecondOutlineViewByIndex(getSelectedSecondOutlineColorIndex());
        if (viewByIndex != null) {
            handleSelectedSecond(viewByIndex, false);
        } else {
            handleSelectedSecond(mSecond1Icon, false);
        }

        // The enable switch is set after its sub-switches, and handleLostConnBlockVisibility then
        // reads all of them at once.
        mLostConnVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", true));
        mLostConnVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", true));
        mLostConnEnableSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_ENABLED", false));
        mLostConnWithNotificationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", true));
        handleLostConnBlockVisibility();
        mEnableAutoLockSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ENABLED", false));
        mShowAutoLockIconSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", true));
        handleAutoLockView();
        mShowMenuIconAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", true));
        mEnableQaMiddleSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_QA_MIDDLE_ENABLED", true));
        handleMiddleQaVisibility();
        mEnableTopShortcutSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_TOP_SHORTCUTS", true));
        handleTopShortcutsVisibility();
        mFullHourEnableSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_ENABLED", false));
        mFullHourVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", true));
        mFullHourSoundSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", true));
        mSoundDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", true));
        mSoundNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", true));
        mSoundChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", true));
        mVibrationDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", true));
        mVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", true));
        mVibrationChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", true));
        handleSoundVibrationBlockVisibility();

        // Stored levels start at 1 while bar progress starts at 0, the inverse of
        // getBrightnessLevelByProgress. The default night-mode level 1 becomes progress 0, and the
        // default ambient level 11 becomes progress 10. setPlusMinus then runs for all three bars,
        // which covers the case where setProgress changed nothing and fired no listener.
        int nightModeProgress = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE", 1);
        mNightModeBrightnessSeekBar.setProgress(nightModeProgress - 1);
        int ambientProgress = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 11);
        mAmbientBrightnessSeekBar.setProgress(ambientProgress - 1);
        int nightModeAmbientProgress = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT", 11);
        mNightModeBrightnessAmbientSeekBar.setProgress(nightModeAmbientProgress - 1);
        setPlusMinus(mNightModeBrightnessSeekBar);
        setPlusMinus(mAmbientBrightnessSeekBar);
        setPlusMinus(mNightModeBrightnessAmbientSeekBar);
        handleLocationTypeSelected();
        handleNightModeAutomaticSelected();

        // The zone label text comes first. The option helpers that follow also re-sync their
        // switches from Prefs, and handleEditTimezoneLabel refreshes the label text again.
        handleTimeZoneLabelText(false, null);
        boolean isIgnoreDst = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IGNORE_DST", false);
        mTimezoneIgnoreDstSwitch.setChecked(isIgnoreDst);
        handleShowTimezoneOptions();
        handleShowTimezoneLabel();
        handleEditTimezoneLabel();

        boolean enableTranslation = Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false);
        mLanguageEnableTranslationSwitch.setChecked(enableTranslation);
        handleLanguageEnabled();
        mLanguageSupportedTv.setText(getString(R.string.language_options_currently_supported, Const.getSupportedLanguages(7)));
        mShowSecondsHandSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_SECONDS_OUTLINE", true));
        handleSecondIconSelected(mShowSecondsHandSwitch.isChecked());
        mShowLeftIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_LEFT_INDICATOR", true));
        mShowMidIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_MID_INDICATOR", true));
        mShowRightIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_RIGHT_INDICATOR", true));
        handleShowIndicator(mShowLeftIndicatorSwitch);
        handleShowIndicator(mShowMidIndicatorSwitch);
        handleShowIndicator(mShowRightIndicatorSwitch);
        // These switches have no dependent sections, so setting their state is enough.
        mRenderNoDataSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", true));
        mAppInfoUninstallSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_EXTENDED_CUSTOM_RUN", true));
        mShowTouchFeedbackSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", Const.DEFAULT_ENABLE_TOUCH_FEEDBACK));
        mShowGrayScaleColorBgSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", true));
        handleGrayScaleAmbientColor();

        mPeekCardAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT", false));
        mPeekCardTranslucentSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_PEEK_CARD_TRANSLUCENT", true));
        mPeekCardShortSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_PEEK_CARD_SHORT", true));
        mPeekCardTranslucentAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT", false));
        // Restoring the bottom-bar indicator color also redraws the circles and the indicator
        // icons through setBbBgColor.
        handleBottomBarBgColorSelected();
        mDarkBgColorAmbientIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR", true));
        mDarkBgColorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", true));
        mShowLeftIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", true));
        mShowMidIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", true));
        mShowRightIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", true));
        mShowShortcutsAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS", true));

        // Mode 1 checks the 32 radio button and mode 2 the 22 one. Any other stored value leaves
        // both as they were.
        int launcherType = Prefs.getInt("KEY_CONFIG_LAUNCHER_MODE", 1);
        switch (launcherType) {
            case 1:
                mLauncherType32Rb.setChecked(true);
                break;
            case 2:
                mLauncherType22Rb.setChecked(true);
                break;
        }
        // A stored size of 2 selects position 1 and anything else position 0, the inverse of the
        // size listener. The false argument skips the selection animation.
        int dateTextSize = Prefs.getInt("KEY_CONFIG_DATE_TEXT_SIZE", 1);
        int position = 0;
        if (dateTextSize == 2) {
            position = 1;
        }
        mDateTextSizeSpinner.setSelection(position, false);
        dateTextSize = Prefs.getInt("KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE", 1);
        position = 0;
        if (dateTextSize == 2) {
            position = 1;
        }
        mDateTextSizeAmbientSpinner.setSelection(position, false);
        // Only rates of 250, 500 and 1000 map to a radio button. Any other stored rate leaves all
        // three as they were.
        int blinkRate = Prefs.getInt("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500);
        switch (blinkRate) {
            case 250:
                mBlinkFastRb.setChecked(true);
                break;
            case 500:
                mBlinkNormalRb.setChecked(true);
                break;
            case 1000:
                mBlinkSlowRb.setChecked(true);
                break;
        }
        boolean unit = Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", Const.DEFAULT_UNIT_IN_CELSIUS);
        if (unit) {
            mCelsiusRb.setChecked(true);
        } else {
            mFahrenheitRb.setChecked(true);
        }
        boolean speedUnit = Prefs.getBoolean("CONFIG_SPEED_UNIT_IN_METRIC", Const.DEFAULT_SPEED_UNIT_IN_METRIC);
        if (speedUnit) {
            mMetricRb.setChecked(true);
        } else {
            mImperialRb.setChecked(true);
        }
        // Finds the entry whose parsed value equals the stored interval and selects it together
        // with the matching warning state. The default is 14,400,000 ms (4 × 3,600,000, four
        // hours). With no match, the spinner keeps its position and the warning stays INVISIBLE as
        // onInitViews left it.
        String[] intervalToArray = getResources().getStringArray(R.array.interval_array);
        long selected = Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 14400000L);
        for (int a = 0; a < intervalToArray.length; a++) {
            String set = intervalToArray[a];
            long interval = convertTimeStringToInt(set);
            if (interval == selected) {
                mIntervalSpinner.setSelection(a, false);
                handleAlertWeatherInterval(selected);
                break;
            }
        }

        // Same search for the screen time, with a default of 0, which matches an entry whose first
        // token is default.
        String[] screenTimeArray = getResources().getStringArray(R.array.screen_time_array);
        long screenTime = Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0L);
        for (int a = 0; a < screenTimeArray.length; a++) {
            String set = screenTimeArray[a];
            long interval = convertScreenTimeStringToInt(set);
            if (interval == Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0L)) {
                mScreenTimeSpinner.setSelection(a, false);
                handleAlertScreenTime(screenTime);
                break;
            }
        }
        // Spinner restores go last. The quick-action, indicator and launch-bar restores depend on
        // App's action list, select nothing while it is empty, and are repeated by
        // onQuickActionPopulated once it arrives.
        setShortcutSpinnerSelected(1);
        setShortcutSpinnerSelected(2);
        setLanguageSelected();
        setTimezoneSpinnerSelected();
        setDateFormatSpinnerSelected();
        setDataForQa();
        setDataForIndicator();
        setDataForLaunchBarSpinners();
    }

    /**
     * Starts with the uninstall switch hidden and the peek-card settings shown, then adjusts once
     * App holds real device info. Above SDK 23 (Build.VERSION_CODES.M), the uninstall switch
     * replaces the peek-card block and the brightness section is hidden. At 23 or below, the
     * brightness dialog is opened with false. Without device info the starting state stays.
     */
    private void handleAW2Visibility() {
        DeviceItem deviceItem = App.getInstance().getDeviceItem();
        mAppInfoUninstallSwitch.setVisibility(View.GONE);
        mPeekCardLayout.setVisibility(View.VISIBLE);
        if (deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() > Build.VERSION_CODES.M) {
            mAppInfoUninstallSwitch.setVisibility(View.VISIBLE);
            mPeekCardLayout.setVisibility(View.GONE);
            if (mBrightnessControlLayout != null) {
                mBrightnessControlLayout.setVisibility(View.GONE);
            }
        } else if (deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() <= Build.VERSION_CODES.M) {
            openBrightnessIssueWithDownloadDialog(false);
        }
    }

    /**
     * Restores all five launch-bar slots in slot order.
     */
    private void setDataForLaunchBarSpinners() {
        setLaunchBarSelected(1);
        setLaunchBarSelected(2);
        setLaunchBarSelected(3);
        setLaunchBarSelected(4);
        setLaunchBarSelected(5);
    }

    /**
     * Refreshes the indicator adapter with the current ic_g_ list, then restores the three slots.
     * A null list keeps the adapter's old data, but the slot restores still run.
     */
    private void setDataForIndicator() {
        List<AssetItem> listOfWatchPackagesForIndicator = App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20F));
        if (listOfWatchPackagesForIndicator != null && mIndicatorSpinnerAdapter != null) {
            mIndicatorSpinnerAdapter.setData(listOfWatchPackagesForIndicator);
        }
        setIndicatorSelected(1);
        setIndicatorSelected(2);
        setIndicatorSelected(3);
    }

    /**
     * Toggles the seconds overlay and swaps the preview background to the variant with or without
     * seconds.
     */
    private void handleSecondIconSelected(boolean isChecked) {
        if (isChecked) {
            mSecIv.setVisibility(View.VISIBLE);
            mPreviewFakeImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.preview_round_fake));
        } else {
            mSecIv.setVisibility(View.INVISIBLE);
            mPreviewFakeImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.preview_round_fake_without_sec));
        }
    }

    /**
     * Click path: selecting a swatch by hand always saves the new accent color.
     */
    private void handleSelected(View v) {
        handleSelected(v, true);
    }

    /**
     * The clicked view is marked selected, and every other view in mBgVies is cleared. position
     * is the view's index in mBgVies, and the same index is used into the drawable and color
     * lists loaded in onInitViews.
     */
    private void handleSelected(View v, boolean saveConfig) {
        // The clicked view is marked before the loop. If it is not in the list, position stays the
        // sentinel and nothing else changes, although the view itself stays selected.
        v.setSelected(true);
        int position = -258561174;
        if (mBgVies != null) {
            for (int a = 0; a < mBgVies.size(); a++) {
                if (v.getId() != mBgVies.get(a).getId()) {
                    mBgVies.get(a).setSelected(false);
                } else {
                    position = a;
                }
            }
        }
        // Both the color int and a theme_N name are saved, N being the 1-based position; the third
        // view saves the third color with theme_3. The gradient overlay's alpha is set to 0.62
        // before its drawable changes.
        if (position != -258561174) {
            mPreviewImage.setImageDrawable(mDrawableSelectors.get(position));

            setAlpha(mGradientImage, 0.62F);
            mGradientImage.setImageDrawable(mDrawableGradientSelectors.get(position));
            mSelected = position;
            handleTextColor(false);
            if (saveConfig) {
                updateConfigData("CONFIG_ACCENT_COLOR", mAccentColors.get(position), "theme_" + (position + 1));
            }
        }
    }

    /**
     * Click path for bottom-bar swatches; always saves.
     */
    private void handleSelectedBb(View v) {
        handleSelectedBb(v, true);
    }

    /**
     * Same selection pattern for the bottom-bar swatches. The saved value is the 1-based index
     * rather than a color, so the fifth swatch saves 5. setBbBgColor then redraws the indicator
     * circles from the stored choice and refreshes the indicator icons.
     */
    private void handleSelectedBb(View v, boolean saveConfig) {
        v.setSelected(true);
        int position = -258561174;
        if (mBbVies != null) {
            for (int a = 0; a < mBbVies.size(); a++) {
                if (v.getId() != mBbVies.get(a).getId()) {
                    mBbVies.get(a).setSelected(false);
                } else {
                    position = a;
                }
            }
        }
        if (position != -258561174) {
            mPlaceholderImage.setImageDrawable(mDrawableBbSelectors.get(position));
            if (saveConfig) {
                updateConfigData("KEY_CONFIG_BOTTOM_BAR_COLOR", (position + 1));
            }
            setBbBgColor();
        }
    }

    private void handleSelectedSecond(View v) {
        handleSelectedSecond(v, true);
    }

    /**
     * Same pattern for the seconds-outline swatches, saving the 1-based index under its own key.
     */
    private void handleSelectedSecond(View v, boolean saveConfig) {
        v.setSelected(true);
        int position = -258561174;
        if (mSecondVies != null) {
            for (int a = 0; a < mSecondVies.size(); a++) {
                if (v.getId() != mSecondVies.get(a).getId()) {
                    mSecondVies.get(a).setSelected(false);
                } else {
                    position = a;
                }
            }
        }
        if (position != -258561174) {
            mSecIv.setImageDrawable(mDrawableSecSelectors.get(position));
            if (saveConfig) {
                updateConfigData("KEY_CONFIG_SECOND_OUTLINE_COLOR", (position + 1));
            }
        }
    }

    /**
     * Reverse lookup from the stored color int to its list position. The first equal color wins,
     * so two resources with the same color resolve to the lower index. A missing key, or a color
     * not in the list, returns the sentinel, and onSetDataFromPrefs then falls back to the first
     * view.
     */
    private int getSelectedAccentColorIndex() {
        int result = -258561174;
        if (mAccentColors != null) {
            int currentAccentColor = Prefs.getInt("CONFIG_ACCENT_COLOR", -258561174);
            if (currentAccentColor != -258561174) {
                for (int a = 0; a < mAccentColors.size(); a++) {
                    if (mAccentColors.get(a) == currentAccentColor) {
                        result = a;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Normalises the stored value to a 0-based index. Values 1 to 8 are used as they are, so 3
     * gives 2. Any other value, which includes every opaque color int because those are negative
     * as Java ints, is compared with the eight placeholder colors and replaced by its 1-based
     * number on a match. Any value other than the sentinel then has 1 subtracted, and the view
     * lookup range-checks the result.
     */
    private int getSelectedBbColorIndex() {
        int result = -258561174;
        if (mBbColors != null) {
            int currentAccentColor = Prefs.getInt("KEY_CONFIG_BOTTOM_BAR_COLOR", -258561174);
            // older configs stored a color value instead of a 1-8 index
            if (currentAccentColor <= 0 || currentAccentColor >= 9) {
                try {
                    if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_1)) {
                        currentAccentColor = 1;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_2)) {
                        currentAccentColor = 2;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_3)) {
                        currentAccentColor = 3;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_4)) {
                        currentAccentColor = 4;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_5)) {
                        currentAccentColor = 5;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_6)) {
                        currentAccentColor = 6;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_7)) {
                        currentAccentColor = 7;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.placeholder_8)) {
                        currentAccentColor = 8;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getSelectedBbColorIndex chyba pri parsovani barvy e: " + e.getMessage());
                }
            }
            if (currentAccentColor != -258561174) {
                result = currentAccentColor - 1;
            }
        }
        return result;
    }

    /**
     * Same normalisation for the seconds outline, compared against the eight second colors.
     */
    private int getSelectedSecondOutlineColorIndex() {
        int result = -258561174;
        if (mSecColors != null) {
            int currentAccentColor = Prefs.getInt("KEY_CONFIG_SECOND_OUTLINE_COLOR", -258561174);
            if (currentAccentColor <= 0 || currentAccentColor >= 9) {
                try {
                    if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_1)) {
                        currentAccentColor = 1;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_2)) {
                        currentAccentColor = 2;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_3)) {
                        currentAccentColor = 3;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_4)) {
                        currentAccentColor = 4;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_5)) {
                        currentAccentColor = 5;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_6)) {
                        currentAccentColor = 6;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_7)) {
                        currentAccentColor = 7;
                    } else if (currentAccentColor == ContextCompat.getColor(getApplicationContext(), R.color.second_8)) {
                        currentAccentColor = 8;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getSelectedSecondOutlineColorIndex chyba pri parsovani barvy e: " + e.getMessage());
                }
            }
            if (currentAccentColor != -258561174) {
                result = currentAccentColor - 1;
            }
        }
        return result;
    }

    /**
     * A true result picks the ic_w_ icon variant for the indicators. Every bottom-bar index except
     * 4 (the fifth color) gives true, but a stored KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR of true
     * (the default) forces false. The fifth color is the one whose circle is the same circle_5
     * used when that flag is on.
     */
    private boolean isBbIconLight() {
        boolean isIconLight = false;


        int selected = getSelectedBbColorIndex();
        if (selected != 4) {
            isIconLight = true;

        }
        if (Prefs.getBoolean("KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR", true)) {
            isIconLight = false;
        }
        return isIconLight;
    }

    /**
     * Returns the picker view at a 0-based index. It returns null for the sentinel or any
     * out-of-range value, so callers can fall back to a default view.
     */
    private View getAccentViewByIndex(int index) {
        if (mBgVies != null && mBgVies.size() > 0 && index != -258561174 && index >= 0 && index < mBgVies.size()) {
            return mBgVies.get(index);
        } else {
            return null;
        }
    }

    /**
     * Same bounds check for the bottom-bar swatches.
     */
    private View getBbViewByIndex(int index) {

        if (mBbVies != null && mBbVies.size() > 0 && index != -258561174 && index >= 0 && index < mBbVies.size()) {
            return mBbVies.get(index);
        } else {
            return null;
        }
    }

    /**
     * Same bounds check for the seconds-outline swatches.
     */
    private View getSecondOutlineViewByIndex(int index) {

        if (mSecondVies != null && mSecondVies.size() > 0 && index != -258561174 && index >= 0 && index < mSecondVies.size()) {
            return mSecondVies.get(index);
        } else {
            return null;
        }
    }

    /**
     * Hidden indicators use INVISIBLE rather than GONE, so the preview keeps their space and the
     * remaining indicators do not shift.
     */
    private void handleShowIndicator(Switch view) {
        if (view == mShowLeftIndicatorSwitch) {
            if (mShowLeftIndicatorSwitch.isChecked()) {
                mLeftIndicatorLayout.setVisibility(View.VISIBLE);
            } else {
                mLeftIndicatorLayout.setVisibility(View.INVISIBLE);
            }
        } else if (view == mShowMidIndicatorSwitch) {
            if (mShowMidIndicatorSwitch.isChecked()) {
                mMidIndicatorLayout.setVisibility(View.VISIBLE);
            } else {
                mMidIndicatorLayout.setVisibility(View.INVISIBLE);
            }
        } else if (view == mShowRightIndicatorSwitch) {
            if (mShowRightIndicatorSwitch.isChecked()) {
                mRightIndicatorLayout.setVisibility(View.VISIBLE);
            } else {
                mRightIndicatorLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Dispatches by object identity. Radio buttons act only when they become checked, so only the
     * newly chosen button writes its value. Switches save their current state on either change and
     * then refresh any dependent section.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        if (buttonView == mFahrenheitRb) {
            if (isChecked) {
                handleUnit(false);
            }
        } else if (buttonView == mCelsiusRb) {
            if (isChecked) {
                handleUnit(true);
            }
        } else if (buttonView == mImperialRb) {
            if (isChecked) {
                handleSpeedUnit(false);
            }
        } else if (buttonView == mMetricRb) {
            if (isChecked) {
                handleSpeedUnit(true);
            }
        } else if (buttonView == mShowLeftIndicatorSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_LEFT_INDICATOR", mShowLeftIndicatorSwitch.isChecked());
            handleShowIndicator(mShowLeftIndicatorSwitch);
        } else if (buttonView == mShowMidIndicatorSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_MID_INDICATOR", mShowMidIndicatorSwitch.isChecked());
            handleShowIndicator(mShowMidIndicatorSwitch);
        } else if (buttonView == mShowRightIndicatorSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_RIGHT_INDICATOR", mShowRightIndicatorSwitch.isChecked());
            handleShowIndicator(mShowRightIndicatorSwitch);
        } else if (buttonView == mShowTouchFeedbackSwitch) {
            updateConfigData("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", mShowTouchFeedbackSwitch.isChecked());
        } else if (buttonView == mShowGrayScaleColorBgSwitch) {
            updateConfigData("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", mShowGrayScaleColorBgSwitch.isChecked());
            handleGrayScaleAmbientColor();
        } else if (buttonView == mLauncherType22Rb && isChecked) {
            updateConfigData("KEY_CONFIG_LAUNCHER_MODE", 2);
        } else if (buttonView == mLauncherType32Rb && isChecked) {
            updateConfigData("KEY_CONFIG_LAUNCHER_MODE", 1);
        } else if (buttonView == mAutomaticNightModeSwitch) {
            handleNightModeAutomatic();
        } else if (buttonView == mBrightnessSwitch) {
            // Saves the night-mode brightness switch, then shows or hides the level controls to
            // match.
            updateConfigData("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", mBrightnessSwitch.isChecked());
            handShowNightModeBrightnessLayout();
        } else if (buttonView == mBlinkNormalRb && isChecked) {
            updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500);
        } else if (buttonView == mBlinkFastRb && isChecked) {
            updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 250);
        } else if (buttonView == mBlinkSlowRb && isChecked) {
            updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 1000);
        } else if (buttonView == mPeekCardAmbientSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT", mPeekCardAmbientSwitch.isChecked());
        } else if (buttonView == mPeekCardShortSwitch) {
            updateConfigData("KEY_CONFIG_PEEK_CARD_SHORT", mPeekCardShortSwitch.isChecked());
        } else if (buttonView == mPeekCardTranslucentSwitch) {
            updateConfigData("KEY_CONFIG_PEEK_CARD_TRANSLUCENT", mPeekCardTranslucentSwitch.isChecked());
        } else if (buttonView == mPeekCardTranslucentAmbientSwitch) {
            updateConfigData("KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT", mPeekCardTranslucentAmbientSwitch.isChecked());
        } else if (buttonView == mLanguageEnableTranslationSwitch) {
            updateConfigData("KEY_CONFIG_ENABLE_LOCALIZATION", mLanguageEnableTranslationSwitch.isChecked());
            handleLanguageEnabled();
        } else if (buttonView == mTimezoneEnableForDigitalTimeSwitch) {
            updateConfigData("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", mTimezoneEnableForDigitalTimeSwitch.isChecked());
            handleShowTimezoneOptions();
        } else if (buttonView == mTimezoneShowLabelSwitch) {
            updateConfigData("KEY_CONFIG_TIMEZONE_SHOW_LABEL", mTimezoneShowLabelSwitch.isChecked());
            handleShowTimezoneLabel();
        } else if (buttonView == mTimezoneEditLabelSwitch) {
            updateConfigData("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", mTimezoneEditLabelSwitch.isChecked());
            handleEditTimezoneLabel();
        } else if (buttonView == mTimezoneIgnoreDstSwitch) {
            updateConfigData("KEY_CONFIG_TIMEZONE_IGNORE_DST", mTimezoneIgnoreDstSwitch.isChecked());
        } else if (buttonView == mDarkBgColorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", mDarkBgColorAmbientSwitch.isChecked());
        } else if (buttonView == mShowLeftIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", mShowLeftIndicatorAmbientSwitch.isChecked());
        } else if (buttonView == mShowMidIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", mShowMidIndicatorAmbientSwitch.isChecked());
        } else if (buttonView == mShowRightIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", mShowRightIndicatorAmbientSwitch.isChecked());
        } else if (buttonView == mShowShortcutsAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS", mShowShortcutsAmbientSwitch.isChecked());
        } else if (buttonView == mDarkBgColorAmbientIndicatorSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR", mDarkBgColorAmbientIndicatorSwitch.isChecked());
        } else if (buttonView == mWhiteBgColorBbIndicatorSwitch) {
            // The indicator-color switch saves its state and redraws in one step through
            // handleBottomBarBgColor.
            handleBottomBarBgColor();
        } else if (buttonView == mShowSecondsHandSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_SECONDS_OUTLINE", mShowSecondsHandSwitch.isChecked());
            handleSecondIconSelected(mShowSecondsHandSwitch.isChecked());
        } else if (buttonView == mRenderNoDataSwitch) {
            updateConfigData("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", mRenderNoDataSwitch.isChecked());
        } else if (buttonView == mAppInfoUninstallSwitch) {
            updateConfigData("KEY_CONFIG_EXTENDED_CUSTOM_RUN", mAppInfoUninstallSwitch.isChecked());
        } else if (buttonView == mFullHourEnableSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_ENABLED", mFullHourEnableSwitch.isChecked());
            handleSoundVibrationBlockVisibility();
        } else if (buttonView == mFullHourSoundSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", mFullHourSoundSwitch.isChecked());
            handleSoundVibrationBlockVisibility();
        } else if (buttonView == mFullHourVibrationSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", mFullHourVibrationSwitch.isChecked());
            handleSoundVibrationBlockVisibility();
        } else if (buttonView == mSoundDndSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", mSoundDndSwitch.isChecked());
        } else if (buttonView == mSoundNmSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", mSoundNmSwitch.isChecked());
        } else if (buttonView == mVibrationDndSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", mVibrationDndSwitch.isChecked());
        } else if (buttonView == mVibrationNmSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", mVibrationNmSwitch.isChecked());
        } else if (buttonView == mSoundChargerSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", mSoundChargerSwitch.isChecked());
        } else if (buttonView == mVibrationChargerSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", mVibrationChargerSwitch.isChecked());
        } else if (buttonView == mLostConnEnableSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_ENABLED", mLostConnEnableSwitch.isChecked());
            handleLostConnBlockVisibility();
        } else if (buttonView == mLostConnVibrationSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", mLostConnVibrationSwitch.isChecked());
            handleLostConnBlockVisibility();
        } else if (buttonView == mLostConnVibrationNmSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", mLostConnVibrationNmSwitch.isChecked());
        } else if (buttonView == mLostConnWithNotificationSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", mLostConnWithNotificationSwitch.isChecked());
        } else if (buttonView == mEnableQaMiddleSwitch) {
            updateConfigData("KEY_CONFIG_QA_MIDDLE_ENABLED", mEnableQaMiddleSwitch.isChecked());
            handleMiddleQaVisibility();
        } else if (buttonView == mEnableTopShortcutSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_TOP_SHORTCUTS", mEnableTopShortcutSwitch.isChecked());
            handleTopShortcutsVisibility();
        } else if (buttonView == mEnableAutoLockSwitch) {
            updateConfigData("KEY_CONFIG_AUTO_LOCK_ENABLED", mEnableAutoLockSwitch.isChecked());
            handleAutoLockView();
        } else if (buttonView == mShowAutoLockIconSwitch) {
            updateConfigData("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", mShowAutoLockIconSwitch.isChecked());
            handleAutoLockView();
        } else if (buttonView == mShowMenuIconAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", mShowMenuIconAmbientSwitch.isChecked());
        }
    }

    /**
     * The lock icon in the preview is hidden first and shown again only when both auto-lock and
     * its icon switch are on. The icon switch itself is visible only while auto-lock is on.
     */
    private void handleAutoLockView() {
        mAutoLockIconIv.setVisibility(View.GONE);
        if (mEnableAutoLockSwitch.isChecked()) {
            mShowAutoLockIconSwitch.setVisibility(View.VISIBLE);
            if (mShowAutoLockIconSwitch.isChecked()) {
                mAutoLockIconIv.setVisibility(View.VISIBLE);
            }
        } else {
            mShowAutoLockIconSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the night-mode level controls only while brightness reduction is on.
     */
    private void handShowNightModeBrightnessLayout() {
        if (mBrightnessSwitch.isChecked()) {
            mNightModeBrightnessLayout.setVisibility(View.VISIBLE);
        } else {
            mNightModeBrightnessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The save comes first because the icon variant picked later in setBbBgColor, through
     * isBbIconLight, reads this key back from Prefs.
     */
    protected void handleBottomBarBgColor() {
        updateConfigData("KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR", mWhiteBgColorBbIndicatorSwitch.isChecked());
        setBbBgColor();
    }

    /**
     * Picks one circle drawable for all three indicator backgrounds. It uses circle_5 when the
     * indicator-color switch is on, otherwise the circle for the 1-based bottom-bar number. A
     * sentinel index plus one is negative and is clamped to 1. Numbers above 8 match no case and
     * leave the circles unchanged. It ends by refreshing the indicator data, since the icon
     * variant depends on the same choice.
     */
    private void setBbBgColor() {
        int drawableRes = -258561174;
        if (mWhiteBgColorBbIndicatorSwitch.isChecked()) {
            drawableRes = R.drawable.circle_5;
        } else {
            int index = getSelectedBbColorIndex() + 1;
            if (index <= 0) {
                index = 1;
            }
            switch (index) {
                case 1: {
                    drawableRes = R.drawable.circle_1w;
                    break;
                }
                case 2: {
                    drawableRes = R.drawable.circle_2w;
                    break;
                }
                case 3: {
                    drawableRes = R.drawable.circle_3w;
                    break;
                }
                case 4: {
                    drawableRes = R.drawable.circle_4w;
                    break;
                }
                case 5: {
                    drawableRes = R.drawable.circle_5;
                    break;
                }
                case 6: {
                    drawableRes = R.drawable.circle_6w;
                    break;
                }
                case 7: {
                    drawableRes = R.drawable.circle_7w;
                    break;
                }
                case 8: {
                    drawableRes = R.drawable.circle_8w;
                    break;
                }
            }
        }
        if (drawableRes != -258561174) {
            mLeftBgCircleIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), drawableRes));
            mMidBgCircleIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), drawableRes));
            mRightBgCircleIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), drawableRes));
        }
        setDataForIndicator();
    }

    /**
     * Restore path: sets the switch from Prefs (default true), then redraws. If setChecked changed
     * the state, the listener also runs and saves the same value back.
     */
    private void handleBottomBarBgColorSelected() {
        mWhiteBgColorBbIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR", true));
        setBbBgColor();
    }

    /**
     * Reads both flags from Prefs rather than from the switches, and syncs the show-label switch
     * to the stored value. The preview zone label appears only when the zone drives the digital
     * time and the label is enabled.
     */
    private void handleShowTimezoneLabel() {
        boolean isShowLabel = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_SHOW_LABEL", true);
        boolean isUseForTime = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", false);
        mTimezoneShowLabelSwitch.setChecked(isShowLabel);
        if (isShowLabel) {
            mShowTimezoneLabelLayout.setVisibility(View.VISIBLE);
        } else {
            mShowTimezoneLabelLayout.setVisibility(View.GONE);
        }
        if (isUseForTime && isShowLabel) {
            mTimezoneTv.setVisibility(View.VISIBLE);
        } else {
            mTimezoneTv.setVisibility(View.GONE);
        }
    }

    /**
     * Syncs the custom-label switch and its field block to Prefs. It then refreshes the label
     * text, so toggling custom labels swaps between the custom text and the abbreviation.
     */
    private void handleEditTimezoneLabel() {
        boolean isEdit = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", false);
        mTimezoneEditLabelSwitch.setChecked(isEdit);
        if (isEdit) {
            mTimezoneEditLabelLayout.setVisibility(View.VISIBLE);
        } else {
            mTimezoneEditLabelLayout.setVisibility(View.GONE);
        }
        handleTimeZoneLabelText(false, null);
    }

    /**
     * Shows the zone sub-options only when the zone is used for the digital time. It then
     * re-applies label visibility, which depends on the same flag.
     */
    private void handleShowTimezoneOptions() {
        boolean isUseForTime = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", false);
        mTimezoneEnableForDigitalTimeSwitch.setChecked(isUseForTime);
        if (isUseForTime) {
            mShowTimezoneLayout.setVisibility(View.VISIBLE);
        } else {
            mShowTimezoneLayout.setVisibility(View.GONE);
        }
        handleShowTimezoneLabel();
    }

    /**
     * Reads the stored flag rather than the switch, so the caller saves before calling this.
     */
    private void handleLanguageEnabled() {

        boolean enable = Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false);
        if (enable) {
            mTranslationLayout.setVisibility(View.VISIBLE);
        } else {
            mTranslationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the automatic night-mode flag from the switch and shows the time-range section only
     * while it is on.
     */
    private void handleNightModeAutomatic() {
        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", mAutomaticNightModeSwitch.isChecked());
        if (mAutomaticNightModeSwitch.isChecked()) {
            mAutomaticNightModeLayout.setVisibility(View.VISIBLE);
        } else {
            mAutomaticNightModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Night-mode bounds are stored as milliseconds since midnight and split into hour and minute.
     * The default start of 21,600,000 ms is 360 minutes, so 6:00; the default end of 72,000,000 ms
     * gives 20:00. The % 24 and % 60 keep the values in clock range even for a stored value of a
     * day or more.
     */
    private void handleNightModeAutomaticSelected() {
        boolean isNightModeEnabled = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", false);
        long from = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 21600000L);
        long to = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 72000000L);
        boolean isDecreaseBrightness = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", true);
        mTimeToMinute = (int) ((to / (1000 * 60)) % 60);
        mTimeToHour = (int) ((to / (1000 * 60 * 60)) % 24);
        mTimeFromMinute = (int) ((from / (1000 * 60)) % 60);
        mTimeFromHour = (int) ((from / (1000 * 60 * 60)) % 24);
        setTimeText(mNightModeFromBtn, mTimeFromHour, mTimeFromMinute);
        setTimeText(mNightModeToBtn, mTimeToHour, mTimeToMinute);
        mAutomaticNightModeSwitch.setChecked(isNightModeEnabled);
        if (isNightModeEnabled) {
            mAutomaticNightModeLayout.setVisibility(View.VISIBLE);
        } else {
            mAutomaticNightModeLayout.setVisibility(View.GONE);
        }
        mBrightnessSwitch.setChecked(isDecreaseBrightness);
        handShowNightModeBrightnessLayout();
    }

    /**
     * Opens a new picker fragment seeded with the current bound and given a listener for that
     * bound. On confirm, the listener updates the in-memory hour and minute and the button text,
     * and stores milliseconds since midnight: 22:30 becomes 22 × 3,600,000 + 30 × 60,000 =
     * 81,000,000. The two tags keep the start and end dialogs distinct in the fragment manager,
     * and an unknown request code shows nothing.
     */
    private void showTimePicker(int timePickerDialog) {
        TimePickerFragment f = new TimePickerFragment();
        f.setUseDefaultTime(false);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();
        switch (timePickerDialog) {
            case TIME_PICKER_DIALOG_FROM:
                f.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mTimeFromMinute = minute;
                        mTimeFromHour = hourOfDay;
                        setTimeText(mNightModeFromBtn, mTimeFromHour, mTimeFromMinute);
                        long timeInMilis = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", timeInMilis);
                        Log.d(TAG, "onTimeSet - TimePickerFrom hour:" + hourOfDay + " minute:" + minute);
                    }
                });
                fm.findFragmentByTag("TimePickerFrom");
                f.setTime(mTimeFromHour, mTimeFromMinute);
                f.show(getSupportFragmentManager(), "TimePickerFrom");
                break;
            case TIME_PICKER_DIALOG_TO:
                f.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mTimeToMinute = minute;
                        mTimeToHour = hourOfDay;
                        setTimeText(mNightModeToBtn, mTimeToHour, mTimeToMinute);
                        long timeInMilis = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", timeInMilis);
                        Log.d(TAG, "onTimeSet - TimePickerTo hour:" + hourOfDay + " minute:" + minute);
                    }
                });
                fm.findFragmentByTag("TimePickerTo");
                f.setTime(mTimeToHour, mTimeToMinute);
                f.show(getSupportFragmentManager(), "TimePickerTo");
                break;
        }
    }

    /**
     * Formats a button label with zero-padded minutes and unpadded hours. In 12-hour mode, hour 0
     * shows as 12 AM, 12 stays 12 PM, 13–23 drop 12 and are PM, and 1–11 are AM; (0, 5) gives
     * 12:05 AM and (18, 0) gives 6:00 PM. In 24-hour mode, (18, 0) gives 18:00 and (6, 0) gives
     * 6:00.
     */
    private void setTimeText(Button view, int hour, int minute) {

        String m = String.valueOf(minute);
        String h = String.valueOf(hour);
        if (minute < 10) {
            m = "0" + m;
        }
        String suffix = "";
        if (!DateFormat.is24HourFormat(getApplicationContext())) {
            suffix = " PM";
            if (hour == 0) {
                h = String.valueOf(hour + 12);
                suffix = " AM";
            } else if (hour == 12) {
                suffix = " PM";
            } else if (hour > 12) {
                h = String.valueOf(hour - 12);
            } else {
                suffix = " AM";
            }
        }
        view.setText(h + ":" + m + suffix);
    }

    private void handleUnit(boolean celsius) {
        getString(celsius ? R.string.mock_temp_celsius : R.string.mock_temp_fahrenheit);
        updateConfigData("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", celsius);
    }

    private void handleSpeedUnit(boolean metric) {
        updateConfigData("CONFIG_SPEED_UNIT_IN_METRIC", metric);
    }

    /**
     * Parses a spinner entry made of a number and a unit separated by a space into milliseconds,
     * matching the unit by prefix: hour, min or sec. Two hours gives 2 × 3,600,000 = 7,200,000 and
     * 30 min gives 1,800,000. An unrecognised unit returns 0, which the interval listener does not
     * save. The entry needs at least two tokens and a numeric first token.
     */
    private int convertTimeStringToInt(String value) {
        String delims = " ";
        String[] values = value.split(delims);
        int result = 0;
        if (values[1].startsWith("hour")) {
            result = Integer.parseInt(values[0]) * 1000 * 60 * 60;
        } else if (values[1].startsWith("min")) {
            result = Integer.parseInt(values[0]) * 1000 * 60;
        } else if (values[1].startsWith("sec")) {
            result = Integer.parseInt(values[0]) * 1000;
        }
        return result;
    }

    /**
     * Only the first token is read. A number becomes that many seconds in milliseconds, so 15
     * gives 15,000, and a first token of default, in any case, gives 0.
     */
    private int convertScreenTimeStringToInt(String value) {
        String delims = " ";
        String[] values = value.split(delims);
        int result = 0;
        if (values.length > 0 && !values[0].equalsIgnoreCase("default")) {
            result = Integer.parseInt(values[0]) * 1000;
        }
        return result;
    }

    /**
     * Once a location search result is saved, weather is refreshed for it right away.
     */
    @Override
    protected void onSaveSearchResult(GeoNameResult result) {
        super.onSaveSearchResult(result);
        startWeatherManualUpdate();
    }

    /**
     * Runs once App has the watch's action list. The quick-action adapter gets the new data, then
     * the quick-action, indicator and launch-bar spinners are positioned from Prefs, and only
     * after that are their selection listeners attached through setIndicatorListeners.
     */
    @Override
    protected void onQuickActionPopulated() {
        super.onQuickActionPopulated();
        List<AssetItem> listOfWatchPackages = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20F));
        if (listOfWatchPackages != null && mQaSpinnerAdapter != null) {
            mQaSpinnerAdapter.setData(listOfWatchPackages);
        }
        Log.d(TAG, "onQuickActionPopulated data populated count:" + (listOfWatchPackages != null ? listOfWatchPackages.size() : 0));
        setDataForQa();
        setDataForIndicator();
        setDataForLaunchBarSpinners();
        setIndicatorListeners();
    }

    /**
     * Extends the base hook to attach listeners to all three groups of action-list spinners.
     */
    @Override
    protected void setIndicatorListeners() {
        super.setIndicatorListeners();
        setQaSpinnersListeners();
        setIndicatorSpinnersListeners();
        setLaunchBarSpinnersListeners();
    }

    /**
     * Restores quick-action slots 1 to 4 in order.
     */
    private void setDataForQa() {
        setQaShortcutSpinnerSelected(1);
        setQaShortcutSpinnerSelected(2);
        setQaShortcutSpinnerSelected(3);
        setQaShortcutSpinnerSelected(4);
    }

    /**
     * Wires quick-action spinners 1 to 4 to handleQaShortcutSelected with their slot number, after
     * clearing any earlier listener.
     */
    private void setQaSpinnersListeners() {
        mQaShortcutSpinner1.setOnItemSelectedListener(null);
        mQaShortcutSpinner2.setOnItemSelectedListener(null);
        mQaShortcutSpinner3.setOnItemSelectedListener(null);
        mQaShortcutSpinner4.setOnItemSelectedListener(null);
        mQaShortcutSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mQaShortcutSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mQaShortcutSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mQaShortcutSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Saves the identifier at the picked position under the slot's key. The list is the same ic_g_
     * 20dp list the adapter receives, so positions line up directly.
     */
    private void handleQaShortcutSelected(int align, int position) {
        List<AssetItem> listOfWatchPackages = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20F));
        if (listOfWatchPackages != null && listOfWatchPackages.size() > 0 && listOfWatchPackages.size() > position) {
            AssetItem item = listOfWatchPackages.get(position);
            if (item != null) {
                switch (align) {
                    case 1:
                        updateConfigData("KEY_CONFIG_QA_SHORTCUT_1", item.identifier);
                        break;
                    case 2:
                        updateConfigData("KEY_CONFIG_QA_SHORTCUT_2", item.identifier);
                        break;
                    case 3:
                        updateConfigData("KEY_CONFIG_QA_SHORTCUT_3", item.identifier);
                        break;
                    case 4:
                        updateConfigData("KEY_CONFIG_QA_SHORTCUT_4", item.identifier);
                        break;
                }
            }
        }
    }

    /**
     * Restores quick-action slots 1 to 4 with built-in defaults. It follows the launch bar's
     * rules: first case-insensitive identifier match, and the current position is kept when
     * nothing matches.
     */
    private void setQaShortcutSpinnerSelected(int position) {
        List<AssetItem> listOfWatchPackages = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20F));
        String selected = null;
        Spinner spinner = null;
        switch (position) {
            case 1:
                selected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME");
                break;
            case 2:
                selected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME");
                break;
            case 3:
                selected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE");
                break;
            case 4:
                selected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_4", "WATCH_APP_FLASHLIGHT");
                break;

        }
        if (listOfWatchPackages != null && listOfWatchPackages.size() > 0 && !TextUtils.isEmpty(selected)) {
            int index = -1;
            AssetItem item = null;
            for (int i = 0; i < listOfWatchPackages.size(); i++) {
                AssetItem assetItem = listOfWatchPackages.get(i);
                if (assetItem != null && !TextUtils.isEmpty(assetItem.identifier) && assetItem.identifier.equalsIgnoreCase(selected)) {
                    item = assetItem;
                    index = i;
                    break;
                }
            }
            if (item != null) {
                switch (position) {
                    case 1:
                        spinner = mQaShortcutSpinner1;
                        break;
                    case 2:
                        spinner = mQaShortcutSpinner2;
                        break;
                    case 3:
                        spinner = mQaShortcutSpinner3;
                        break;
                    case 4:
                        spinner = mQaShortcutSpinner4;
                        break;
                }
                if (spinner != null) {
                    spinner.setSelection(index);
                }
            }
        }
    }

    /**
     * Saves the picked locale's id. The list is fetched with the same argument as the adapter's,
     * so positions correspond.
     */
    private void handleLanguageSelected(int position) {
        List<LocaleItem> data = Const.getAvailableLanguagesForApp(7);
        if (data != null && data.size() > 0 && data.size() > position) {
            LocaleItem item = data.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_SELECTED_LOCALIZATION", item.getId());
            }
        }
    }

    /**
     * Selects the stored locale id (default en), matched case-insensitively. An unknown id leaves
     * the spinner where it is.
     */
    private void setLanguageSelected() {
        List<LocaleItem> data = Const.getAvailableLanguagesForApp(7);
        String selectedLanguage = Prefs.getString("KEY_CONFIG_SELECTED_LOCALIZATION", "en");
        int index = -1;
        for (int a = 0; a < data.size(); a++) {
            LocaleItem item = data.get(a);
            if (item != null) {
                if (item.getId().equalsIgnoreCase(selectedLanguage)) {
                    index = a;
                    break;
                }
            }
        }
        if (index != -1) {
            mLanguageSpinner.setSelection(index);
        }
    }

    /**
     * Keeps the latest log tag in Prefs and shows it on screen.
     */
    @Override
    protected void onLogSend(String logContent) {
        super.onLogSend(logContent);
        Prefs.putString("KEY_LAST_LOG_TAG", logContent);
        handleLastTag(logContent);
    }

    /**
     * Applies the unlock state across the screen. It hides the upgrade prompts when unlocked,
     * enables or disables every gated control, stores the flag and toggles ads. The flag is saved
     * before handleOtherBrightnessViews runs because that method reads it back from Prefs to
     * decide whether to re-enable the night-mode brightness controls.
     */
    @Override
    public void onPremiumFeaturesStateChange(boolean isPremiumUnlocked) {
        super.onPremiumFeaturesStateChange(isPremiumUnlocked);
        if (isPremiumUnlocked) {
            // When unlocked, the button becomes INVISIBLE rather than GONE, so it keeps its space
            // in the layout.
            mPremiumContentTv.setVisibility(View.GONE);
            mPremiumContentButton.setVisibility(View.INVISIBLE);
        } else {
            mPremiumContentTv.setVisibility(View.VISIBLE);
            mPremiumContentButton.setVisibility(View.VISIBLE);
        }
        onEnableDisablePremium(isPremiumUnlocked);
        disableEnableControls(isPremiumUnlocked, mDonateParentLayout);
        disableEnableControls(isPremiumUnlocked, mPremiumContentLayout);
        setViewEnabled(mShorcutSpinner1, isPremiumUnlocked);
        setViewEnabled(mShorcutSpinner2, isPremiumUnlocked);
        setViewEnabled(mQaShortcutSpinner1, isPremiumUnlocked);
        setViewEnabled(mQaShortcutSpinner2, isPremiumUnlocked);
        setViewEnabled(mQaShortcutSpinner3, isPremiumUnlocked);
        setViewEnabled(mQaShortcutSpinner4, isPremiumUnlocked);
        setViewEnabled(mShowLeftIndicatorSwitch, isPremiumUnlocked);
        setViewEnabled(mShowMidIndicatorSwitch, isPremiumUnlocked);
        setViewEnabled(mShowRightIndicatorSwitch, isPremiumUnlocked);
        setViewEnabled(mWhiteBgColorBbIndicatorSwitch, isPremiumUnlocked);
        setViewEnabled(mRenderNoDataSwitch, isPremiumUnlocked);
        setViewEnabled(mAppInfoUninstallSwitch, isPremiumUnlocked);
        setViewEnabled(mShowSecondsHandSwitch, isPremiumUnlocked);
        setViewEnabled(mScreenTimeSpinner, isPremiumUnlocked);
        setViewEnabled(mIntervalSpinner, isPremiumUnlocked);
        setViewEnabled(mWeatherUpdateIntervalLayout, isPremiumUnlocked);
        setViewEnabled(mDateTextSizeSpinner, isPremiumUnlocked);
        setViewEnabled(mTimeZoneSpinner, isPremiumUnlocked);
        setViewEnabled(mTimezoneShowLabelSwitch, isPremiumUnlocked);
        setViewEnabled(mTimezoneEnableForDigitalTimeSwitch, isPremiumUnlocked);
        setViewEnabled(mTimezoneLabelEdt, isPremiumUnlocked);
        setViewEnabled(mTimezoneEditLabelSwitch, isPremiumUnlocked);
        setViewEnabled(mTimezoneIgnoreDstSwitch, isPremiumUnlocked);
        setViewEnabled(mDateFormatSpinner, isPremiumUnlocked);
        setViewEnabled(mLanguageSpinner, isPremiumUnlocked);
        setViewEnabled(mLanguageEnableTranslationSwitch, isPremiumUnlocked);
        setViewEnabled(mLeftIndicatorSpinner, isPremiumUnlocked);
        setViewEnabled(mRightIndicatorSpinner, isPremiumUnlocked);
        setViewEnabled(mMidIndicatorSpinner, isPremiumUnlocked);
        // The first two accent swatches and the first two bottom-bar swatches stay enabled either
        // way, while every other swatch, including all seconds-outline swatches, follows the
        // unlock state.
        setViewEnabled(mTheme1Icon, true);
        setViewEnabled(mTheme2Icon, true);
        setViewEnabled(mTheme3Icon, isPremiumUnlocked);
        setViewEnabled(mTheme4Icon, isPremiumUnlocked);
        setViewEnabled(mTheme5Icon, isPremiumUnlocked);
        setViewEnabled(mTheme6Icon, isPremiumUnlocked);
        setViewEnabled(mTheme7Icon, isPremiumUnlocked);
        setViewEnabled(mTheme8Icon, isPremiumUnlocked);
        setViewEnabled(mTheme9Icon, isPremiumUnlocked);
        setViewEnabled(mBb1Icon, true);
        setViewEnabled(mBb2Icon, true);
        setViewEnabled(mBb3Icon, isPremiumUnlocked);
        setViewEnabled(mBb4Icon, isPremiumUnlocked);
        setViewEnabled(mBb5Icon, isPremiumUnlocked);
        setViewEnabled(mBb6Icon, isPremiumUnlocked);
        setViewEnabled(mBb7Icon, isPremiumUnlocked);
        setViewEnabled(mBb8Icon, isPremiumUnlocked);
        setViewEnabled(mSecond1Icon, isPremiumUnlocked);
        setViewEnabled(mSecond2Icon, isPremiumUnlocked);
        setViewEnabled(mSecond3Icon, isPremiumUnlocked);
        setViewEnabled(mSecond4Icon, isPremiumUnlocked);
        setViewEnabled(mSecond5Icon, isPremiumUnlocked);
        setViewEnabled(mSecond6Icon, isPremiumUnlocked);
        setViewEnabled(mSecond7Icon, isPremiumUnlocked);
        setViewEnabled(mSecond8Icon, isPremiumUnlocked);
        setViewEnabled(mLeftTopLbSpinner, isPremiumUnlocked);
        setViewEnabled(mMiddleTopLbSpinner, isPremiumUnlocked);
        setViewEnabled(mRightTopLbSpinner, isPremiumUnlocked);
        setViewEnabled(mRightBottomLbSpinner, isPremiumUnlocked);
        setViewEnabled(mLeftBottomLbSpinner, isPremiumUnlocked);
        setViewEnabled(mLeftTopLbIv, isPremiumUnlocked);
        setViewEnabled(mMiddleTopLbIv, isPremiumUnlocked);
        setViewEnabled(mRightTopLbIv, isPremiumUnlocked);
        setViewEnabled(mLeftBottomLbIv, isPremiumUnlocked);
        setViewEnabled(mRightBottomLbIv, isPremiumUnlocked);
        disableEnableControls(isPremiumUnlocked, mNightModeBrightnessLayout);
        setViewEnabled(mNightModeBrightnessSeekBar, isPremiumUnlocked);
        setViewEnabled(mNightModeBrightnessAmbientSeekBar, isPremiumUnlocked);
        setViewEnabled(mEnableTopShortcutSwitch, isPremiumUnlocked);
        setViewEnabled(mEnableQaMiddleSwitch, isPremiumUnlocked);
        setViewEnabled(mEnableAutoLockSwitch, isPremiumUnlocked);
        setViewEnabled(mShowAutoLockIconSwitch, isPremiumUnlocked);
        setViewEnabled(mLostConnVibrationNmSwitch, isPremiumUnlocked);
        setViewEnabled(mLostConnVibrationSwitch, isPremiumUnlocked);
        setViewEnabled(mLostConnEnableSwitch, isPremiumUnlocked);
        setViewEnabled(mLostConnWithNotificationSwitch, isPremiumUnlocked);
        setViewEnabled(mPresetParentLayout, isPremiumUnlocked);
        disableEnableControls(isPremiumUnlocked, mPresetParentLayout);
        setViewEnabled(mAutomaticNightModeSwitch, isPremiumUnlocked);
        setViewEnabled(mBrightnessSwitch, isPremiumUnlocked);
        updateConfigData("KEY_CONFIG_PREMIUM_UNLOCKED", isPremiumUnlocked);
        setAdsState(!isPremiumUnlocked);
        checkOnSaleWatchFaceItem(isPremiumUnlocked);
        handleOtherBrightnessViews();
    }

    @Override
    protected void onOnSalePurchase() {

    }

    /**
     * Makes the brightness section visible and switches the button and status text between open
     * and download, depending on whether the brightness control app is installed. It saves that as
     * a config flag and shows the warning only when the app is missing. Callers run
     * handleAW2Visibility afterwards, which can hide the section again.
     */
    private void handleAppBrightnessControl() {
        if (mBrightnessControlLayout != null) {
            mBrightnessControlLayout.setVisibility(View.VISIBLE);
        }
        boolean isInstalled = isBrightnessControlInstalled();
        if (mBrightnessAppDownloadBtn != null) {
            String txt = getString(isInstalled ? R.string.status_open : R.string.status_download);
            mBrightnessAppDownloadBtn.setText(txt);

        }
        if (mBrightnessControlAppStatus != null) {
            String txt = getString(isInstalled ? R.string.brightness_control_warning_app_status_desc_open : R.string.brightness_control_warning_app_status_desc_download);
            mBrightnessControlAppStatus.setText(txt);

        }
        updateConfigData("KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP", isInstalled);
        if (mBrightnessControlWarningTv != null) {
            if (isInstalled) {
                mBrightnessControlWarningTv.setVisibility(View.GONE);
            } else {
                mBrightnessControlWarningTv.setVisibility(View.VISIBLE);
            }
        }
        handleOtherBrightnessViews();
    }

    /**
     * Brightness controls are usable when the control app is installed or isAw2OnWatch reports
     * true. The night-mode controls are switched only when premium is stored as unlocked;
     * otherwise they keep the disabled state onPremiumFeaturesStateChange gave them. The ambient
     * bar and its buttons follow availability alone, and the status notes show whenever controls
     * are unavailable.
     */
    private void handleOtherBrightnessViews() {
        boolean isPremiumAvailable = Prefs.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", false);
        boolean isAvailable = false;
        if (isBrightnessControlInstalled() || isAw2OnWatch()) {
            isAvailable = true;
        }
        if (isPremiumAvailable) {
            if (mBrightnessControlNightModeAppStatus != null) {
                mBrightnessControlNightModeAppStatus.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
            }
            disableEnableControls(isAvailable, mNightModeAmbientLayout);
            disableEnableControls(isAvailable, mNightModeInteractiveLayout);
            setViewEnabled(mNightModeBrightnessSeekBar, isAvailable);
            setViewEnabled(mNightModeBrightnessAmbientSeekBar, isAvailable);
            setViewEnabled(mBrightnessMinusNightModeAmbientIb, isAvailable);
            setViewEnabled(mBrightnessMinusNightModeIb, isAvailable);
            setViewEnabled(mBrightnessPlusNightModeAmbientIb, isAvailable);
            setViewEnabled(mBrightnessPlusNightModeIb, isAvailable);
        }
        if (mBrightnessControlAmbientAppStatus != null) {
            mBrightnessControlAmbientAppStatus.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
        }
        setViewEnabled(mAmbientBrightnessSeekBar, isAvailable);
        setViewEnabled(mBrightnessPlusAmbientIv, isAvailable);
        setViewEnabled(mBrightnessMinusAmbientIv, isAvailable);
    }

    /**
     * The two views are assigned before super so they are in place when the base method runs.
     */
    @Override
    protected void onNestedActivityInflated() {
        mInformationTextView = findViewById(R.id.information_text_view);
        mRemoteOpenButton = findViewById(R.id.remote_open_button);
        super.onNestedActivityInflated();
    }

    @Override
    public void onConfigChanged(List<String> keys) {
        keys.contains("CONFIG_ACCENT_COLOR");
        super.onConfigChanged(keys);
    }

    /**
     * Bar progress 0 maps to brightness level 1, so a bar with max 10 spans levels 1 to 11.
     */
    private int getBrightnessLevelByProgress(int progress) {
        return progress + 1;
    }

    private void setUpdates() {

    }

    /**
     * The grayscale notice shows only while the grayscale switch is on.
     */
    private void handleGrayScaleAmbientColor() {
        mGrayScaleAlerttTv.setVisibility(mShowGrayScaleColorBgSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void handleLocationType(CompoundButton buttonView) {
    }

    private void handleLocationTypeSelected() {

    }

    /**
     * The preview's time, AM/PM and date take the selected accent color.
     */
    private void handleTextColor(boolean startUp) {
        // The range check rejects both the sentinel and any index past the color list, leaving the
        // current text colors unchanged.
        if (mSelected >= 0 && mSelected < mAccentColors.size()) {
            int color = mAccentColors.get(mSelected);
            mTimeTv.setTextColor(color);
            mAmPmTv.setTextColor(color);
            mDayTv.setTextColor(color);
        }
    }

    /**
     * Device info may arrive off the UI thread, so both updates are posted to it, in the same
     * order as in onResume.
     */
    @Override
    public void onDeviceInfoReceived(DeviceItem item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleAppBrightnessControl();
                handleAW2Visibility();
            }
        });
    }

    /**
     * Fixed page name handed to the base class.
     */
    @Override
    protected String getGAPageName() {
        return "ConfigActivity";
    }
}
