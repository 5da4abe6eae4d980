/*
 * Declares the views and the bindable view model of the team-creation onboarding layout as an
 * abstract binding. A concrete subclass fills the fields through the protected constructor and
 * implements setViewModel. The static bind methods turn an already inflated view into this
 * binding, using the default component unless a caller passes one.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class FragmentOnboardingTeamCreationBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton button;

  @NonNull
  public final MaterialRadioButton firstRadioButton;

  @NonNull
  public final MaterialRadioButton secondRadioButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The two forms are separate bindings of the same included register-form layout, and the
   * subclass configures each one separately.
   */
  @NonNull
  public final ViewFormRegisterBinding firstForm;

  @NonNull
  public final ViewFormRegisterBinding secondForm;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final SQRTopBar topBar;

  @NonNull
  public final View headerBackground;

  @Bindable
  protected OnBoardingTeamCreationStateViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 2, one per included form.
   */
  protected FragmentOnboardingTeamCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton button, MaterialRadioButton firstRadioButton,
      MaterialRadioButton secondRadioButton, ConstraintLayout contentLayout,
      ViewFormRegisterBinding firstForm, ViewFormRegisterBinding secondForm,
      ShapeableImageView image, RadioGroup radioGroup, View spacer, TextView labelOne,
      TextView labelTwo, TextView labelThree, SQRTopBar topBar, View headerBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.contentLayout = contentLayout;
    this.firstForm = firstForm;
    this.secondForm = secondForm;
    this.image = image;
    this.radioGroup = radioGroup;
    this.spacer = spacer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.topBar = topBar;
    this.headerBackground = headerBackground;
  }

  public abstract void setViewModel(@Nullable OnBoardingTeamCreationStateViewModel viewModel);

  @Nullable
  public OnBoardingTeamCreationStateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the application-wide default component from DataBindingUtil, which is null unless one has
   * been set.
   */
  @NonNull
  public static FragmentOnboardingTeamCreationBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding by the team-creation layout id and casts the result to this type.
   */
  public static FragmentOnboardingTeamCreationBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnboardingTeamCreationBinding)bind(component, view, R.layout.fragment_onboarding_team_creation);
  }
}
