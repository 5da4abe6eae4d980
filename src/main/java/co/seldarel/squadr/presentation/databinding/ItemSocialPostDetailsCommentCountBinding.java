/*
 * Declares the background view and the resources and count variables for the comment count row of
 * the item_social_post_details_comment_count layout, with the setters left abstract for a
 * subclass. bind wraps an already inflated view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;

public abstract class ItemSocialPostDetailsCommentCountBinding extends ViewDataBinding {

    protected ItemSocialPostDetailsCommentCountBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View backgroundView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
    }
    /**
     * Only backgroundView is public; the text view that shows the count stays inside the subclass.
     */
    public final android.view.View backgroundView;
    protected co.seldarel.squadr.presentation.utils.ResourcesManager resources;
    /**
     * count is displayed as given, so any formatting is done before setCount is called.
     */
    protected java.lang.String count;

    public abstract void setResources(co.seldarel.squadr.presentation.utils.ResourcesManager resources);

    public abstract void setCount(java.lang.String count);

    public static ItemSocialPostDetailsCommentCountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSocialPostDetailsCommentCountBinding bind(View view, Object bindingComponent) {
        // Casts the general binding found for this layout id to this type.
        return (ItemSocialPostDetailsCommentCountBinding)bind(bindingComponent, view, R.layout.item_social_post_details_comment_count);
    }

}
