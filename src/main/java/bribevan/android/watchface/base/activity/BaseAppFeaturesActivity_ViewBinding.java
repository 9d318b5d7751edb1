/*
 * Looks up each required view by id in the source view, casts it and stores it in the activity's
 * field, and sends clicks on the search button to the activity's onClick. unbind() undoes this
 * once by clearing the fields and the click listener.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

/**
 * Binds BaseAppFeaturesActivity's own views: the place search button and label, and the list of
 * saved presets. ConfigActivity_ViewBinding runs this first and calls unbind() here last.
 */
public class BaseAppFeaturesActivity_ViewBinding implements Unbinder {
  private BaseAppFeaturesActivity target;

  private View locationSearchButtonClickView;

  public BaseAppFeaturesActivity_ViewBinding(final BaseAppFeaturesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.locationSearchButton, "field 'mLocationSearchButton' and method 'onClick'");
    target.mLocationSearchButton = Utils.castView(view, R.id.locationSearchButton, "field 'mLocationSearchButton' and method 'onClick'", Button.class);
    // Kept so unbind() can detach the click listener without looking the view up again.
    locationSearchButtonClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'mLocationTv'", TextView.class);
    target.mPresetListLayout = Utils.findRequiredViewAsType(source, R.id.presetListLayout, "field 'mPresetListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseAppFeaturesActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationSearchButton = null;
    target.mLocationTv = null;
    target.mPresetListLayout = null;

    // With the listener removed, a later click cannot reach an activity whose fields are now null.
    locationSearchButtonClickView.setOnClickListener(null);
    locationSearchButtonClickView = null;
  }
}
