/*
 * Declares the typed view references and the view-model slot for the language settings layout.
 * FragmentSettingsLanguagesBindingImpl supplies the views through the constructor and implements
 * setViewModel. The static bind methods attach a binding to a view that is already inflated, with
 * or without an explicit component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesStateViewModel;

public abstract class FragmentSettingsLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * Holds the last value given to setViewModel and is null until then.
   */
  @Bindable
  protected SettingsLanguagesStateViewModel mViewModel;

  protected FragmentSettingsLanguagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup languageGroup, ScrollView scrollView, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageGroup = languageGroup;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable SettingsLanguagesStateViewModel viewModel);

  @Nullable
  public SettingsLanguagesStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsLanguagesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsLanguagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the languages layout id to this type.
    return (FragmentSettingsLanguagesBinding)bind(component, view, R.layout.fragment_settings_languages);
  }
}
