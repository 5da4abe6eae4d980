/*
 * Declares the views and variables of the popup_tracker layout: two buttons, a container, an icon
 * and two text views as final fields, plus two bindable variables. A subclass supplies the
 * setters. The inflate methods create an instance with the default component or with a caller's
 * component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class PopupTrackerBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton primaryButton;

  @NonNull
  public final SQDButton secondaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected TrackerPresentationEntity mTrackerEntity;

  @Bindable
  protected ResourcesManager mResourcesManager;

  /**
   * The view fields are assigned once, here. The subclass passes them in after mapping the layout.
   */
  protected PopupTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton primaryButton, SQDButton secondaryButton, ConstraintLayout container,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTrackerEntity(@Nullable TrackerPresentationEntity trackerEntity);

  public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);

  @NonNull
  public static PopupTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and attachToParent set to false. The caller
    // therefore has to add the returned root to a view group.
    return (PopupTrackerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_tracker, null, false, component);
  }
}
