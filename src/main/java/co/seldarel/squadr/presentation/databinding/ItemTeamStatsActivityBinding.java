/*
 * Base type for the team activity stats row. It holds the title and subtitle TextViews found in
 * the layout, plus two bound variables that a subclass assigns through the abstract setters: an
 * activity stats entity and a points details view model. The static bind methods attach to an
 * already inflated view of R.layout.item_team_stats_activity and cast the result to this type.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.team.TeamActivityStatsPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel;

public abstract class ItemTeamStatsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected TeamActivityStatsPresentationEntity mActivityStats;

  protected TeamPointsDetailsStateViewModel mPointsDetailsViewModel;

  protected ItemTeamStatsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setActivityStats(@Nullable TeamActivityStatsPresentationEntity activityStats);

  public abstract void setPointsDetailsViewModel(
      @Nullable TeamPointsDetailsStateViewModel pointsDetailsViewModel);

  public static ItemTeamStatsActivityBinding bind(@NonNull View view) {
    // When no component is passed, the default component from DataBindingUtil is used, so both
    // overloads end in the same lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTeamStatsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTeamStatsActivityBinding)bind(component, view, R.layout.item_team_stats_activity);
  }
}
