/*
 * Exposes the views of the fragment_settings_privacy layout as public final fields and holds the
 * SettingsPrivacyStateViewModel that styles them. The static bind methods attach to a view tree
 * that is already inflated and return a binding whose concrete form,
 * FragmentSettingsPrivacyBindingImpl, fills these fields and writes the view model's colors and
 * fonts into them.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.settings.privacy.SettingsPrivacyStateViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FragmentSettingsPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final SwitchMaterial privacySwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final SQRTopBar topBar;

  @Bindable
  protected SettingsPrivacyStateViewModel stateViewModel;

  protected FragmentSettingsPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, SwitchMaterial privacySwitch, TextView titleText, TextView descriptionText,
      SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.privacySwitch = privacySwitch;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.topBar = topBar;
  }

  public abstract void setStateViewModel(@Nullable SettingsPrivacyStateViewModel stateViewModel);

  @NonNull
  public static FragmentSettingsPrivacyBinding bind(@NonNull View view) {
    // Falls back to the library-wide default data binding component, which is null unless one was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to create for the view, so the
    // view must come from fragment_settings_privacy.
    return (FragmentSettingsPrivacyBinding)bind(component, view, R.layout.fragment_settings_privacy);
  }
}
