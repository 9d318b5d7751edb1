/*
 * Binds the views of a ConfigActivity's layout to fields on that activity and sends their clicks
 * to one handler on it. The two-argument constructor lets the superclass binding run first. It
 * then looks up each view by resource id in the given root, casts it, and stores it in the
 * activity. For each clickable view it also keeps a private reference and installs a debouncing
 * listener that forwards to the activity's onClick. unbind undoes this once: it refuses a second
 * call, nulls the activity fields, detaches each listener, then defers to the superclass.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import bribevan.android.watchface.base.R;

/**
 * Holds the bound activity plus one View reference per click listener it installs, so unbind can
 * remove exactly those listeners. The typed view fields it fills live on the activity, not here.
 * Extending the base activity's binding lets one object do both parts, with construction and
 * teardown chained through super.
 */
public class ConfigActivity_ViewBinding extends BaseAppFeaturesActivity_ViewBinding {
  /**
   * Non-null from the constructor until unbind, which clears it first and treats a null here as
   * proof of a repeated call. The click listeners never read this field; they capture the
   * constructor's final parameter instead.
   */
  private ConfigActivity target;

  /**
   * Kept references for clickable views, named after the resource id rather than the activity
   * field. The 37 fields from theme1IconClickView down to lostConnTestBtnClickView come from
   * required lookups. So once the constructor returns each is non-null, and unbind dereferences
   * them without a check.
   */
  private View theme1IconClickView;
  private View theme2IconClickView;
  private View theme3IconClickView;
  private View theme4IconClickView;
  private View theme5IconClickView;
  private View theme6IconClickView;
  private View theme7IconClickView;
  private View theme8IconClickView;
  private View theme9IconClickView;
  private View bb1IconClickView;
  private View bb2IconClickView;
  private View bb3IconClickView;
  private View bb4IconClickView;
  private View bb5IconClickView;
  private View bb6IconClickView;
  private View bb7IconClickView;
  private View bb8IconClickView;
  private View nightModeFromBtnClickView;
  private View nightModeToBtnClickView;
  /**
   * Named after the unlockPremiumButton id, while the activity field for the same view is
   * mPremiumContentButton. The two names meet only in the constructor, so when tracing this
   * button, search by id rather than by field name.
   */
  private View unlockPremiumButtonClickView;
  private View second1IconClickView;
  private View second2IconClickView;
  private View second3IconClickView;
  private View second4IconClickView;
  private View second5IconClickView;
  private View second6IconClickView;
  private View second7IconClickView;
  private View second8IconClickView;
  private View brightnessMinusAmbientIvClickView;
  private View brightnessPlusAmbientIvClickView;
  private View brightnessMinusNightModeIbClickView;
  private View brightnessPlusNightModeIbClickView;
  private View brightnessMinusNightModeAmbientIbClickView;
  private View brightnessPlusNightModeAmbientIbClickView;
  private View brightnessAppDownloadBtnClickView;
  private View fullHourTestBtnClickView;
  private View lostConnTestBtnClickView;
  /**
   * The last twelve fields, reconnectButton through donateBtn, come from plain findViewById calls
   * and have no activity field behind them. They stay null when the layout lacks that id, which is
   * why unbind tests each one for null before using it.
   */
  private View reconnectButtonClickView;
  private View moreAppBtnClickView;
  private View logoLayoutClickView;
  private View rateAppBtnClickView;
  private View openChangeLogBtnClickView;
  private View sendLogBtnClickView;
  private View translationMoreInfoBtnClickView;
  private View savePresetButtonClickView;
  private View resetPresetButtonClickView;
  private View brightnessAppReadMoreBtnClickView;
  private View restorePurchaseBtnClickView;
  private View donateBtnClickView;

  /**
   * Convenience form for an activity whose content view is already set: it searches the window's
   * decor view, which contains the whole window tree. If it is called before setContentView, the
   * first required lookup throws, because the layout's views do not exist yet.
   */
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Each required lookup throws IllegalStateException when the id
   * is missing from source or the view has another class, and the message names the quoted field.
   * A layout change that drops or retypes one of these views therefore fails while binding, not
   * later as a null field. target is final because every anonymous listener below captures it.
   */
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    // Java runs the superclass constructor first, and it gets the same target and root; if it
    // throws, none of the lookups below happen.
    super(target, source);

    // Stored only after super returns; unbind depends on it both to reach the activity and to
    // detect a second call.
    this.target = target;

