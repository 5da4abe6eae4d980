/*
 * Declares the six views and the bindable view model of the team-creation success layout as an
 * abstract binding. A subclass supplies the views through the protected constructor and binds
 * them.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentOnboardingTeamCreationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton button;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SQRTopBar topBar;

  @Bindable
  protected OnBoardingTeamCreationSuccessStateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected FragmentOnboardingTeamCreationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton button, ShapeableImageView image, View spacer,
      TextView actionText, TextView subtitleText, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.spacer = spacer;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.topBar = topBar;
  }
}
