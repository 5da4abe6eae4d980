/*
 * Binds a challenge and its screen state to the challenge layout. Challenge fields drive two
 * images and three texts, and the state's ResourcesManager drives backgrounds, text colours and
 * fonts. The action button gets a click listener that asks the state to close. Setters record
 * dirty bits in mDirtyFlags and request a rebind, and executeBindings takes and clears the bits
 * under lock and updates only the groups whose bits are set. Bit 2, set by invalidateAll, forces
 * every group to update and is the only bit that attaches the listener.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentChallengeBindingImpl extends FragmentChallengeBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; sViewsWithIds puts the four views looked up by id into slots
     * 8 to 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a, 8);
        sViewsWithIds.put(R.id.V1, 9);
        sViewsWithIds.put(R.id.p, 10);
        sViewsWithIds.put(R.id.z, 11);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * One listener object with callback id 1 sends actionButton clicks to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback27;

    // State variables
    private long mDirtyFlags = -1L;

    public FragmentChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills twelve slots, indexes 0 to 11, which the private constructor then
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow field order. image is slot 1, actionButton 2, spaceImage 3,
        // dateText 4, titleText 5, descriptionText 6 and missionsList 7, and the views looked up
        // by id sit in 8 to 11. The super call must keep this pairing.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The views in slots 0 to 7 have their tags reset to null, while appBar, scrollView,
        // contentLayout and overlayLayout keep theirs.
        this.spaceImage.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.missionsList.setTag(null);
        this.actionButton.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // This leaves only bit 2 set, so the first pass runs all three blocks of executeBindings
        // with null text and zero colours until the setters supply values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; bit 2 alone triggers every block because 0x5, 0x6
                // and 0x4 all contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 2 left from construction, reports a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown variable ids return false and change nothing, and a value of the wrong class throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.h == variableId) {
            setChallengePresentation((co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setViewModelState((co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x1, so the next pass refreshes the challenge texts and images and leaves
     * colours and fonts alone.
     */
    @Override
    public void setChallengePresentation(co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity ChallengePresentation) {
        this.mChallengePresentation = ChallengePresentation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.h);
        super.requestRebind();
    }
    /**
     * Marks only bit 0x2. The listener is not reattached because it reads mViewModelState at click
     * time.
     */
    @Override
    public void setViewModelState(co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel viewModelState) {
        this.mViewModelState = viewModelState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field can ever report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for a later pass rather than having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity challengePresentation = mChallengePresentation;
        java.lang.String challengePresentationDate = null;
        co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel viewModelState = mViewModelState;
        java.lang.String challengePresentationSpaceImage = null;
        java.lang.String challengePresentationTitle = null;
        java.lang.String challengePresentationImage = null;
        java.lang.String challengePresentationDescription = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelStateResources = null;
        int viewModelStateResourcesBackground = 0;
        int viewModelStateResourcesFontPrimaryHeadline = 0;
        int viewModelStateResourcesFontPrimaryBody = 0;
        int viewModelStateResourcesFontPrimaryCaption = 0;
        int viewModelStateResourcesSecondaryLight = 0;
        int viewModelStateResourcesTextColor = 0;

        // Mask 0x5 covers bit 0 and bit 2. For example, dirtyFlags 0x1 gives 0x1 & 0x5 = 1, so
        // this block runs, while 0x1 & 0x6 = 0 skips the colour block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null challenge, all five strings stay null and are passed on to the views
                // as null.
                if (challengePresentation != null) {
                    // read ChallengePresentation.date
                    challengePresentationDate = challengePresentation.getDate();
                    // read ChallengePresentation.title
                    challengePresentationTitle = challengePresentation.getTitle();
                    // read ChallengePresentation.spaceImage
                    challengePresentationSpaceImage = challengePresentation.getSpaceImage();
                    // read ChallengePresentation.image
                    challengePresentationImage = challengePresentation.getImage();
                    // read ChallengePresentation.description
                    challengePresentationDescription = challengePresentation.getDescription();
                }
        }
        // A null state or a null ResourcesManager leaves every colour and font at 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewModelState.resources
                viewModelStateResources = (viewModelState != null) ? viewModelState.getResourcesManager() : null;


            if (viewModelStateResources != null) {
                // read ViewModelState.resources.backgroundColor
                viewModelStateResourcesBackground = viewModelStateResources.getBackgroundColor();
                // read ViewModelState.resources.fontPrimaryHeadline
                viewModelStateResourcesFontPrimaryHeadline = viewModelStateResources.getFontPrimaryHeadline();
                // read ViewModelState.resources.fontPrimaryBody
                viewModelStateResourcesFontPrimaryBody = viewModelStateResources.getFontPrimaryBody();
                // read ViewModelState.resources.fontPrimaryCaption
                viewModelStateResourcesFontPrimaryCaption = viewModelStateResources.getFontPrimaryCaption();
                // read ViewModelState.resources.secondaryLight
                viewModelStateResourcesSecondaryLight = viewModelStateResources.getSecondaryLight();
                // read ViewModelState.resources.textColor
                viewModelStateResourcesTextColor = viewModelStateResources.getTextColor();
            }
        }
        // All reads finish before any view is updated, so every view gets values from the same
        // snapshot of the two fields.
        if ((dirtyFlags & 0x5L) != 0) {
                // Only spaceImage passes a drawable as the third loadImage argument, resolved
                // through AppCompatResources from its own context on each such pass; image passes
                // null there.
                co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImage(this.spaceImage, challengePresentationSpaceImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.spaceImage.getContext(), R.drawable.K), null, null);
                co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImage(this.image, challengePresentationImage, null, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, challengePresentationDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, challengePresentationDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, challengePresentationTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Colour 0 becomes a transparent ColorDrawable, so with no ResourcesManager both the
            // root and missionsList backgrounds turn transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStateResourcesBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.missionsList, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStateResourcesSecondaryLight));
            this.actionButton.setTextColor(viewModelStateResourcesBackground);
            // Fonts are assigned by role: the headline font goes to titleText, the body font to
            // dateText, and the caption font to descriptionText and actionButton.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.actionButton, viewModelStateResourcesFontPrimaryCaption);
            this.dateText.setTextColor(viewModelStateResourcesTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.dateText, viewModelStateResourcesFontPrimaryBody);
            this.descriptionText.setTextColor(viewModelStateResourcesTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.descriptionText, viewModelStateResourcesFontPrimaryCaption);
            this.titleText.setTextColor(viewModelStateResourcesTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.titleText, viewModelStateResourcesFontPrimaryHeadline);
        }
        // mCallback27 never changes, so it is attached only when bit 2 is set, and passes driven
        // by the setters leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback27);
        }
    }

    // closes the screen when the bound view is clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelState != null
        boolean viewModelStateJavaLangObjectNull = false;
        // viewModelState
        co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel viewModelState = mViewModelState;



        // sourceId and the view are not checked, since actionButton is the only source. If no
        // state has been set, the click does nothing.
        viewModelStateJavaLangObjectNull = (viewModelState) != (null);
        if (viewModelStateJavaLangObjectNull) {




            viewModelState.close();
        }
    }
    /* flag mapping
        flag 0 (0x1L): ChallengePresentation
        flag 1 (0x2L): ViewModelState
        flag 2 (0x4L): initial listener binding
    flag mapping end*/
}
