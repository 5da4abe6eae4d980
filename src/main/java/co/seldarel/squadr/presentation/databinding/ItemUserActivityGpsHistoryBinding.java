/*
 * Base type for a GPS activity history row. It holds the action button, a container layout, the
 * name, date and distance texts, and two bound variables: a GPS history entity and the user
 * activity history view model. Subclasses implement the setters and decide how the variables reach
 * the views. The static bind methods wrap an already inflated view of
 * R.layout.item_user_activity_gps_history, falling back to the default binding component from
 * DataBindingUtil when none is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.activity.history.ActivityGpsHistoryPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel;

public abstract class ItemUserActivityGpsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView distanceView;

  /**
   * These are kept as protected fields so the subclass can read the current values both when
   * binding and when handling a tap on the action button.
   */
  protected ActivityGpsHistoryPresentationEntity mGpsHistoryEntity;

  protected UserActivityHistoryStateViewModel mUserActivityHistoryViewModel;

  protected ItemUserActivityGpsHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton actionButton, LinearLayout containerLayout, TextView nameView,
      TextView dateView, TextView distanceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.nameView = nameView;
    this.dateView = dateView;
    this.distanceView = distanceView;
  }

  public abstract void setGpsHistoryEntity(@Nullable ActivityGpsHistoryPresentationEntity gpsHistoryEntity);

  public abstract void setUserActivityHistoryViewModel(
      @Nullable UserActivityHistoryStateViewModel userActivityHistoryViewModel);

  public static ItemUserActivityGpsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserActivityGpsHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemUserActivityGpsHistoryBinding)bind(component, view, R.layout.item_user_activity_gps_history);
  }
}
