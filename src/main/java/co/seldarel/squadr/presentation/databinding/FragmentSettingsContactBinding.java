/*
 * Declares the contact settings layout binding: public references to two buttons, an edit text, an
 * included register form binding, a divider, a text view and the top bar, plus the view model
 * field. Unlike the search and settings bindings, it also exposes getViewModel, which returns the
 * stored field and is null until setViewModel stores a value. The bind methods attach it to a view
 * already inflated from fragment_settings_contact, using the default binding component when none
 * is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel;

public abstract class FragmentSettingsContactBinding extends ViewDataBinding {
    protected SettingsContactStateViewModel mViewModel;

    public final co.seldarel.squadr.presentation.custom.button.SQDButton primaryButton;

    public final co.seldarel.squadr.presentation.custom.button.SQDButton secondaryButton;

    public final android.widget.EditText editText;

    public final ViewFormRegisterBinding formRegister;

    public final View divider;

    public final android.widget.TextView textView;

    public final co.seldarel.squadr.presentation.custom.SQRTopBar topBar;

    /**
     * Takes every view reference, including the included form's binding, from the subclass, which
     * resolves them from the inflated layout; _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentSettingsContactBinding(Object _bindingComponent, View _root, int _localFieldCount, co.seldarel.squadr.presentation.custom.button.SQDButton PrimaryButton, co.seldarel.squadr.presentation.custom.button.SQDButton SecondaryButton, android.widget.EditText editText, ViewFormRegisterBinding FormRegister, View divider, android.widget.TextView textView, co.seldarel.squadr.presentation.custom.SQRTopBar topBar
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = PrimaryButton;
        this.secondaryButton = SecondaryButton;
        this.editText = editText;
        this.formRegister = FormRegister;
        this.divider = divider;
        this.textView = textView;
        this.topBar = topBar;
    }

    public static FragmentSettingsContactBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsContactBinding bind(View view, Object component) {
        return (FragmentSettingsContactBinding)bind(component, view, co.seldarel.squadr.presentation.R.layout.fragment_settings_contact);
    }

    public SettingsContactStateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SettingsContactStateViewModel ViewModel);
}
