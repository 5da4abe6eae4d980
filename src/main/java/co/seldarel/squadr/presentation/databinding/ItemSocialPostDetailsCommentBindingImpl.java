/*
 * Fills a social post comment item from a SocialPostCommentPresentationEntity for texts and the
 * avatar URL, and from a ResourcesManager for colours, fonts, the avatar shape and the background
 * colour. The setters store their variable, set a dirty bit and request a rebind. executeBindings
 * splits the work into a content group and a styling group keyed on those bits. Here comment is
 * bit 0x1 and resources is bit 0x2, the reverse of the post item's layout of bits.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ItemSocialPostDetailsCommentBindingImpl extends ItemSocialPostDetailsCommentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container and badge image are located by id into slots 8 and 9; they receive no bound
     * values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.badge_image, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSocialPostDetailsCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout into a 10-slot array: tagged views go to slots 0 to 7, and the id-mapped
        // views go to slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemSocialPostDetailsCommentBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Slot 7 becomes backgroundView and slot 8 becomes container; the superclass parameter
        // order decides which slot feeds which field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views have their tags cleared; container and badgeImage were found by
        // id.
        this.backgroundView.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.likesText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies both groups, with null and zero defaults for any
        // variable not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here, because 0x4 matches both masks 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resources == variableId) {
            setResources((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else if (BR.entity == variableId) {
            setComment((co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity Comment) {
        this.comment = Comment;
        synchronized(this) {
            // Bit 0x1 here means comment, and mask 0x5 tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setResources(co.seldarel.squadr.presentation.utils.ResourcesManager Resources) {
        this.resources = Resources;
        synchronized(this) {
            // Bit 0x2 here means resources, and mask 0x6 tests it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resources);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observable field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by a setter during this pass survive the clear and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialPostCommentPresentationEntity comment = this.comment;
        ResourcesManager resources = this.resources;
        String commentContent = null;
        String commentName = null;
        String commentAvatarUrl = null;
        String commentLikes = null;
        String commentTime = null;
        String commentDate = null;
        SQDShape resourcesImageShape = null;
        int resourcesBodyTextColor = 0;
        int resourcesHeadingFont = 0;
        int resourcesHeadingTextColor = 0;
        int resourcesBackgroundColor = 0;
        int resourcesBodyFont = 0;

        // Example: after only setComment, dirtyFlags is 0x1. Since 0x1 & 0x5 = 0x1, the texts and
        // avatar are refreshed, and since 0x1 & 0x6 = 0, the styling is skipped.
        if ((dirtyFlags & 0x5L) != 0 && comment != null) {
            commentContent = comment.getContentText();
            commentName = comment.getUserName();
            commentAvatarUrl = comment.getUserImage();
            commentLikes = comment.getLikeCount();
            // timeText is filled from getUserTeamName.
            commentTime = comment.getUserTeamName();
            commentDate = comment.getDate();
        }
        // With a null resources object, every colour stays 0 and the shape stays null, and these
        // values are still applied below.
        if ((dirtyFlags & 0x6L) != 0 && resources != null) {
            resourcesImageShape = resources.getImageShape();
            resourcesBodyTextColor = resources.getBodyTextColor();
            resourcesHeadingFont = resources.getHeadingFont();
            resourcesHeadingTextColor = resources.getHeadingTextColor();
            resourcesBackgroundColor = resources.getBackgroundColor();
            resourcesBodyFont = resources.getBodyFont();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The colour int is wrapped as a Drawable for setBackground; a value of 0 gives a
            // transparent background.
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(resourcesBackgroundColor));
            ShapeBindingAdaptersKt.setImageShape(this.avatar, resourcesImageShape);
            this.nameText.setTextColor(resourcesHeadingTextColor);
            TextBindingAdaptersKt.setFont(this.nameText, resourcesHeadingFont);
            this.timeText.setTextColor(resourcesBodyTextColor);
            TextBindingAdaptersKt.setFont(this.timeText, resourcesBodyFont);
            this.contentText.setTextColor(resourcesBodyTextColor);
            TextBindingAdaptersKt.setFont(this.contentText, resourcesBodyFont);
            this.dateText.setTextColor(resourcesBodyTextColor);
            TextBindingAdaptersKt.setFont(this.dateText, resourcesBodyFont);
            this.likesText.setTextColor(resourcesBodyTextColor);
            // likesText pairs the body colour with the heading font.
            TextBindingAdaptersKt.setFont(this.likesText, resourcesHeadingFont);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Unlike the post item's avatar, this avatar gets the image_placeholder drawable,
            // resolved from the avatar's context on every content pass.
            ImageBindingAdaptersKt.loadImage(this.avatar, commentAvatarUrl, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.image_placeholder), null, null);
            TextViewBindingAdapter.setText(this.nameText, commentName);
            TextViewBindingAdapter.setText(this.timeText, commentTime);
            TextViewBindingAdapter.setText(this.contentText, commentContent);
            TextViewBindingAdapter.setText(this.dateText, commentDate);
            TextViewBindingAdapter.setText(this.likesText, commentLikes);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): resources
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
