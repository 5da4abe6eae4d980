/*
 * Holds the delete-account screen's button, divider, texts, top bar and its
 * SettingsDeleteAccountStateViewModel for a subclass that fills the final fields in the
 * constructor.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountStateViewModel;

public abstract class FragmentSettingsDeleteAccountBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; getViewModel returns null until then.
     */
    protected SettingsDeleteAccountStateViewModel mViewModel;

    public final SQDButton deleteButton;
    /**
     * The divider is exposed for layout use only; executeBindings gives it no values.
     */
    public final View divider;
    public final TextView messageText;
    public final TextView titleText;
    public final SQRTopBar topBar;

    protected FragmentSettingsDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SQDButton deleteButton, View divider, TextView messageText, TextView titleText
        , SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.divider = divider;
        this.messageText = messageText;
        this.titleText = titleText;
        this.topBar = topBar;
    }
    public SettingsDeleteAccountStateViewModel getViewModel() {
        return mViewModel;
    }
}
