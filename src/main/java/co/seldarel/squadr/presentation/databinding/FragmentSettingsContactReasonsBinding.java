/*
 * Holds the contact-reasons screen's views and its SettingsContactReasonsStateViewModel for a
 * subclass that fills the final view fields through the constructor and sets mViewModel.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons.SettingsContactReasonsStateViewModel;

public abstract class FragmentSettingsContactReasonsBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can write it; getViewModel returns null until a view model
     * has been set.
     */
    protected SettingsContactReasonsStateViewModel mViewModel;

    public final RadioGroup reasonsGroup;
    public final TextView titleText;
    public final SQRTopBar topBar;

    /**
     * _localFieldCount sizes the base class's tracking of observed fields.
     */
    protected FragmentSettingsContactReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup reasonsGroup, TextView titleText, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonsGroup = reasonsGroup;
        this.titleText = titleText;
        this.topBar = topBar;
    }
    public SettingsContactReasonsStateViewModel getViewModel() {
        return mViewModel;
    }
}
