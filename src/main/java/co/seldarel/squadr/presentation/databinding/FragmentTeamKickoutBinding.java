/*
 * Declares the views and view-model slot of the team kickout layout for a concrete binding to
 * fill. The constructor stores the four views it receives. The static bind methods attach a
 * binding to a view already inflated from fragment_team_kickout. Subclasses supply
 * setStateViewModel and the rebinding logic.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel;

public abstract class FragmentTeamKickoutBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton actionButton;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * Written only by the subclass setter; it stays null until set, and the getter returns it as is.
   */
  protected TeamKickoutStateViewModel stateViewModel;

  protected FragmentTeamKickoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton actionButton, RecyclerView memberList, TextView messageView, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.memberList = memberList;
    this.messageView = messageView;
    this.topBar = topBar;
  }

  public abstract void setStateViewModel(@Nullable TeamKickoutStateViewModel stateViewModel);

  @Nullable
  public TeamKickoutStateViewModel getStateViewModel() {
    return stateViewModel;
  }

  /**
   * Uses the default binding component set on DataBindingUtil.
   */
  public static FragmentTeamKickoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamKickoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the fragment_team_kickout layout id; the cast assumes the view was
    // inflated from that layout.
    return (FragmentTeamKickoutBinding)bind(component, view, R.layout.fragment_team_kickout);
  }
}
