/*
 * Abstract binding for the item_social_tag_section layout. It holds a label string and a view
 * model for the subclass to apply, and exposes no view fields. bind attaches to an already
 * inflated view, using the default component when none is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel;

public abstract class ItemSocialTagSectionBinding extends ViewDataBinding {

    protected String mLabel;
    protected SocialTagsStateViewModel mViewModel;
    protected ItemSocialTagSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(String Label);
    public abstract void setViewModel(SocialTagsStateViewModel ViewModel);

    public static ItemSocialTagSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSocialTagSectionBinding bind(View view, Object component) {
        return (ItemSocialTagSectionBinding) ViewDataBinding.bind(component, view, R.layout.item_social_tag_section);
    }
}
