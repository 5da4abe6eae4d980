/*
 * Abstract binding for the change-captain screen: it holds the button, list, subtitle and top bar
 * views taken from the inflated layout, plus the view model that a subclass applies to them.
 * Callers get an instance through either bind method, which passes the view and a component to
 * ViewDataBinding.bind with R.layout.fragment_team_change_captain. They then hand the view model
 * to setViewModel, which the subclass implements to schedule a rebind.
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
import co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel;

public abstract class FragmentTeamChangeCaptainBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * Read by getViewModel and by the subclass when it rebinds or handles clicks; it stays null
   * until setViewModel is called, and may be set back to null.
   */
  protected TeamChangeCaptainStateViewModel viewModel;

  protected FragmentTeamChangeCaptainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton button, RecyclerView recyclerView, TextView subtitleView, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable TeamChangeCaptainStateViewModel viewModel);

  @Nullable
  public TeamChangeCaptainStateViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses DataBindingUtil's default component, so bind(view) is the same as calling bind(view,
   * defaultComponent).
   */
  @NonNull
  public static FragmentTeamChangeCaptainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamChangeCaptainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTeamChangeCaptainBinding) ViewDataBinding.bind(component, view, R.layout.fragment_team_change_captain);
  }
}
