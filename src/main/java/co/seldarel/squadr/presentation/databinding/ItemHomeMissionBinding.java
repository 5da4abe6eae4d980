/*
 * Exposes the views of the mission item layout as public final fields, including the nested
 * binding of an included timer. It also holds two bindable variables, a MissionPresentationEntity
 * and a HomeStateViewModel, which subclasses store through the abstract setters. The getters
 * return the stored fields, which are null before anything is stored. The inflate methods build
 * the item_home_mission layout and return its binding.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.activity.MissionPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel;

public abstract class ItemHomeMissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Nested binding of the included timer layout, so the timer's views are reached through it.
   */
  @NonNull
  public final ViewHomeActivityTimerBinding timer;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected MissionPresentationEntity mMission;

  @Bindable
  protected HomeStateViewModel mStateViewModel;

  /**
   * Arguments come in an order that differs from the field order, and each is stored in the field
   * of the same name.
   */
  protected ItemHomeMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewHomeActivityTimerBinding timer, ImageView image, TextView titleText,
      TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.timer = timer;
    this.titleText = titleText;
  }

  public abstract void setMission(@Nullable MissionPresentationEntity mission);

  public abstract void setStateViewModel(@Nullable HomeStateViewModel stateViewModel);

  @Nullable
  public MissionPresentationEntity getMission() {
    return mMission;
  }

  @Nullable
  public HomeStateViewModel getStateViewModel() {
    return mStateViewModel;
  }

  @NonNull
  public static ItemHomeMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ItemHomeMissionBinding>inflateInternal(inflater, R.layout.item_home_mission, root, attachToRoot, component);
  }
}
