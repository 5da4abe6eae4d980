/*
 * Declares the view references and the two variables for a social post comment item, leaving the
 * setters abstract for a subclass to implement. The static bind methods wrap an already inflated
 * view of the item_social_post_details_comment layout in its binding.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;

public abstract class ItemSocialPostDetailsCommentBinding extends ViewDataBinding {

    /**
     * The subclass passes the views in already cast from its mapped array. localFieldCount is the
     * number of observable fields it watches.
     */
    protected ItemSocialPostDetailsCommentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        , android.view.View backgroundView
        , android.widget.ImageView badgeImage
        , com.google.android.material.imageview.ShapeableImageView avatar
        , android.widget.TextView nameText
        , android.widget.TextView timeText
        , android.widget.TextView contentText
        , android.widget.TextView dateText
        , android.widget.TextView likesText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backgroundView = backgroundView;
        this.badgeImage = badgeImage;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.dateText = dateText;
        this.likesText = likesText;
    }
    public final android.widget.LinearLayout container;
    public final android.view.View backgroundView;
    public final android.widget.ImageView badgeImage;
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView likesText;
    /**
     * Going through setResources and setComment, rather than writing these fields directly, is
     * what marks them dirty and schedules a rebind.
     */
    protected co.seldarel.squadr.presentation.utils.ResourcesManager resources;
    protected co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity comment;

    public abstract void setComment(co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity comment);
    /**
     * Only comment has a getter; resources is exposed through its setter alone.
     */
    public co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity getComment() {
        return comment;
    }

    public abstract void setResources(co.seldarel.squadr.presentation.utils.ResourcesManager resources);

    public static ItemSocialPostDetailsCommentBinding bind(View view) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSocialPostDetailsCommentBinding bind(View view, Object bindingComponent) {
        // Looks up the binding for the given view under this layout id, then casts the general
        // ViewDataBinding result to this type.
        return (ItemSocialPostDetailsCommentBinding)bind(bindingComponent, view, R.layout.item_social_post_details_comment);
    }

}
