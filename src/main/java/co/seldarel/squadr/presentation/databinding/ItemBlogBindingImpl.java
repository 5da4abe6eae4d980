/*
 * Binds a blog post item to its card. A blog entity supplies the date, title, description,
 * contributor name and image URL, and a ResourcesManager supplies the card color, card shape, text
 * colors and fonts. Each setter stores its variable, sets its dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the view group whose inputs
 * changed. Blog changes never touch colors or fonts, and resource changes never touch the texts or
 * the image.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.entities.socialwall.BlogPostContentPresentationEntity;
import co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ItemBlogBindingImpl extends ItemBlogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 8, 9 and 10, so mapBindings also captures views that have an id
     * but receive no bound values; they reach the base constructor as the layout and two of the
     * image views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.y, 8);
        sViewsWithIds.put(R.id.d0, 9);
        sViewsWithIds.put(R.id.Q, 10);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    /**
     * Collects 11 views from the root into one array: slots 0 to 7 are the views with bound
     * values, and 8 to 10 come from sViewsWithIds.
     */
    public ItemBlogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each captured bound view has its tag cleared, and setRootTag then links this binding to
        // the root view.
        this.blogImage.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.secondLabelText.setTag(null);
        this.contributorText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, which both the 0x5 and 0x6 masks include, so the next
     * pass rebinds both view groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false so the caller knows nothing was set; a matching id with a value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.g == variableId) {
            setBlog((co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity) variable);
        }
        else if (BR.G == variableId) {
            setResources((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null blog is accepted; on the next pass it clears the texts and hides the image.
     */
    @Override
    public void setBlog(@Nullable co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity Blog) {
        this.mBlog = Blog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }
    /**
     * Uses the same sequence as setBlog with bit 0x2; a null manager later leaves every color at
     * 0, which is fully transparent, and every font id at 0.
     */
    @Override
    public void setResources(@Nullable co.seldarel.squadr.presentation.utils.ResourcesManager Resources) {
        this.mResources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.G);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the bits inside the lock, so a setter called while views are updating sets
     * fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlogPresentationEntity blog = this.mBlog;
        ResourcesManager resources = this.mResources;
        String blogDate = null;
        String blogPostContentContributorName = null;
        String blogPostContentDescription = null;
        String blogPostContentImageUrl = null;
        String blogPostContentTitle = null;
        int blogPostContentImageVisibility = 0;
        SQDShape shape = null;
        int defaultCardLightColor = 0;
        int textDarkColor = 0;
        int bodyFontId = 0;
        int defaultTextDarkColor = 0;
        int buttonFontId = 0;

        // Example: after only setBlog the bits are 0x1, so 0x1 & 0x5 is nonzero and this block
        // runs, while 0x1 & 0x6 is 0 and the resource block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            BlogPostContentPresentationEntity blogPostContent = null;
            // A null blog, or a blog with null content, leaves every string null, so the views are
            // blanked rather than keeping their old values.
            if (blog != null) {
                blogDate = blog.getDate();
                blogPostContent = blog.getContent();
            }
            if (blogPostContent != null) {
                blogPostContentContributorName = blogPostContent.getContributorName();
                blogPostContentDescription = blogPostContent.getDescription();
                blogPostContentImageUrl = blogPostContent.getImageUrl();
                blogPostContentTitle = blogPostContent.getTitle();
            }
            // Any non-null URL shows the image; a null URL sets it to GONE, so it takes no space
            // in the layout.
            boolean hasImage = blogPostContentImageUrl != null;
            // extra flags record which branch of the image visibility was taken
            dirtyFlags |= hasImage ? 0x10L : 0x8L;
            blogPostContentImageVisibility = hasImage ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (resources != null) {
                    shape = resources.getShape();
                    defaultCardLightColor = resources.getDefaultCardLightColor();
                    textDarkColor = resources.getTextDarkColor();
                    bodyFontId = resources.getBodyFontId();
                    defaultTextDarkColor = resources.getDefaultTextDarkColor();
                    buttonFontId = resources.getButtonFontId();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.blogImage.setVisibility(blogPostContentImageVisibility);
            ImageBindingAdaptersKt.loadImageUrl(this.blogImage, blogPostContentImageUrl, null, null, null);
            TextViewBindingAdapter.setText(this.dateText, blogDate);
            TextViewBindingAdapter.setText(this.descriptionText, blogPostContentDescription);
            TextViewBindingAdapter.setText(this.contributorText, blogPostContentContributorName);
            TextViewBindingAdapter.setText(this.titleText, blogPostContentTitle);
        }
        // The two label views get a color and font but no text here. The date and contributor use
        // the default dark color, the others use the text dark color, and only the title uses the
        // button font.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setCardBackgroundColor(defaultCardLightColor);
            ShapeBindingAdaptersKt.setCardShapeAppearance(this.cardView, shape);
            this.labelText.setTextColor(textDarkColor);
            TextBindingAdaptersKt.applyFont(this.labelText, bodyFontId);
            this.dateText.setTextColor(defaultTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.dateText, bodyFontId);
            this.descriptionText.setTextColor(textDarkColor);
            TextBindingAdaptersKt.applyFont(this.descriptionText, bodyFontId);
            this.secondLabelText.setTextColor(textDarkColor);
            TextBindingAdaptersKt.applyFont(this.secondLabelText, bodyFontId);
            this.contributorText.setTextColor(defaultTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.contributorText, bodyFontId);
            this.titleText.setTextColor(textDarkColor);
            TextBindingAdaptersKt.applyFont(this.titleText, buttonFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blog
        flag 1 (0x2L): resources
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
