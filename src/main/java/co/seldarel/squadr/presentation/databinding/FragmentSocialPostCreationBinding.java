/*
 * Holds references to thirteen views of the fragment_social_post_creation layout, an animation
 * view, two constraint layouts, an edit text, two image views, a scroll view, a space and five
 * text views, plus the SocialPostCreationStateViewModel bound to them. Because setStateViewModel
 * is abstract, a concrete subclass decides how the view model reaches these views, while the
 * static bind methods attach a binding to an already inflated view of this layout.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation.SocialPostCreationStateViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentSocialPostCreationBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final EditText postInput;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected SocialPostCreationStateViewModel stateViewModel;

  /**
   * Each view is stored exactly as passed; a subclass must supply them in this parameter order,
   * since several share a type and a swap would not fail to compile.
   */
  protected FragmentSocialPostCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ConstraintLayout contentLayout,
      ConstraintLayout emptyLayout, EditText postInput, ImageView attachmentImage,
      ShapeableImageView avatarImage, ScrollView scrollContainer, Space spacer, TextView titleText,
      TextView counterText, TextView submitText, TextView hintText, TextView errorText) {
    // _localFieldCount tells the base class how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.postInput = postInput;
    this.attachmentImage = attachmentImage;
    this.avatarImage = avatarImage;
    this.scrollContainer = scrollContainer;
    this.spacer = spacer;
    this.titleText = titleText;
    this.counterText = counterText;
    this.submitText = submitText;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  /**
   * A concrete binding stores the view model here and schedules the writes to the views.
   */
  public abstract void setStateViewModel(
      @Nullable SocialPostCreationStateViewModel stateViewModel);

  @NonNull
  public static FragmentSocialPostCreationBinding bind(@NonNull View view) {
    // Uses the library's default data binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialPostCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is created, so the view must be inflated from
    // fragment_social_post_creation.
    return (FragmentSocialPostCreationBinding)bind(component, view, R.layout.fragment_social_post_creation);
  }
}
