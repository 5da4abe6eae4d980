/*
 * Binds one social wall post item to two variables: a SocialPostDetailsPresentationEntity that
 * supplies the texts, image URLs and visibilities, and a ResourcesManager that supplies colours,
 * fonts and the banner shape. Each setter stores its variable, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, and
 * refreshes only the view groups whose bits were set. The constructor maps the layout's views into
 * a 14-slot array and calls invalidateAll, so the first pass always applies both the content group
 * and the styling group.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.chip.SQDChipKt;
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ItemSocialPostBindingImpl extends ItemSocialPostBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 11 to 13 to views found by their id rather than by a binding tag; the container,
     * badge image and icon image are handed to the superclass but never receive values here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.badge_image, 12);
        sViewsWithIds.put(R.id.icon_image, 13);
    }

    /**
     * The layout's root view, held in slot 0 of the mapped array.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSocialPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 14-slot array: tagged views land in slots 0 to 10,
        // and the id-mapped views land in slots 11 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemSocialPostBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The slot order here
        // fixes which view becomes which field; for example slot 7 becomes chip and slot 1 becomes
        // avatar.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to place each bound view; the id-mapped views are
        // not touched.
        this.chip.setTag(null);
        this.avatar.setTag(null);
        this.banner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.likeCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.shareCountText.setTag(null);
        this.caption.setTag(null);
        // Attaches this binding to root so it can be looked up again from the view.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings runs both groups, applying null
        // and zero defaults if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x4 alone matches both masks 0x5 and 0x6,
                // so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls made in a
        // row end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown id so the caller can tell the variable was not taken. A value
     * of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resources == variableId) {
            setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 marks the entity; only mask 0x6 tests it, so only the content group is
            // refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's property listeners that the entity id changed.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setResourcesManager(co.seldarel.squadr.presentation.utils.ResourcesManager ResourcesManager) {
        this.mResourcesManager = ResourcesManager;
        synchronized(this) {
            // Bit 0x1 marks the resources; only mask 0x5 tests it, so only the styling group is
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resources);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with no observable fields registered, there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies, so the whole pass uses the same pair of values even if a setter
        // replaces a field meanwhile.
        ResourcesManager resourcesManager = mResourcesManager;
        SocialPostDetailsPresentationEntity entity = mEntity;
        // These defaults are written to the views whenever a group's bit is set but its source is
        // null.
        int bodyTextColor = 0;
        int bodyFont = 0;
        SQDShape imageShape = null;
        int chipBackgroundColor = 0;
        int headingTextColor = 0;
        int headingFont = 0;
        String label = null;
        String avatarUrl = null;
        String bannerUrl = null;
        String titleValue = null;
        String author = null;
        String date = null;
        String likeCount = null;
        String commentCount = null;
        String shareCount = null;
        String captionValue = null;
        int labelVisibility = 0;
        int avatarVisibility = 0;
        int dateVisibility = 0;
        int commentCountVisibility = 0;

        // If the bit is set but resourcesManager is null, the colours stay 0 (fully transparent in
        // ARGB) and the shape stays null, and the styling block below still applies them.
        if ((dirtyFlags & 0x5L) != 0 && resourcesManager != null) {
            imageShape = resourcesManager.getImageShape();
            chipBackgroundColor = resourcesManager.getChipBackgroundColor();
            headingFont = resourcesManager.getHeadingFont();
            headingTextColor = resourcesManager.getHeadingTextColor();
            bodyTextColor = resourcesManager.getBodyTextColor();
            bodyFont = resourcesManager.getBodyFont();
        }
        // Example: after only setEntity, dirtyFlags is 0x2. Since 0x2 & 0x6 = 0x2, the content is
        // recomputed, and since 0x2 & 0x5 = 0, the styling block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean labelVisible = false;
            if (entity != null) {
                likeCount = entity.getLikeCount();
                commentCount = entity.getCommentCount();
                author = entity.getUserName();
                bannerUrl = entity.getContentImage();
                label = entity.getTag();
                labelVisible = entity.isBonusActivity();
                // titleText receives the user's team name, and shareCountText receives getPoints.
                titleValue = entity.getUserTeamName();
                captionValue = entity.getContentText();
                date = entity.getDate();
                avatarUrl = entity.getUserImage();
                shareCount = entity.getPoints();
            }
            // With a null entity, labelVisible stays false and the chip is removed from the
            // layout.
            labelVisibility = labelVisible ? View.VISIBLE : View.GONE;
            // Only a null date hides dateText; an empty string keeps it VISIBLE.
            dateVisibility = date != null ? View.VISIBLE : View.GONE;
            // commentCountText follows the same bonus flag as the chip, but uses INVISIBLE, so it
            // keeps its space in the layout.
            commentCountVisibility = labelVisible ? View.VISIBLE : View.INVISIBLE;
            // The avatar is hidden only when its URL is null.
            avatarVisibility = avatarUrl != null ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the block that computed these values, so the views are only
        // written when those values were filled in on this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.chip, label);
            this.chip.setVisibility(labelVisibility);
            this.avatar.setVisibility(avatarVisibility);
            // The avatar gets no placeholder, while the banner below gets the image_placeholder
            // drawable, resolved from the banner's context on every pass.
            ImageBindingAdaptersKt.loadImage(this.avatar, avatarUrl, null, null, null);
            ImageBindingAdaptersKt.loadImage(this.banner, bannerUrl, AppCompatResources.getDrawable(this.banner.getContext(), R.drawable.image_placeholder), null, null);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            TextViewBindingAdapter.setText(this.authorText, author);
            TextViewBindingAdapter.setText(this.dateText, date);
            this.dateText.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.likeCountText, likeCount);
            TextViewBindingAdapter.setText(this.commentCountText, commentCount);
            this.commentCountText.setVisibility(commentCountVisibility);
            TextViewBindingAdapter.setText(this.shareCountText, shareCount);
            TextViewBindingAdapter.setText(this.caption, captionValue);
        }
        // Runs on bit 0x1 (resources) or 0x4 (invalidate all). Its order relative to the content
        // block does not matter, because the two blocks write different properties.
        if ((dirtyFlags & 0x5L) != 0) {
            this.chip.setTextColor(bodyTextColor);
            // The chip takes its font through the chip-specific SQDChipKt adapter, not through
            // TextBindingAdaptersKt.setFont.
            SQDChipKt.setChipFont(this.chip, bodyFont);
            // setChipBackgroundColor takes a ColorStateList, so the colour int is converted first.
            this.chip.setChipBackgroundColor(Converters.convertColorToColorStateList(chipBackgroundColor));
            ShapeBindingAdaptersKt.setImageShape(this.banner, imageShape);
            this.titleText.setTextColor(bodyTextColor);
            TextBindingAdaptersKt.setFont(this.titleText, bodyFont);
            // authorText is the one view given the heading colour together with the heading font;
            // every other text view here gets the body colour.
            this.authorText.setTextColor(headingTextColor);
            TextBindingAdaptersKt.setFont(this.authorText, headingFont);
            this.dateText.setTextColor(bodyTextColor);
            TextBindingAdaptersKt.setFont(this.dateText, bodyFont);
            this.likeCountText.setTextColor(bodyTextColor);
            TextBindingAdaptersKt.setFont(this.likeCountText, bodyFont);
            this.commentCountText.setTextColor(bodyTextColor);
            TextBindingAdaptersKt.setFont(this.commentCountText, bodyFont);
            this.shareCountText.setTextColor(bodyTextColor);
            TextBindingAdaptersKt.setFont(this.shareCountText, bodyFont);
            this.caption.setTextColor(bodyTextColor);
            // caption gets the body colour but the heading font.
            TextBindingAdaptersKt.setFont(this.caption, headingFont);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourcesManager
        flag 1 (0x2L): entity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
