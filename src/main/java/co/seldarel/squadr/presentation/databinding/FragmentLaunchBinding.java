/*
 * Holds typed references to the launch screen's two SQDButtons, logo image, intro animation,
 * spacer and footer text. It also keeps protected label and LaunchViewModel state for a subclass
 * to bind from. The views are fixed through the constructor, and only setLabel is left abstract
 * here.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentLaunchBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton primaryButton;

  @NonNull
  public final SQDButton secondaryButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LottieAnimationView introAnimation;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView footerText;

  protected String mLabel;

  protected LaunchViewModel mViewModel;

  protected FragmentLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton primaryButton, SQDButton secondaryButton, ImageView logoImage,
      LottieAnimationView introAnimation, Space spacer, TextView footerText) {
    // The subclass passes its observed-field count, and the six views are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.logoImage = logoImage;
    this.introAnimation = introAnimation;
    this.spacer = spacer;
    this.footerText = footerText;
  }

  /**
   * Left to a subclass; nothing in this class reads mLabel.
   */
  public abstract void setLabel(@Nullable String label);
}
