/*
 * Declares the settings layout binding: public references to its list, scroll view, text view and
 * top bar, plus the view model field that subclasses set through setViewModel. The bind methods
 * attach it to a view already inflated from fragment_settings, using the default binding component
 * when none is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    protected SettingsStateViewModel mViewModel;

    public final RecyclerView recyclerView;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final android.widget.TextView textView;

    public final co.seldarel.squadr.presentation.custom.SQRTopBar topBar;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView textView, co.seldarel.squadr.presentation.custom.SQRTopBar topBar
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textView = textView;
        this.topBar = topBar;
    }

    public static FragmentSettingsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(View view, Object component) {
        return (FragmentSettingsBinding)bind(component, view, co.seldarel.squadr.presentation.R.layout.fragment_settings);
    }

    public abstract void setViewModel(SettingsStateViewModel ViewModel);
}
