/*
 * Declares the views and variables of the item_activity layout that a concrete binding fills in.
 * The four views are fixed at construction, and the title, activity and view-model variables are
 * set through the abstract setters. The inflate overloads build the layout through the
 * data-binding library and cast the result to this type.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActivityBinding extends ViewDataBinding {
    public final co.seldarel.squadr.presentation.custom.button.SQDButton button;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    /**
     * These hold the last values passed to the setters, and the concrete binding reads them when
     * it rebinds.
     */
    protected String mTitle;
    protected co.seldarel.squadr.presentation.entities.user.UserActivityStatsPresentationEntity mActivity;
    protected co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel mViewModel;
    protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.seldarel.squadr.presentation.custom.button.SQDButton button
        , android.widget.LinearLayout container
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setTitle(String Title);
    public abstract void setActivity(co.seldarel.squadr.presentation.entities.user.UserActivityStatsPresentationEntity Activity);
    public abstract void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel ViewModel);
    /**
     * Uses the library's default binding component; the second overload takes an explicit one.
     */
    public static ItemActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.seldarel.squadr.presentation.R.layout.item_activity, root, attachToRoot, component);
    }

}
