/*
 * Binds a blog post and a screen state object to the views of a blog details layout, and attaches
 * one click listener that asks the state object to close. Each setter stores its variable, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the same lock and updates only the groups of views whose bits were set. Post fields feed the
 * cover image and the text views, the state's ResourcesManager feeds colours and fonts, and the
 * listener is attached only on a full invalidation.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentBlogDetailsBindingImpl extends FragmentBlogDetailsBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; sViewsWithIds puts the three views looked up by id into slots
     * 6 to 8 of the array that mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a, 6);
        sViewsWithIds.put(R.id.V1, 7);
        sViewsWithIds.put(R.id.C2, 8);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * One listener object, created with callback id 1, sends clicks to _internalCallbackOnClick
     * and is reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback1;

    // State variables
    private long mDirtyFlags = -1L;

    public FragmentBlogDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array, indexes 0 to 8, from the inflated root; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBlogDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[8]
            );
        // The views in slots 0 to 5 have their tags reset to null, while the three views looked up
        // by id keep theirs.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // This schedules the first pass. With only 0x4 set, all three update blocks in
        // executeBindings run, using null strings and zero colours until the setters supply
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 2 alone is enough for a full refresh because
                // both data masks, 0x5 and 0x6, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 2 from construction, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the two recognised variable ids are accepted, and any other id returns false with
     * nothing changed. A value of the wrong class makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.g == variableId) {
            setBlogPresentation((co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setViewModelState((co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the post and marks only bit 0x1, so the next pass refreshes the image and text views
     * and leaves colours and fonts as they are.
     */
    @Override
    public void setBlogPresentation(co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity BlogPresentation) {
        this.blogPresentation = BlogPresentation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }
    /**
     * Marks only bit 0x2. The click listener is not reattached because it reads viewModelState at
     * click time.
     */
    @Override
    public void setViewModelState(co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel viewModelState) {
        this.viewModelState = viewModelState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    /**
     * No observable fields were registered, since the local field count is 0, so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets bits for a later pass instead of having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity BlogPresentation = this.blogPresentation;
        java.lang.String BlogPresentationContentDate = null;
        co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel viewModelState = this.viewModelState;
        java.lang.String BlogPresentationContenttitle1 = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelStateResources = null;
        int viewModelStateResourcesFontTertiaryHeadline = 0;
        int viewModelStateResourcesMinorTextDark = 0;
        int viewModelStateResourcesMinorHeadline = 0;
        java.lang.String BlogPresentationContentCoverImage = null;
        co.seldarel.squadr.presentation.entities.socialwall.BlogPostContentPresentationEntity BlogPresentationContent = null;
        int viewModelStateResourcesFontTextCaption = 0;
        int viewModelStateResourcesPrimary = 0;

        // Mask 0x5 covers bit 0 and bit 2. For example, after only setViewModelState, dirtyFlags
        // is 0x2; 0x2 & 0x5 is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null post leaves every string null, and the views below then receive null text
                // and a null image source.
                if (BlogPresentation != null) {
                    // read BlogPresentation.date
                    BlogPresentationContentDate = BlogPresentation.getDate();
                    // read BlogPresentation.content
                    BlogPresentationContent = BlogPresentation.getContent();
                }


                // Content is read only for a non-null post, and null content also leaves the title
                // and cover image null.
                if (BlogPresentationContent != null) {
                    // read BlogPresentation.content.title
                    BlogPresentationContenttitle1 = BlogPresentationContent.getTitle();
                    // read BlogPresentation.content.coverImage
                    BlogPresentationContentCoverImage = BlogPresentationContent.getCoverImage();
                }
        }
        // Mask 0x6 covers bit 1 and bit 2. With a null state or a null ResourcesManager, every
        // colour and font stays 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewModelState.resources
                viewModelStateResources = (viewModelState != null) ? viewModelState.getResourcesManager() : null;


            if (viewModelStateResources != null) {
                // read ViewModelState.resources.fontPrimaryBody
                viewModelStateResourcesFontTertiaryHeadline = viewModelStateResources.getFontPrimaryBody();
                // read ViewModelState.resources.minorTextDark
                viewModelStateResourcesMinorTextDark = viewModelStateResources.getMinorTextDark();
                // read ViewModelState.resources.backgroundColor
                viewModelStateResourcesMinorHeadline = viewModelStateResources.getBackgroundColor();
                // read ViewModelState.resources.fontPrimaryCaption
                viewModelStateResourcesFontTextCaption = viewModelStateResources.getFontPrimaryCaption();
                // read ViewModelState.resources.primary
                viewModelStateResourcesPrimary = viewModelStateResources.getPrimary();
            }
        }
        // All reads finish before any view is touched, so each view is updated from one snapshot
        // of the two fields.
        if ((dirtyFlags & 0x5L) != 0) {
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImage(this.coverImage, BlogPresentationContentCoverImage, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, BlogPresentationContentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, BlogPresentationContenttitle1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A colour of 0 becomes a fully transparent ColorDrawable, so with no ResourcesManager
            // the root background turns transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStateResourcesMinorHeadline));
            this.titleText.setTextColor(viewModelStateResourcesMinorHeadline);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.titleText, viewModelStateResourcesFontTextCaption);
            this.dateText.setTextColor(viewModelStateResourcesMinorTextDark);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.dateText, viewModelStateResourcesFontTertiaryHeadline);
            this.bodyText.setTextColor(viewModelStateResourcesMinorTextDark);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.bodyText, viewModelStateResourcesFontTertiaryHeadline);
            // setIndeterminateTintList exists only from API 21, so older devices keep the progress
            // bar's default tint.
            if (getBuildSdkInt() >= 21) {

                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelStateResourcesPrimary));
            }
        }
        // mCallback1 never changes and reads the state only when clicked, so it is attached only
        // when bit 2 is set and stays in place through passes driven by the setters.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
    }

    // closes the screen when the bound view is clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelState != null
        boolean viewModelStateJavaLangObjectNull = false;
        // viewModelState
        co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel viewModelState = this.viewModelState;



        // sourceId and the clicked view are not consulted, since only callback id 1 exists here.
        // If no state has been set, the click does nothing.
        viewModelStateJavaLangObjectNull = (viewModelState) != (null);
        if (viewModelStateJavaLangObjectNull) {




            viewModelState.close();
        }
    }
    /* flag mapping
        flag 0 (0x1L): BlogPresentation
        flag 1 (0x2L): ViewModelState
        flag 2 (0x4L): initial listener binding
    flag mapping end*/
}
