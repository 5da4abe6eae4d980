/*
 * Abstract binding for the item_social_tag layout. It exposes the chip and tag text views and
 * holds the entity and view-model variables that a subclass applies in setEntity and setViewModel.
 * The static bind methods attach to a view already inflated from that layout, using the default
 * binding component when none is passed.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.socialwall.SocialTagPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel;

import com.google.android.material.chip.Chip;

public abstract class ItemSocialTagBinding extends ViewDataBinding {

    protected SocialTagPresentationEntity mEntity;
    protected SocialTagsStateViewModel mViewModel;
        public final Chip chip;
        public final TextView tagText;
    protected ItemSocialTagBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip, TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        this.tagText = tagText;
    }

    public abstract void setEntity(SocialTagPresentationEntity Entity);
    public abstract void setViewModel(SocialTagsStateViewModel ViewModel);

    public static ItemSocialTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSocialTagBinding bind(View view, Object component) {
        // ViewDataBinding.bind picks the binding class for the given layout id. The cast holds
        // only when the view really was inflated from item_social_tag.
        return (ItemSocialTagBinding) ViewDataBinding.bind(component, view, R.layout.item_social_tag);
    }
}
