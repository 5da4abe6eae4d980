/*
 * Keeps typed references to the views of the team details onboarding layout, plus two bindable
 * inputs: a team entity and a state view model. Callers get an instance through the static bind
 * methods, which pass the root view and the layout id to ViewDataBinding and cast the result. The
 * setters are abstract so that the implementing subclass can record which input changed and
 * schedule a rebind before any view is touched.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentOnboardingTeamDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final SQDButton nextButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final LinearLayout membersLayout;

  @NonNull
  public final ShapeableImageView teamImage;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final TextView headingView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView nameView;

  /**
   * The subclass reads this when it rebinds. It is assigned through the setTeam implementation,
   * and no getter is declared for it here.
   */
  @Bindable
  protected TeamPresentationEntity mTeam;

  /**
   * Backs getStateViewModel. The setStateViewModel implementation in
   * FragmentOnboardingTeamDetailsBindingImpl assigns it before requesting a rebind.
   */
  @Bindable
  protected OnBoardingTeamDetailsStateViewModel mStateViewModel;

  /**
   * Each view argument is stored in a final field. _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and the implementation passes 0 because neither input is observed.
   */
  protected FragmentOnboardingTeamDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeButton, SQDButton nextButton,
      ConstraintLayout topLayout, ConstraintLayout emptyLayout, LinearLayout membersLayout,
      ShapeableImageView teamImage, RecyclerView membersList, TextView headingView,
      TextView descriptionView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.topLayout = topLayout;
    this.emptyLayout = emptyLayout;
    this.membersLayout = membersLayout;
    this.teamImage = teamImage;
    this.membersList = membersList;
    this.headingView = headingView;
    this.descriptionView = descriptionView;
    this.nameView = nameView;
  }

  public abstract void setTeam(@Nullable TeamPresentationEntity team);

  public abstract void setStateViewModel(
      @Nullable OnBoardingTeamDetailsStateViewModel stateViewModel);

  @Nullable
  public OnBoardingTeamDetailsStateViewModel getStateViewModel() {
    return mStateViewModel;
  }

  @NonNull
  public static FragmentOnboardingTeamDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingTeamDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding chooses the concrete binding class from the layout id, so the cast depends
    // on view being the root of fragment_onboarding_team_details.
    return (FragmentOnboardingTeamDetailsBinding)bind(bindingComponent, view, R.layout.fragment_onboarding_team_details);
  }
}