    // Scratch holder reused by every block that both fills a field and installs a listener. Each
    // block overwrites it before use, and no listener reads it, so reusing it never changes what a
    // listener refers to.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. For example, if
    // notConnectedContainer were a FrameLayout in the layout, the cast to LinearLayout would fail
    // and the exception text would quote field 'mNotConnectedContainer'. The quoted string serves
    // only such messages, so it should keep matching the field it describes.
    target.mNotConnectedContainer = Utils.findRequiredViewAsType(source, R.id.notConnectedContainer, "field 'mNotConnectedContainer'", LinearLayout.class);
    // Radio buttons are bound one by one as separate fields, and this binding attaches no listener
    // of any kind to them.
    target.mLauncherType32Rb = Utils.findRequiredViewAsType(source, R.id.launcherType32Rb, "field 'mLauncherType32Rb'", RadioButton.class);
    target.mLauncherType22Rb = Utils.findRequiredViewAsType(source, R.id.launcherType22Rb, "field 'mLauncherType22Rb'", RadioButton.class);
    target.mConnectedContainer = Utils.findRequiredViewAsType(source, R.id.connectedContainer, "field 'mConnectedContainer'", LinearLayout.class);
    target.mCelsiusRb = Utils.findRequiredViewAsType(source, R.id.celsiusRadioButton, "field 'mCelsiusRb'", RadioButton.class);
    target.mFahrenheitRb = Utils.findRequiredViewAsType(source, R.id.fahrenheitRadioButton, "field 'mFahrenheitRb'", RadioButton.class);
    target.mMetricRb = Utils.findRequiredViewAsType(source, R.id.metricRadioButton, "field 'mMetricRb'", RadioButton.class);
    target.mImperialRb = Utils.findRequiredViewAsType(source, R.id.imperialRadioButton, "field 'mImperialRb'", RadioButton.class);
    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'mPreviewImage'", ImageView.class);
    target.mPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.placeholderIv, "field 'mPlaceholderImage'", ImageView.class);
    // Views that are both stored and clickable take three steps: a required lookup returning a
    // plain View, a cast for the typed activity field, then the listener goes onto the untyped
    // reference. unbind later clears through that untyped copy, so teardown does not depend on the
    // activity field.
    view = Utils.findRequiredView(source, R.id.theme1Icon, "field 'mTheme1Icon'");
    target.mTheme1Icon = Utils.castView(view, R.id.theme1Icon, "field 'mTheme1Icon'", ImageView.class);
    // Saved before the listener is attached, so the reference unbind needs exists as soon as the
    // listener does.
    theme1IconClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a runnable posted to the main thread. So two taps delivered in the same
    // main-loop pass, even on two different icons here, yield only one doClick. Only doClick is
    // overridden; the library's own onClick does the filtering and then calls it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to this same target.onClick with the clicked
        // view. That view, for instance through its id, is all the handler has to tell theme1Icon
        // apart from the other sources. A clickable view newly bound here is delivered to that
        // method too.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme2Icon, "field 'mTheme2Icon'");
    target.mTheme2Icon = Utils.castView(view, R.id.theme2Icon, "field 'mTheme2Icon'", ImageView.class);
    theme2IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme3Icon, "field 'mTheme3Icon'");
    target.mTheme3Icon = Utils.castView(view, R.id.theme3Icon, "field 'mTheme3Icon'", ImageView.class);
    theme3IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme4Icon, "field 'mTheme4Icon'");
    target.mTheme4Icon = Utils.castView(view, R.id.theme4Icon, "field 'mTheme4Icon'", ImageView.class);
    theme4IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme5Icon, "field 'mTheme5Icon'");
    target.mTheme5Icon = Utils.castView(view, R.id.theme5Icon, "field 'mTheme5Icon'", ImageView.class);
    theme5IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme6Icon, "field 'mTheme6Icon'");
    target.mTheme6Icon = Utils.castView(view, R.id.theme6Icon, "field 'mTheme6Icon'", ImageView.class);
    theme6IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme7Icon, "field 'mTheme7Icon'");
    target.mTheme7Icon = Utils.castView(view, R.id.theme7Icon, "field 'mTheme7Icon'", ImageView.class);
    theme7IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme8Icon, "field 'mTheme8Icon'");
    target.mTheme8Icon = Utils.castView(view, R.id.theme8Icon, "field 'mTheme8Icon'", ImageView.class);
    theme8IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // theme9Icon closes the run of nine theme icons, all bound alike. Nothing here records which
    // icon is which beyond the view object passed to onClick.
    view = Utils.findRequiredView(source, R.id.theme9Icon, "field 'mTheme9Icon'");
    target.mTheme9Icon = Utils.castView(view, R.id.theme9Icon, "field 'mTheme9Icon'", ImageView.class);
    theme9IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The eight bb icons repeat the theme-icon pattern exactly: required lookup, cast to
    // ImageView, saved reference, debounced forward to target.onClick. Ids bb1Icon through bb8Icon
    // are therefore mandatory in the layout, and removing one makes binding throw.
    view = Utils.findRequiredView(source, R.id.bb1Icon, "field 'mBb1Icon'");
    target.mBb1Icon = Utils.castView(view, R.id.bb1Icon, "field 'mBb1Icon'", ImageView.class);
    bb1IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb2Icon, "field 'mBb2Icon'");
    target.mBb2Icon = Utils.castView(view, R.id.bb2Icon, "field 'mBb2Icon'", ImageView.class);
    bb2IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb3Icon, "field 'mBb3Icon'");
    target.mBb3Icon = Utils.castView(view, R.id.bb3Icon, "field 'mBb3Icon'", ImageView.class);
    bb3IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb4Icon, "field 'mBb4Icon'");
    target.mBb4Icon = Utils.castView(view, R.id.bb4Icon, "field 'mBb4Icon'", ImageView.class);
    bb4IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb5Icon, "field 'mBb5Icon'");
    target.mBb5Icon = Utils.castView(view, R.id.bb5Icon, "field 'mBb5Icon'", ImageView.class);
    bb5IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb6Icon, "field 'mBb6Icon'");
    target.mBb6Icon = Utils.castView(view, R.id.bb6Icon, "field 'mBb6Icon'", ImageView.class);
    bb6IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb7Icon, "field 'mBb7Icon'");
    target.mBb7Icon = Utils.castView(view, R.id.bb7Icon, "field 'mBb7Icon'", ImageView.class);
    bb7IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb8Icon, "field 'mBb8Icon'");
    target.mBb8Icon = Utils.castView(view, R.id.bb8Icon, "field 'mBb8Icon'", ImageView.class);
    bb8IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here, display-only views are bound with one combined call each and get no listener.
    // They are written only to the activity, with no copy kept in this class, because unbind only
    // has to null them there.
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'mDayTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'mTimeTv'", TextView.class);
    target.mAmPmTv = Utils.findRequiredViewAsType(source, R.id.amPmTv, "field 'mAmPmTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'mVersionTv'", TextView.class);
    // Spinners are bound as android.widget.Spinner, and this binding adds no selection listener to
    // any of them; only clicks are wired here.
    target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.intervalSpinner, "field 'mIntervalSpinner'", Spinner.class);
    target.mScreenTimeSpinner = Utils.findRequiredViewAsType(source, R.id.screenTimeSpinner, "field 'mScreenTimeSpinner'", Spinner.class);
    target.mConnectedToTv = Utils.findRequiredViewAsType(source, R.id.connectedToTv, "field 'mConnectedToTv'", TextView.class);
    target.mScreenTimeAlertTv = Utils.findRequiredViewAsType(source, R.id.screenTimeAlert, "field 'mScreenTimeAlertTv'", TextView.class);
    target.mWeatherIntervalAlertTv = Utils.findRequiredViewAsType(source, R.id.weatherIntervalAlert, "field 'mWeatherIntervalAlertTv'", TextView.class);
    // Switches are cast to the framework android.widget.Switch, so the views with these ids must
    // be instances of that class or a subclass, otherwise the cast throws.
    target.mShowLeftIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.showLeftIndicatorSwitch, "field 'mShowLeftIndicatorSwitch'", Switch.class);
    target.mShowMidIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.showMidIndicatorSwitch, "field 'mShowMidIndicatorSwitch'", Switch.class);
    target.mShowRightIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.showRightIndicatorSwitch, "field 'mShowRightIndicatorSwitch'", Switch.class);
    target.mShowTouchFeedbackSwitch = Utils.findRequiredViewAsType(source, R.id.showTouchFeedbackSwitch, "field 'mShowTouchFeedbackSwitch'", Switch.class);
    target.mGradientImage = Utils.findRequiredViewAsType(source, R.id.gradientImage, "field 'mGradientImage'", ImageView.class);
    target.mPreviewFakeImageView = Utils.findRequiredViewAsType(source, R.id.previewFake, "field 'mPreviewFakeImageView'", ImageView.class);
    target.mShowGrayScaleColorBgSwitch = Utils.findRequiredViewAsType(source, R.id.showGrayScaleColorBgSwitch, "field 'mShowGrayScaleColorBgSwitch'", Switch.class);
    target.mGrayScaleAlerttTv = Utils.findRequiredViewAsType(source, R.id.noticeGrayScaleColorTv, "field 'mGrayScaleAlerttTv'", TextView.class);
    target.mShorcutSpinner1 = Utils.findRequiredViewAsType(source, R.id.shorcutSpinner1, "field 'mShorcutSpinner1'", Spinner.class);
    target.mShorcutSpinner2 = Utils.findRequiredViewAsType(source, R.id.shorcutSpinner2, "field 'mShorcutSpinner2'", Spinner.class);
    target.mShortcut1ImageView = Utils.findRequiredViewAsType(source, R.id.leftSmallIv, "field 'mShortcut1ImageView'", ImageView.class);
    target.mShortcut2ImageView = Utils.findRequiredViewAsType(source, R.id.rightSmallIv, "field 'mShortcut2ImageView'", ImageView.class);
    target.mLeftIndicatorIv = Utils.findRequiredViewAsType(source, R.id.leftIndicatorIv, "field 'mLeftIndicatorIv'", ImageView.class);
    target.mMidIndicatorIv = Utils.findRequiredViewAsType(source, R.id.midIndicatorIv, "field 'mMidIndicatorIv'", ImageView.class);
    target.mRightIndicatorIv = Utils.findRequiredViewAsType(source, R.id.rightIndicatorIv, "field 'mRightIndicatorIv'", ImageView.class);
    // One of only two optional lookups in the constructor. findOptionalViewAsType returns null
    // instead of throwing when logTagLayout is absent, so mLogTagLayout may be null after binding,
    // and code reading it has to allow for that. A view that exists but is not a RelativeLayout
    // still makes the cast throw.
    target.mLogTagLayout = Utils.findOptionalViewAsType(source, R.id.logTagLayout, "field 'mLogTagLayout'", RelativeLayout.class);
    // Looked up independently of logTagLayout, so either of the two may be missing on its own; the
    // binding requires neither both nor neither.
    target.mLogTextTv = Utils.findOptionalViewAsType(source, R.id.logTag, "field 'mLogTextTv'", TextView.class);
    target.mQaShortcutSpinner1 = Utils.findRequiredViewAsType(source, R.id.qaSpinner1, "field 'mQaShortcutSpinner1'", Spinner.class);
    target.mQaShortcutSpinner2 = Utils.findRequiredViewAsType(source, R.id.qaSpinner2, "field 'mQaShortcutSpinner2'", Spinner.class);
    target.mQaShortcutSpinner3 = Utils.findRequiredViewAsType(source, R.id.qaSpinner3, "field 'mQaShortcutSpinner3'", Spinner.class);
    target.mQaShortcutSpinner4 = Utils.findRequiredViewAsType(source, R.id.qaSpinner4, "field 'mQaShortcutSpinner4'", Spinner.class);
    target.mAutomaticNightModeSwitch = Utils.findRequiredViewAsType(source, R.id.automaticNightModeSwitch, "field 'mAutomaticNightModeSwitch'", Switch.class);
    target.mBlinkSlowRb = Utils.findRequiredViewAsType(source, R.id.blinkSlowRb, "field 'mBlinkSlowRb'", RadioButton.class);
    target.mBlinkNormalRb = Utils.findRequiredViewAsType(source, R.id.blinkNormalRb, "field 'mBlinkNormalRb'", RadioButton.class);
    target.mBlinkFastRb = Utils.findRequiredViewAsType(source, R.id.blinkFastRb, "field 'mBlinkFastRb'", RadioButton.class);
    target.mAutomaticNightModeLayout = Utils.findRequiredViewAsType(source, R.id.automaticNightModeLayout, "field 'mAutomaticNightModeLayout'", RelativeLayout.class);
    // The night-mode from and to buttons must be AppCompatButton instances at runtime; a view of
    // another class under these ids passes the lookup but fails the cast.
    view = Utils.findRequiredView(source, R.id.nightModeFromBtn, "field 'mNightModeFromBtn'");
    target.mNightModeFromBtn = Utils.castView(view, R.id.nightModeFromBtn, "field 'mNightModeFromBtn'", AppCompatButton.class);
    nightModeFromBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nightModeToBtn, "field 'mNightModeToBtn'");
    target.mNightModeToBtn = Utils.castView(view, R.id.nightModeToBtn, "field 'mNightModeToBtn'", AppCompatButton.class);
    nightModeToBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mBrightnessSwitch = Utils.findRequiredViewAsType(source, R.id.brightnessSwitch, "field 'mBrightnessSwitch'", Switch.class);
    target.mPeekCardShortSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardShortSwitch, "field 'mPeekCardShortSwitch'", Switch.class);
    target.mPeekCardTranslucentSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardTranslucentSwitch, "field 'mPeekCardTranslucentSwitch'", Switch.class);
    target.mPeekCardAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardAmbientSwitch, "field 'mPeekCardAmbientSwitch'", Switch.class);
    target.mLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.languageSpinner, "field 'mLanguageSpinner'", Spinner.class);
    target.mLanguageEnableTranslationSwitch = Utils.findRequiredViewAsType(source, R.id.languageEnableTranslationSwitch, "field 'mLanguageEnableTranslationSwitch'", Switch.class);
    target.mTranslationLayout = Utils.findRequiredViewAsType(source, R.id.translationLayout, "field 'mTranslationLayout'", RelativeLayout.class);
    target.mLanguageSupportedTv = Utils.findRequiredViewAsType(source, R.id.languageSupportedTv, "field 'mLanguageSupportedTv'", TextView.class);
    target.mTimeZoneSpinner = Utils.findRequiredViewAsType(source, R.id.timezoneSpinner, "field 'mTimeZoneSpinner'", Spinner.class);
    target.mTimezoneEnableForDigitalTimeSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneEnableForDigitalTimeSwitch, "field 'mTimezoneEnableForDigitalTimeSwitch'", Switch.class);
    target.mTimezoneShowLabelSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneShowLabelSwitch, "field 'mTimezoneShowLabelSwitch'", Switch.class);
    // The only EditText bound here; this binding attaches no text watcher or other listener to it.
    target.mTimezoneLabelEdt = Utils.findRequiredViewAsType(source, R.id.timezoneLabelEdt, "field 'mTimezoneLabelEdt'", EditText.class);
    target.mShowTimezoneLabelLayout = Utils.findRequiredViewAsType(source, R.id.showTimezoneLabelLayout, "field 'mShowTimezoneLabelLayout'", LinearLayout.class);
    target.mShowTimezoneLayout = Utils.findRequiredViewAsType(source, R.id.showTimezoneLayout, "field 'mShowTimezoneLayout'", LinearLayout.class);
    target.mTimezoneIgnoreDstSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneIgnoreDstSwitch, "field 'mTimezoneIgnoreDstSwitch'", Switch.class);
    target.mTimezoneEditLabelLayout = Utils.findRequiredViewAsType(source, R.id.timezoneEditLabelLayout, "field 'mTimezoneEditLabelLayout'", RelativeLayout.class);
    target.mTimezoneEditLabelSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneEditLabelSwitch, "field 'mTimezoneEditLabelSwitch'", Switch.class);
    target.mTimezoneTv = Utils.findRequiredViewAsType(source, R.id.timezoneTv, "field 'mTimezoneTv'", TextView.class);
    target.mDateFormatSpinner = Utils.findRequiredViewAsType(source, R.id.dateFormatSpinner, "field 'mDateFormatSpinner'", Spinner.class);
    target.mPremiumContentLayout = Utils.findRequiredViewAsType(source, R.id.premiumContentLayout, "field 'mPremiumContentLayout'", LinearLayout.class);
    target.mPremiumContentTv = Utils.findRequiredViewAsType(source, R.id.premiumContentTv, "field 'mPremiumContentTv'", TextView.class);
    // The lookup, the cast and the kept reference follow the id unlockPremiumButton, while the
    // value lands in mPremiumContentButton. Its click reaches the shared onClick like every other
    // clickable view.
    view = Utils.findRequiredView(source, R.id.unlockPremiumButton, "field 'mPremiumContentButton'");
    target.mPremiumContentButton = Utils.castView(view, R.id.unlockPremiumButton, "field 'mPremiumContentButton'", AppCompatButton.class);
    unlockPremiumButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mWeatherUpdateIntervalLayout = Utils.findRequiredViewAsType(source, R.id.weatherUpdateInvervalLayout, "field 'mWeatherUpdateIntervalLayout'", RelativeLayout.class);
    // The layout must contain a com.google.android.gms.ads.AdView with id ad_view. This binding
    // only stores the reference and neither loads nor configures it.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mDarkBgColorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.darkBgColorAmbientSwitch, "field 'mDarkBgColorAmbientSwitch'", Switch.class);
    target.mShowLeftIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showLeftIndicatorAmbientSwitch, "field 'mShowLeftIndicatorAmbientSwitch'", Switch.class);
    target.mShowMidIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showMidIndicatorAmbientSwitch, "field 'mShowMidIndicatorAmbientSwitch'", Switch.class);
    target.mShowRightIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showRightIndicatorAmbientSwitch, "field 'mShowRightIndicatorAmbientSwitch'", Switch.class);
    target.mShowShortcutsAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showShortcutsAmbientSwitch, "field 'mShowShortcutsAmbientSwitch'", Switch.class);
    target.mDarkBgColorAmbientIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.darkBgColorAmbientIndicatorSwitch, "field 'mDarkBgColorAmbientIndicatorSwitch'", Switch.class);
    target.mWhiteBgColorBbIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.whiteBgColorBbIndicatorSwitch, "field 'mWhiteBgColorBbIndicatorSwitch'", Switch.class);
    target.mRightBgCircleIv = Utils.findRequiredViewAsType(source, R.id.rightBgCircleIv, "field 'mRightBgCircleIv'", ImageView.class);
    target.mMidBgCircleIv = Utils.findRequiredViewAsType(source, R.id.midBgCircleIv, "field 'mMidBgCircleIv'", ImageView.class);
    target.mLeftBgCircleIv = Utils.findRequiredViewAsType(source, R.id.leftBgCircleIv, "field 'mLeftBgCircleIv'", ImageView.class);
    target.mRightIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.rightIndicatorLayout, "field 'mRightIndicatorLayout'", RelativeLayout.class);
    target.mLeftIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.leftIndicatorLayout, "field 'mLeftIndicatorLayout'", RelativeLayout.class);
    target.mMidIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.midIndicatorLayout, "field 'mMidIndicatorLayout'", RelativeLayout.class);
    target.mPresetParentLayout = Utils.findRequiredViewAsType(source, R.id.presetParentLayout, "field 'mPresetParentLayout'", LinearLayout.class);
    // The eight second icons follow the same clickable pattern, and unbind clears their references
    // in the same order, though each pair of calls there acts on one view only.
    view = Utils.findRequiredView(source, R.id.second1Icon, "field 'mSecond1Icon'");
    target.mSecond1Icon = Utils.castView(view, R.id.second1Icon, "field 'mSecond1Icon'", ImageView.class);
    second1IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second2Icon, "field 'mSecond2Icon'");
    target.mSecond2Icon = Utils.castView(view, R.id.second2Icon, "field 'mSecond2Icon'", ImageView.class);
    second2IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second3Icon, "field 'mSecond3Icon'");
    target.mSecond3Icon = Utils.castView(view, R.id.second3Icon, "field 'mSecond3Icon'", ImageView.class);
    second3IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second4Icon, "field 'mSecond4Icon'");
    target.mSecond4Icon = Utils.castView(view, R.id.second4Icon, "field 'mSecond4Icon'", ImageView.class);
    second4IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second5Icon, "field 'mSecond5Icon'");
    target.mSecond5Icon = Utils.castView(view, R.id.second5Icon, "field 'mSecond5Icon'", ImageView.class);
    second5IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second6Icon, "field 'mSecond6Icon'");
    target.mSecond6Icon = Utils.castView(view, R.id.second6Icon, "field 'mSecond6Icon'", ImageView.class);
    second6IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second7Icon, "field 'mSecond7Icon'");
    target.mSecond7Icon = Utils.castView(view, R.id.second7Icon, "field 'mSecond7Icon'", ImageView.class);
    second7IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second8Icon, "field 'mSecond8Icon'");
    target.mSecond8Icon = Utils.castView(view, R.id.second8Icon, "field 'mSecond8Icon'", ImageView.class);
    second8IconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mSecIv and the seconds-hand switch below are display-only here; unlike the eight second
    // icons above, no listener is attached.
    target.mSecIv = Utils.findRequiredViewAsType(source, R.id.secIv, "field 'mSecIv'", ImageView.class);
    target.mShowSecondsHandSwitch = Utils.findRequiredViewAsType(source, R.id.showSecondsHandSwitch, "field 'mShowSecondsHandSwitch'", Switch.class);
    target.mDateTextSizeSpinner = Utils.findRequiredViewAsType(source, R.id.dateTextSizeSpinner, "field 'mDateTextSizeSpinner'", Spinner.class);
    target.mDateTextSizeAmbientSpinner = Utils.findRequiredViewAsType(source, R.id.dateTextSizeSpinnerAmbient, "field 'mDateTextSizeAmbientSpinner'", Spinner.class);
    target.mLeftIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.leftIndicatorSpinner, "field 'mLeftIndicatorSpinner'", Spinner.class);
    target.mMidIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.midIndicatorSpinner, "field 'mMidIndicatorSpinner'", Spinner.class);
    target.mRightIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.rightIndicatorSpinner, "field 'mRightIndicatorSpinner'", Spinner.class);
    target.mLeftTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.leftTopLbSpinner, "field 'mLeftTopLbSpinner'", Spinner.class);
    target.mMiddleTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.middleTopLbSpinner, "field 'mMiddleTopLbSpinner'", Spinner.class);
    target.mRightTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.rightTopLbSpinner, "field 'mRightTopLbSpinner'", Spinner.class);
    target.mLeftBottomLbSpinner = Utils.findRequiredViewAsType(source, R.id.leftBottomLbSpinner, "field 'mLeftBottomLbSpinner'", Spinner.class);
    target.mRightBottomLbSpinner = Utils.findRequiredViewAsType(source, R.id.rightBottomLbSpinner, "field 'mRightBottomLbSpinner'", Spinner.class);
    target.mLeftTopLbIv = Utils.findRequiredViewAsType(source, R.id.leftTopLbIv, "field 'mLeftTopLbIv'", ImageView.class);
    target.mMiddleTopLbIv = Utils.findRequiredViewAsType(source, R.id.middleTopLbIv, "field 'mMiddleTopLbIv'", ImageView.class);
    target.mRightTopLbIv = Utils.findRequiredViewAsType(source, R.id.rightTopLbIv, "field 'mRightTopLbIv'", ImageView.class);
    target.mLeftBottomLbIv = Utils.findRequiredViewAsType(source, R.id.leftBottomLbIv, "field 'mLeftBottomLbIv'", ImageView.class);
    target.mRightBottomLbIv = Utils.findRequiredViewAsType(source, R.id.rightBottomLbIv, "field 'mRightBottomLbIv'", ImageView.class);
    // Seek bars are cast to AppCompatSeekBar and get no change listener from this binding. The
    // plus and minus image buttons near them are bound only with a click forwarded to the
    // activity.
    target.mNightModeBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.nightModeBrightnessSeekBar, "field 'mNightModeBrightnessSeekBar'", AppCompatSeekBar.class);
    target.mNightModeBrightnessLayout = Utils.findRequiredViewAsType(source, R.id.nightModeBrightnessLayout, "field 'mNightModeBrightnessLayout'", LinearLayout.class);
    target.mPeekCardTranslucentAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardTranslucentAmbientSwitch, "field 'mPeekCardTranslucentAmbientSwitch'", Switch.class);
    target.mAmbientBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.ambientBrightnessSeekBar, "field 'mAmbientBrightnessSeekBar'", AppCompatSeekBar.class);
    // The six brightness plus and minus controls are cast to AppCompatImageButton for the activity
    // fields, but the kept references stay plain Views, since unbind only needs
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.brightnessMinusAmbientIv, "field 'mBrightnessMinusAmbientIv'");
    target.mBrightnessMinusAmbientIv = Utils.castView(view, R.id.brightnessMinusAmbientIv, "field 'mBrightnessMinusAmbientIv'", AppCompatImageButton.class);
    brightnessMinusAmbientIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessPlusAmbientIv, "field 'mBrightnessPlusAmbientIv'");
    target.mBrightnessPlusAmbientIv = Utils.castView(view, R.id.brightnessPlusAmbientIv, "field 'mBrightnessPlusAmbientIv'", AppCompatImageButton.class);
    brightnessPlusAmbientIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessMinusNightModeIb, "field 'mBrightnessMinusNightModeIb'");
    target.mBrightnessMinusNightModeIb = Utils.castView(view, R.id.brightnessMinusNightModeIb, "field 'mBrightnessMinusNightModeIb'", AppCompatImageButton.class);
    brightnessMinusNightModeIbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessPlusNightModeIb, "field 'mBrightnessPlusNightModeIb'");
    target.mBrightnessPlusNightModeIb = Utils.castView(view, R.id.brightnessPlusNightModeIb, "field 'mBrightnessPlusNightModeIb'", AppCompatImageButton.class);
    brightnessPlusNightModeIbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Sits between the two button pairs. Its position matters only for which absent view is
    // reported first, because each required lookup throws on its own.
    target.mNightModeBrightnessAmbientSeekBar = Utils.findRequiredViewAsType(source, R.id.nightModeBrightnessAmbientSeekBar, "field 'mNightModeBrightnessAmbientSeekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.brightnessMinusNightModeAmbientIb, "field 'mBrightnessMinusNightModeAmbientIb'");
    target.mBrightnessMinusNightModeAmbientIb = Utils.castView(view, R.id.brightnessMinusNightModeAmbientIb, "field 'mBrightnessMinusNightModeAmbientIb'", AppCompatImageButton.class);
    brightnessMinusNightModeAmbientIbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessPlusNightModeAmbientIb, "field 'mBrightnessPlusNightModeAmbientIb'");
    target.mBrightnessPlusNightModeAmbientIb = Utils.castView(view, R.id.brightnessPlusNightModeAmbientIb, "field 'mBrightnessPlusNightModeAmbientIb'", AppCompatImageButton.class);
    brightnessPlusNightModeAmbientIbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Cast to android.widget.Button rather than AppCompatButton. Since AppCompatButton extends
    // Button, either class in the layout satisfies this cast, unlike the night-mode buttons above.
    view = Utils.findRequiredView(source, R.id.brightnessAppDownloadBtn, "field 'mBrightnessAppDownloadBtn'");
    target.mBrightnessAppDownloadBtn = Utils.castView(view, R.id.brightnessAppDownloadBtn, "field 'mBrightnessAppDownloadBtn'", Button.class);
    brightnessAppDownloadBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mBrightnessControlAppStatus = Utils.findRequiredViewAsType(source, R.id.brightnessControlAppStatus, "field 'mBrightnessControlAppStatus'", TextView.class);
    target.mBrightnessControlWarningTv = Utils.findRequiredViewAsType(source, R.id.brightnessControlWarningTv, "field 'mBrightnessControlWarningTv'", TextView.class);
    target.mBrightnessControlLayout = Utils.findRequiredViewAsType(source, R.id.brightnessControlLayout, "field 'mBrightnessControlLayout'", RelativeLayout.class);
    target.mNightModeInteractiveLayout = Utils.findRequiredViewAsType(source, R.id.nightModeInteractiveLayout, "field 'mNightModeInteractiveLayout'", RelativeLayout.class);
    target.mNightModeAmbientLayout = Utils.findRequiredViewAsType(source, R.id.nightModeAmbientLayout, "field 'mNightModeAmbientLayout'", RelativeLayout.class);
    target.mBrightnessControlNightModeAppStatus = Utils.findRequiredViewAsType(source, R.id.brightnessControlNightModeAppStatus, "field 'mBrightnessControlNightModeAppStatus'", TextView.class);
    target.mBrightnessControlAmbientAppStatus = Utils.findRequiredViewAsType(source, R.id.brightnessControlAmbientAppStatus, "field 'mBrightnessControlAmbientAppStatus'", TextView.class);
    // The CoordinatorLayout is stored as a reference only; no listener or other setup is applied
    // to it here.
    target.mSnackBarPosition = Utils.findRequiredViewAsType(source, R.id.snackbarPosition, "field 'mSnackBarPosition'", CoordinatorLayout.class);
    target.mRenderNoDataSwitch = Utils.findRequiredViewAsType(source, R.id.renderNoDataSwitch, "field 'mRenderNoDataSwitch'", Switch.class);
    target.mAppInfoUninstallSwitch = Utils.findRequiredViewAsType(source, R.id.appInfoUninstallSwitch, "field 'mAppInfoUninstallSwitch'", Switch.class);
    target.mPeekCardLayout = Utils.findRequiredViewAsType(source, R.id.peekCardLayout, "field 'mPeekCardLayout'", LinearLayout.class);
    target.mFullHourEnableSwitch = Utils.findRequiredViewAsType(source, R.id.enableFullHourSwitch, "field 'mFullHourEnableSwitch'", Switch.class);
    target.mFullHourVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.fullHourVibrationSwitch, "field 'mFullHourVibrationSwitch'", Switch.class);
    target.mFullHourSoundSwitch = Utils.findRequiredViewAsType(source, R.id.fullHourSoundSwitch, "field 'mFullHourSoundSwitch'", Switch.class);
    // Required and clickable like the icons above. Its click goes to the same onClick as every
    // other source, so the binding itself attaches no behavior of its own to the button.
    view = Utils.findRequiredView(source, R.id.fullHourTestBtn, "field 'mFullHourTestBtn'");
    target.mFullHourTestBtn = Utils.castView(view, R.id.fullHourTestBtn, "field 'mFullHourTestBtn'", Button.class);
    fullHourTestBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFullHourSettingsLayout = Utils.findRequiredViewAsType(source, R.id.fullHourSettingsLayout, "field 'mFullHourSettingsLayout'", LinearLayout.class);
    target.mSoundDndLayout = Utils.findRequiredViewAsType(source, R.id.soundDndLayout, "field 'mSoundDndLayout'", LinearLayout.class);
    target.mVibrationDndLayout = Utils.findRequiredViewAsType(source, R.id.vibrationDndLayout, "field 'mVibrationDndLayout'", LinearLayout.class);
    target.mSoundDndSwitch = Utils.findRequiredViewAsType(source, R.id.soundDndSwitch, "field 'mSoundDndSwitch'", Switch.class);
    target.mSoundNmSwitch = Utils.findRequiredViewAsType(source, R.id.soundNmSwitch, "field 'mSoundNmSwitch'", Switch.class);
    target.mVibrationDndSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationDndSwitch, "field 'mVibrationDndSwitch'", Switch.class);
    target.mVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationNmSwitch, "field 'mVibrationNmSwitch'", Switch.class);
    target.mVibrationChargerSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationChargerSwitch, "field 'mVibrationChargerSwitch'", Switch.class);
    target.mSoundChargerSwitch = Utils.findRequiredViewAsType(source, R.id.soundChargerSwitch, "field 'mSoundChargerSwitch'", Switch.class);
    target.mLostConnEnableSwitch = Utils.findRequiredViewAsType(source, R.id.enableLostConnSwitch, "field 'mLostConnEnableSwitch'", Switch.class);
    target.mLostConnVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationSwitch, "field 'mLostConnVibrationSwitch'", Switch.class);
    target.mLostConnVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationNmSwitch, "field 'mLostConnVibrationNmSwitch'", Switch.class);
    // lostConnTestBtn is the last required clickable view; every clickable view bound after this
    // one is optional.
    view = Utils.findRequiredView(source, R.id.lostConnTestBtn, "field 'mLostConnTestBtn'");
    target.mLostConnTestBtn = Utils.castView(view, R.id.lostConnTestBtn, "field 'mLostConnTestBtn'", Button.class);
    lostConnTestBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLostConnSettingsLayout = Utils.findRequiredViewAsType(source, R.id.lostConnSettingsLayout, "field 'mLostConnSettingsLayout'", LinearLayout.class);
    target.mLostConnVibrationNmLayout = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationNmLayout, "field 'mLostConnVibrationNmLayout'", LinearLayout.class);
    target.mLostConnWithNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnWithNotificationSwitch, "field 'mLostConnWithNotificationSwitch'", Switch.class);
    target.mQaMiddleLayout = Utils.findRequiredViewAsType(source, R.id.qaMiddleLayout, "field 'mQaMiddleLayout'", LinearLayout.class);
    target.mEnableQaMiddleSwitch = Utils.findRequiredViewAsType(source, R.id.enableQaMiddleSwitch, "field 'mEnableQaMiddleSwitch'", Switch.class);
    target.mTopShortcutLayout = Utils.findRequiredViewAsType(source, R.id.topShortcutLayout, "field 'mTopShortcutLayout'", LinearLayout.class);
    target.mEnableTopShortcutSwitch = Utils.findRequiredViewAsType(source, R.id.enableTopShortcutSwitch, "field 'mEnableTopShortcutSwitch'", Switch.class);
    target.mDonateParentLayout = Utils.findRequiredViewAsType(source, R.id.donateParentLayout, "field 'mDonateParentLayout'", RelativeLayout.class);
    target.mEnableAutoLockSwitch = Utils.findRequiredViewAsType(source, R.id.enableAutoLockSwitch, "field 'mEnableAutoLockSwitch'", Switch.class);
    target.mAutoLockIconIv = Utils.findRequiredViewAsType(source, R.id.autoLockIconIv, "field 'mAutoLockIconIv'", ImageView.class);
    target.mShowAutoLockIconSwitch = Utils.findRequiredViewAsType(source, R.id.showAutoLockIconSwitch, "field 'mShowAutoLockIconSwitch'", Switch.class);
    target.mShowMenuIconAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showMenuIconAmbientSwitch, "field 'mShowMenuIconAmbientSwitch'", Switch.class);
    // findRequiredView with no cast, so the activity field is a plain View and any view class may
    // carry focusThiefView; only its presence is enforced.
    target.mFocusThiefView = Utils.findRequiredView(source, R.id.focusThiefView, "field 'mFocusThiefView'");
    // From here, clickable views are found with the framework's findViewById, which returns null
    // for an absent id instead of throwing. None of these twelve is stored on the activity; only
    // the kept reference and the listener are set.
    view = source.findViewById(R.id.reconnectButton);
    // Skipping the block when the view is absent leaves reconnectButtonClickView null, the state
    // unbind tests for. Example: in a layout without reconnectButton, no listener is created,
    // nothing throws, and unbind later skips this pair of calls.
    if (view != null) {
      reconnectButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.moreAppBtn);
    if (view != null) {
      moreAppBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Being untyped, this lookup accepts any view class for logoLayout, since setOnClickListener
    // exists on every View.
    view = source.findViewById(R.id.logoLayout);
    if (view != null) {
      logoLayoutClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.rateAppBtn);
    if (view != null) {
      rateAppBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.openChangeLogBtn);
    if (view != null) {
      openChangeLogBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.sendLogBtn);
    if (view != null) {
      sendLogBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.translationMoreInfoBtn);
    if (view != null) {
      translationMoreInfoBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // savePresetButton and resetPresetButton are independent: a layout may hold either, both or
    // neither, and each one present gets its own debounced listener.
    view = source.findViewById(R.id.savePresetButton);
    if (view != null) {
      savePresetButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.resetPresetButton);
    if (view != null) {
      resetPresetButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.brightnessAppReadMoreBtn);
    if (view != null) {
      brightnessAppReadMoreBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // A missing restorePurchaseBtn raises no error here; its absence shows up only as a click that
    // never reaches onClick.
    view = source.findViewById(R.id.restorePurchaseBtn);
    if (view != null) {
      restorePurchaseBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Last binding step. Once it finishes, every field that unbind clears has either been set or,
    // for the optional views, deliberately left null.
    view = source.findViewById(R.id.donateBtn);
    if (view != null) {
      donateBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  /**
   * Tears down in a fixed order: reject a repeated call, null the activity's fields, detach
   * listeners, then let the superclass undo its part. All of this runs in one method, so when it
   * runs on the main thread no click can be dispatched midway.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the rest of the method still
    // reaches the activity.
    ConfigActivity target = this.target;
    // A second call finds the field already null and throws IllegalStateException rather than
    // doing nothing, so callers that might tear down twice must track that themselves. The throw
    // also comes before super.unbind, so the superclass teardown is not repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a retry is rejected by the guard
    // instead of repeating a partial teardown.
    this.target = null;

    // Each activity field set in the constructor is reset to null, in binding order, so the
    // activity stops referencing these views. Activity code that reads them afterwards gets null.
    target.mNotConnectedContainer = null;
    target.mLauncherType32Rb = null;
    target.mLauncherType22Rb = null;
    target.mConnectedContainer = null;
    target.mCelsiusRb = null;
    target.mFahrenheitRb = null;
    target.mMetricRb = null;
    target.mImperialRb = null;
    target.mPreviewImage = null;
    target.mPlaceholderImage = null;
    target.mTheme1Icon = null;
    target.mTheme2Icon = null;
    target.mTheme3Icon = null;
    target.mTheme4Icon = null;
    target.mTheme5Icon = null;
    target.mTheme6Icon = null;
    target.mTheme7Icon = null;
    target.mTheme8Icon = null;
    target.mTheme9Icon = null;
    target.mBb1Icon = null;
    target.mBb2Icon = null;
    target.mBb3Icon = null;
    target.mBb4Icon = null;
    target.mBb5Icon = null;
    target.mBb6Icon = null;
    target.mBb7Icon = null;
    target.mBb8Icon = null;
    target.mDayTv = null;
    target.mTimeTv = null;
    target.mAmPmTv = null;
    target.mVersionTv = null;
    target.mIntervalSpinner = null;
    target.mScreenTimeSpinner = null;
    target.mConnectedToTv = null;
    target.mScreenTimeAlertTv = null;
    target.mWeatherIntervalAlertTv = null;
    target.mShowLeftIndicatorSwitch = null;
    target.mShowMidIndicatorSwitch = null;
    target.mShowRightIndicatorSwitch = null;
    target.mShowTouchFeedbackSwitch = null;
    target.mGradientImage = null;
    target.mPreviewFakeImageView = null;
    target.mShowGrayScaleColorBgSwitch = null;
    target.mGrayScaleAlerttTv = null;
    target.mShorcutSpinner1 = null;
    target.mShorcutSpinner2 = null;
    target.mShortcut1ImageView = null;
    target.mShortcut2ImageView = null;
    target.mLeftIndicatorIv = null;
    target.mMidIndicatorIv = null;
    target.mRightIndicatorIv = null;
    // The two optional log views are nulled without a check, since assigning null is harmless even
    // when the lookup had already yielded null.
    target.mLogTagLayout = null;
    target.mLogTextTv = null;
    target.mQaShortcutSpinner1 = null;
    target.mQaShortcutSpinner2 = null;
    target.mQaShortcutSpinner3 = null;
    target.mQaShortcutSpinner4 = null;
    target.mAutomaticNightModeSwitch = null;
    target.mBlinkSlowRb = null;
    target.mBlinkNormalRb = null;
    target.mBlinkFastRb = null;
    target.mAutomaticNightModeLayout = null;
    target.mNightModeFromBtn = null;
    target.mNightModeToBtn = null;
    target.mBrightnessSwitch = null;
    target.mPeekCardShortSwitch = null;
    target.mPeekCardTranslucentSwitch = null;
    target.mPeekCardAmbientSwitch = null;
    target.mLanguageSpinner = null;
    target.mLanguageEnableTranslationSwitch = null;
    target.mTranslationLayout = null;
    target.mLanguageSupportedTv = null;
    target.mTimeZoneSpinner = null;
    target.mTimezoneEnableForDigitalTimeSwitch = null;
    target.mTimezoneShowLabelSwitch = null;
    target.mTimezoneLabelEdt = null;
    target.mShowTimezoneLabelLayout = null;
    target.mShowTimezoneLayout = null;
    target.mTimezoneIgnoreDstSwitch = null;
    target.mTimezoneEditLabelLayout = null;
    target.mTimezoneEditLabelSwitch = null;
    target.mTimezoneTv = null;
    target.mDateFormatSpinner = null;
    target.mPremiumContentLayout = null;
    target.mPremiumContentTv = null;
    target.mPremiumContentButton = null;
    target.mWeatherUpdateIntervalLayout = null;
    // Only the reference is dropped; nothing here calls any AdView method.
    target.mAdView = null;
    target.mScrollView = null;
    target.mDarkBgColorAmbientSwitch = null;
    target.mShowLeftIndicatorAmbientSwitch = null;
    target.mShowMidIndicatorAmbientSwitch = null;
    target.mShowRightIndicatorAmbientSwitch = null;
    target.mShowShortcutsAmbientSwitch = null;
    target.mDarkBgColorAmbientIndicatorSwitch = null;
    target.mWhiteBgColorBbIndicatorSwitch = null;
    target.mRightBgCircleIv = null;
    target.mMidBgCircleIv = null;
    target.mLeftBgCircleIv = null;
    target.mRightIndicatorLayout = null;
    target.mLeftIndicatorLayout = null;
    target.mMidIndicatorLayout = null;
    target.mPresetParentLayout = null;
    target.mSecond1Icon = null;
    target.mSecond2Icon = null;
    target.mSecond3Icon = null;
    target.mSecond4Icon = null;
    target.mSecond5Icon = null;
    target.mSecond6Icon = null;
    target.mSecond7Icon = null;
    target.mSecond8Icon = null;
    target.mSecIv = null;
    target.mShowSecondsHandSwitch = null;
    target.mDateTextSizeSpinner = null;
    target.mDateTextSizeAmbientSpinner = null;
    target.mLeftIndicatorSpinner = null;
    target.mMidIndicatorSpinner = null;
    target.mRightIndicatorSpinner = null;
    target.mLeftTopLbSpinner = null;
    target.mMiddleTopLbSpinner = null;
    target.mRightTopLbSpinner = null;
    target.mLeftBottomLbSpinner = null;
    target.mRightBottomLbSpinner = null;
    target.mLeftTopLbIv = null;
    target.mMiddleTopLbIv = null;
    target.mRightTopLbIv = null;
    target.mLeftBottomLbIv = null;
    target.mRightBottomLbIv = null;
    target.mNightModeBrightnessSeekBar = null;
    target.mNightModeBrightnessLayout = null;
    target.mPeekCardTranslucentAmbientSwitch = null;
    target.mAmbientBrightnessSeekBar = null;
    target.mBrightnessMinusAmbientIv = null;
    target.mBrightnessPlusAmbientIv = null;
    target.mBrightnessMinusNightModeIb = null;
    target.mBrightnessPlusNightModeIb = null;
    target.mNightModeBrightnessAmbientSeekBar = null;
    target.mBrightnessMinusNightModeAmbientIb = null;
    target.mBrightnessPlusNightModeAmbientIb = null;
    target.mBrightnessAppDownloadBtn = null;
    target.mBrightnessControlAppStatus = null;
    target.mBrightnessControlWarningTv = null;
    target.mBrightnessControlLayout = null;
    target.mNightModeInteractiveLayout = null;
    target.mNightModeAmbientLayout = null;
    target.mBrightnessControlNightModeAppStatus = null;
    target.mBrightnessControlAmbientAppStatus = null;
    target.mSnackBarPosition = null;
    target.mRenderNoDataSwitch = null;
    target.mAppInfoUninstallSwitch = null;
    target.mPeekCardLayout = null;
    target.mFullHourEnableSwitch = null;
    target.mFullHourVibrationSwitch = null;
    target.mFullHourSoundSwitch = null;
    target.mFullHourTestBtn = null;
    target.mFullHourSettingsLayout = null;
    target.mSoundDndLayout = null;
    target.mVibrationDndLayout = null;
    target.mSoundDndSwitch = null;
    target.mSoundNmSwitch = null;
    target.mVibrationDndSwitch = null;
    target.mVibrationNmSwitch = null;
    target.mVibrationChargerSwitch = null;
    target.mSoundChargerSwitch = null;
    target.mLostConnEnableSwitch = null;
    target.mLostConnVibrationSwitch = null;
    target.mLostConnVibrationNmSwitch = null;
    target.mLostConnTestBtn = null;
    target.mLostConnSettingsLayout = null;
    target.mLostConnVibrationNmLayout = null;
    target.mLostConnWithNotificationSwitch = null;
    target.mQaMiddleLayout = null;
    target.mEnableQaMiddleSwitch = null;
    target.mTopShortcutLayout = null;
    target.mEnableTopShortcutSwitch = null;
    target.mDonateParentLayout = null;
    target.mEnableAutoLockSwitch = null;
    target.mAutoLockIconIv = null;
    target.mShowAutoLockIconSwitch = null;
    target.mShowMenuIconAmbientSwitch = null;
    // Last activity field. After this the activity holds none of the views bound by this class,
    // though the views themselves stay in their tree untouched.
    target.mFocusThiefView = null;

    // Removing listeners matters because each anonymous listener captured the activity through the
    // constructor's final parameter, independently of this.target. While a view keeps its
    // listener, the view keeps the activity reachable. These required references need no null
    // check, since the constructor could only return after assigning all 37.
    theme1IconClickView.setOnClickListener(null);
    // Dropping the reference after detaching means this binding object no longer holds the view
    // either.
    theme1IconClickView = null;
    theme2IconClickView.setOnClickListener(null);
    theme2IconClickView = null;
    theme3IconClickView.setOnClickListener(null);
    theme3IconClickView = null;
    theme4IconClickView.setOnClickListener(null);
    theme4IconClickView = null;
    theme5IconClickView.setOnClickListener(null);
    theme5IconClickView = null;
    theme6IconClickView.setOnClickListener(null);
    theme6IconClickView = null;
    theme7IconClickView.setOnClickListener(null);
    theme7IconClickView = null;
    theme8IconClickView.setOnClickListener(null);
    theme8IconClickView = null;
    theme9IconClickView.setOnClickListener(null);
    theme9IconClickView = null;
    bb1IconClickView.setOnClickListener(null);
    bb1IconClickView = null;
    bb2IconClickView.setOnClickListener(null);
    bb2IconClickView = null;
    bb3IconClickView.setOnClickListener(null);
    bb3IconClickView = null;
    bb4IconClickView.setOnClickListener(null);
    bb4IconClickView = null;
    bb5IconClickView.setOnClickListener(null);
    bb5IconClickView = null;
    bb6IconClickView.setOnClickListener(null);
    bb6IconClickView = null;
    bb7IconClickView.setOnClickListener(null);
    bb7IconClickView = null;
    bb8IconClickView.setOnClickListener(null);
    bb8IconClickView = null;
    nightModeFromBtnClickView.setOnClickListener(null);
    nightModeFromBtnClickView = null;
    nightModeToBtnClickView.setOnClickListener(null);
    nightModeToBtnClickView = null;
    unlockPremiumButtonClickView.setOnClickListener(null);
    unlockPremiumButtonClickView = null;
    second1IconClickView.setOnClickListener(null);
    second1IconClickView = null;
    second2IconClickView.setOnClickListener(null);
    second2IconClickView = null;
    second3IconClickView.setOnClickListener(null);
    second3IconClickView = null;
    second4IconClickView.setOnClickListener(null);
    second4IconClickView = null;
    second5IconClickView.setOnClickListener(null);
    second5IconClickView = null;
    second6IconClickView.setOnClickListener(null);
    second6IconClickView = null;
    second7IconClickView.setOnClickListener(null);
    second7IconClickView = null;
    second8IconClickView.setOnClickListener(null);
    second8IconClickView = null;
    brightnessMinusAmbientIvClickView.setOnClickListener(null);
    brightnessMinusAmbientIvClickView = null;
    brightnessPlusAmbientIvClickView.setOnClickListener(null);
    brightnessPlusAmbientIvClickView = null;
    brightnessMinusNightModeIbClickView.setOnClickListener(null);
    brightnessMinusNightModeIbClickView = null;
    brightnessPlusNightModeIbClickView.setOnClickListener(null);
    brightnessPlusNightModeIbClickView = null;
    brightnessMinusNightModeAmbientIbClickView.setOnClickListener(null);
    brightnessMinusNightModeAmbientIbClickView = null;
    brightnessPlusNightModeAmbientIbClickView.setOnClickListener(null);
    brightnessPlusNightModeAmbientIbClickView = null;
    // The brightness buttons lose their listeners in binding order; no step depends on another,
    // because each pair of calls touches one view only.
    brightnessAppDownloadBtnClickView.setOnClickListener(null);
    brightnessAppDownloadBtnClickView = null;
    fullHourTestBtnClickView.setOnClickListener(null);
    fullHourTestBtnClickView = null;
    lostConnTestBtnClickView.setOnClickListener(null);
    lostConnTestBtnClickView = null;
    // Optional references need this guard. A layout without reconnectButton left the field null,
    // and calling setOnClickListener on it would throw NullPointerException.
    if (reconnectButtonClickView != null) {
      reconnectButtonClickView.setOnClickListener(null);
      reconnectButtonClickView = null;
    }
    if (moreAppBtnClickView != null) {
      moreAppBtnClickView.setOnClickListener(null);
      moreAppBtnClickView = null;
    }
    if (logoLayoutClickView != null) {
      logoLayoutClickView.setOnClickListener(null);
      logoLayoutClickView = null;
    }
    if (rateAppBtnClickView != null) {
      rateAppBtnClickView.setOnClickListener(null);
      rateAppBtnClickView = null;
    }
    if (openChangeLogBtnClickView != null) {
      openChangeLogBtnClickView.setOnClickListener(null);
      openChangeLogBtnClickView = null;
    }
    if (sendLogBtnClickView != null) {
      sendLogBtnClickView.setOnClickListener(null);
      sendLogBtnClickView = null;
    }
    if (translationMoreInfoBtnClickView != null) {
      translationMoreInfoBtnClickView.setOnClickListener(null);
      translationMoreInfoBtnClickView = null;
    }
    if (savePresetButtonClickView != null) {
      savePresetButtonClickView.setOnClickListener(null);
      savePresetButtonClickView = null;
    }
    if (resetPresetButtonClickView != null) {
      resetPresetButtonClickView.setOnClickListener(null);
      resetPresetButtonClickView = null;
    }
    if (brightnessAppReadMoreBtnClickView != null) {
      brightnessAppReadMoreBtnClickView.setOnClickListener(null);
      brightnessAppReadMoreBtnClickView = null;
    }
    if (restorePurchaseBtnClickView != null) {
      restorePurchaseBtnClickView.setOnClickListener(null);
      restorePurchaseBtnClickView = null;
    }
    // Last optional view; after this block, no listener installed by this class remains on any
    // view.
    if (donateBtnClickView != null) {
      donateBtnClickView.setOnClickListener(null);
      donateBtnClickView = null;
    }

    // Called last, after this class has cleared its own fields and listeners. It is never reached
    // on a repeated call, because the guard above throws first.
    super.unbind();
  }
}
