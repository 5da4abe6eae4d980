/*
 * Holds the tag filter screen's views and a protected model slot, each view assigned once through
 * the constructor by a subclass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter.SocialTagFilterStateViewModel;

public abstract class FragmentSocialTagFilterBinding extends ViewDataBinding {
    public final TextView applyButton;
    public final TextView clearButton;
    public final RadioGroup filterGroup;
    public final ScrollView scrollView;
    public final SQRTopBar topBar;
    /**
     * This type declares no setter for the model, so it is set through a subclass or
     * ViewDataBinding.setVariable.
     */
    protected SocialTagFilterStateViewModel mStateViewModel;

    /**
     * The parameters come in a different order from the field declarations; a subclass must pass
     * views in parameter order.
     */
    protected FragmentSocialTagFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioGroup filterGroup, ScrollView scrollView, TextView clearButton,
        TextView applyButton, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterGroup = filterGroup;
        this.scrollView = scrollView;
        this.clearButton = clearButton;
        this.applyButton = applyButton;
        this.topBar = topBar;
    }
}
