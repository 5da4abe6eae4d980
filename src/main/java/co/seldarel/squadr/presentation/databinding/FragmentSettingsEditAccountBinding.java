/*
 * Declares the typed view references and the view-model slot for the edit-account settings layout.
 * FragmentSettingsEditAccountBindingImpl passes the concrete views to the protected constructor
 * and implements setViewModel. The two static bind methods attach a binding to a view that is
 * already inflated. The view fields are final and set once in the constructor, so they are never
 * reassigned during the binding's life.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentSettingsEditAccountBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton outlineButton;

  @NonNull
  public final SQDButton mediumButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is the binding of an included form layout, not a plain view. The Impl registers it as a
   * contained binding, so that binding's own passes run inside this one's.
   */
  @NonNull
  public final ViewFormRegisterBinding firstForm;

  @NonNull
  public final ViewFormRegisterBinding secondForm;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SQRTopBar topBar;

  @NonNull
  public final View footerView;

  /**
   * Holds the last value given to setViewModel and is null until that call. The Impl reads it once
   * per binding pass and once per click.
   */
  @Bindable
  protected SettingsEditAccountStateViewModel mViewModel;

  protected FragmentSettingsEditAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton outlineButton, SQDButton mediumButton,
      ConstraintLayout contentLayout, ViewFormRegisterBinding firstForm,
      ViewFormRegisterBinding secondForm, ShapeableImageView avatarImage, View dividerView,
      TextView titleText, SQRTopBar topBar, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineButton = outlineButton;
    this.mediumButton = mediumButton;
    this.contentLayout = contentLayout;
    this.firstForm = firstForm;
    this.secondForm = secondForm;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.topBar = topBar;
    this.footerView = footerView;
  }

  public abstract void setViewModel(@Nullable SettingsEditAccountStateViewModel viewModel);

  @Nullable
  public SettingsEditAccountStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsEditAccountBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component. Callers that need a custom component go through
    // the deprecated overload below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsEditAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed to ViewDataBinding.bind, and the result is cast to this type.
    return (FragmentSettingsEditAccountBinding)bind(component, view, R.layout.fragment_settings_edit_account);
  }
}
