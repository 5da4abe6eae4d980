/*
 * Holds the points details layout's list and top bar, plus a view-model field for a subclass to
 * fill; the constructor only stores the views it is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel;

public abstract class FragmentTeamPointsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pointsList;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * Stays null until the subclass setter assigns it; the getter returns it unchanged.
   */
  protected TeamPointsDetailsStateViewModel stateViewModel;

  protected FragmentTeamPointsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView pointsList, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsList = pointsList;
    this.topBar = topBar;
  }

  @Nullable
  public TeamPointsDetailsStateViewModel getStateViewModel() {
    return stateViewModel;
  }
}
