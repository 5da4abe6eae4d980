/*
 * Declares the typed view references and the view-model slot for the password settings layout,
 * which has two buttons and three included forms. FragmentSettingsPasswordBindingImpl fills these
 * through the protected constructor and implements setViewModel. The static bind methods attach a
 * binding to a view that is already inflated.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel;

public abstract class FragmentSettingsPasswordBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton outlineButton;

  @NonNull
  public final SQDButton mediumButton;

  /**
   * The three form fields are bindings of included layouts, not plain views. The Impl registers
   * each one as a contained binding.
   */
  @NonNull
  public final ViewFormRegisterBinding firstForm;

  @NonNull
  public final ViewFormRegisterBinding secondForm;

  @NonNull
  public final ViewFormRegisterBinding thirdForm;

  /**
   * Filled from a slot that the Impl finds by id. No binding expression touches it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * Holds the last value given to setViewModel and is null until then.
   */
  @Bindable
  protected SettingsPasswordStateViewModel mViewModel;

  protected FragmentSettingsPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton outlineButton, SQDButton mediumButton,
      ViewFormRegisterBinding firstForm, ViewFormRegisterBinding secondForm,
      ViewFormRegisterBinding thirdForm, View dividerView, TextView titleText, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineButton = outlineButton;
    this.mediumButton = mediumButton;
    this.firstForm = firstForm;
    this.secondForm = secondForm;
    this.thirdForm = thirdForm;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable SettingsPasswordStateViewModel viewModel);

  @Nullable
  public SettingsPasswordStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsPasswordBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the password layout id to this type.
    return (FragmentSettingsPasswordBinding)bind(component, view, R.layout.fragment_settings_password);
  }
}
