/*
 * Base type for a mission activity history row. It holds the action button, a status chip, the
 * title and date texts, and two bound variables: a mission history entity and the same user
 * activity history view model type used by the GPS history row. Subclasses implement the two
 * setters and push the values into the views. The static bind methods wrap an already inflated
 * view of R.layout.item_user_activity_mission_history, using the default binding component from
 * DataBindingUtil when none is passed.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.custom.chip.SQDChip;
import co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel;

public abstract class ItemUserActivityMissionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton actionButton;

  @NonNull
  public final SQDChip statusChip;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  /**
   * These are kept as protected fields so a subclass can read the current values when it binds or
   * reacts to input on the row's views.
   */
  protected ActivityMissionHistoryPresentationEntity mMissionHistoryEntity;

  protected UserActivityHistoryStateViewModel mUserActivityHistoryViewModel;

  protected ItemUserActivityMissionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton actionButton, SQDChip statusChip, TextView titleView,
      TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.statusChip = statusChip;
    this.titleView = titleView;
    this.dateView = dateView;
  }

  public abstract void setMissionHistoryEntity(
      @Nullable ActivityMissionHistoryPresentationEntity missionHistoryEntity);

  public abstract void setUserActivityHistoryViewModel(
      @Nullable UserActivityHistoryStateViewModel userActivityHistoryViewModel);

  public static ItemUserActivityMissionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserActivityMissionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemUserActivityMissionHistoryBinding)bind(component, view, R.layout.item_user_activity_mission_history);
  }
}
