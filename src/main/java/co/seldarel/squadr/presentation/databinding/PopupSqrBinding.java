/*
 * Declares the popup binding: final fields for the inflated views and the nested form binding,
 * three bindable variables with abstract setters, and inflate factories. A caller gets an instance
 * through inflate and can then set the two button themes and the popup view model through their
 * setters. The concrete subclass decides how each value is applied.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel;

import com.google.android.gms.common.SignInButton;

/**
 * Binding for popup layout R.layout.popup_sqr. It exposes four SQDButtons, the Google sign-in button, the
 * content layout, the title and message texts, and the nested formRegister binding. The primary
 * theme, secondary theme and popup view model are separate bindable variables, each with its own
 * setter.
 */
public abstract class PopupSqrBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton firstButton;

  @NonNull
  public final SQDButton secondButton;

  @NonNull
  public final SQDButton thirdButton;

  @NonNull
  public final SQDButton fourthButton;

  @NonNull
  public final SignInButton googleSignInButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding for an included form layout, not a view; the form's own views are reached
   * through it.
   */
  @NonNull
  public final ViewFormRegisterBinding formRegister;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected SQDButtonTheme mPrimaryTheme;

  @Bindable
  protected SQDButtonTheme mSecondaryTheme;

  @Bindable
  protected SQRPopupStateViewModel mViewModel;

  /**
   * Each argument is stored once in a final field, and the order here must match the order in
   * which the subclass passes the mapped views.
   */
  protected PopupSqrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton firstButton, SQDButton secondButton, SQDButton thirdButton, SQDButton fourthButton,
      SignInButton googleSignInButton, ConstraintLayout contentLayout,
      ViewFormRegisterBinding formRegister, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.googleSignInButton = googleSignInButton;
    this.contentLayout = contentLayout;
    this.formRegister = formRegister;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Primary and secondary themes are independent variables; setting one does not change the other.
   */
  public abstract void setPrimaryTheme(@Nullable SQDButtonTheme primaryTheme);

  public abstract void setSecondaryTheme(@Nullable SQDButtonTheme secondaryTheme);

  public abstract void setViewModel(@Nullable SQRPopupStateViewModel viewModel);

  @NonNull
  public static PopupSqrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupSqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back detached and no
    // parent's layout params are applied; the caller must add the root to a window or container.
    return ViewDataBinding.<PopupSqrBinding>inflateInternal(inflater, R.layout.popup_sqr, null, false, component);
  }
}
