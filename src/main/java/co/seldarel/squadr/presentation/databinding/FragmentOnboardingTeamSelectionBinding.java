/*
 * Keeps typed references to the views of the team selection onboarding layout, including the
 * binding of an included search form, plus a loading flag and a state view model. The static bind
 * methods pass the root view and layout id to ViewDataBinding and cast the result. The concrete
 * subclass supplies setStateViewModel and decides which views react to each input.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel;

public abstract class FragmentOnboardingTeamSelectionBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton secondaryButton;

  @NonNull
  public final SQDButton primaryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView teamList;

  /**
   * A nested binding, not a view. The implementation observes it and runs its bindings together
   * with its own.
   */
  @NonNull
  public final ViewFormSearchBinding searchForm;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * No setter is declared here. The implementation assigns it through setLoading and setVariable.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected OnBoardingTeamSelectionStateViewModel mStateViewModel;

  /**
   * The implementation passes a local field count of 1 so that searchForm can be tracked as an
   * observable field.
   */
  protected FragmentOnboardingTeamSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton secondaryButton, SQDButton primaryButton,
      NestedScrollView scrollView, RecyclerView teamList, ViewFormSearchBinding searchForm,
      SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.teamList = teamList;
    this.searchForm = searchForm;
    this.topBar = topBar;
  }

  public abstract void setStateViewModel(
      @Nullable OnBoardingTeamSelectionStateViewModel stateViewModel);

  @Nullable
  public OnBoardingTeamSelectionStateViewModel getStateViewModel() {
    return mStateViewModel;
  }

  @NonNull
  public static FragmentOnboardingTeamSelectionBinding bind(@NonNull View view) {
    // Falls back to the DataBindingComponent registered as the default through DataBindingUtil,
    // which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingTeamSelectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on view being the root of fragment_onboarding_team_selection, whose layout
    // id selects the binding class.
    return (FragmentOnboardingTeamSelectionBinding)bind(bindingComponent, view, R.layout.fragment_onboarding_team_selection);
  }
}
