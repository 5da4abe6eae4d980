/*
 * Binds a layout with seven view slots to a SocialTagsStateViewModel and styles it from that
 * model's ResourcesManager: the background color goes on the inner ConstraintLayout, the text
 * color and body font on the two text views, and the progress color tints the progress bar.
 * setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and reapplies every style when
 * bit 0x1 or 0x2 is set. No field of the model is observed, so a changed ResourcesManager only
 * shows up after setViewModel or invalidateAll is called again.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentSocialTagsBindingImpl extends FragmentSocialTagsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no bound value are found by id: R.id.m0 fills slot 5 (the
        // LottieAnimationView) and R.id.N1 fills slot 6 (the RecyclerView).
        sViewsWithIds.put(R.id.m0, 5);
        sViewsWithIds.put(R.id.N1, 6);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentSocialTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a seven-element array; slots 5 and 6 come from
        // sViewsWithIds and the rest from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSocialTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle and always returns false.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags mapBindings matched on; the views in slots 5 and 6 were found by id and
        // are not touched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        // Associates root with this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough because executeBindings runs its
                // whole body whenever the 0x3 mask matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted; any other id returns false so the caller knows the value was not
        // taken, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel ViewModel) {
        this.mStateViewModel = ViewModel;
        synchronized(this) {
            // The reference is stored before the bit is set, so the pass that sees 0x1 reads the
            // new model from mStateViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the same lock the setters use, so a setter that runs
            // during this pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0 when the model or its ResourcesManager is null; a 0 color becomes a fully
        // transparent ColorDrawable or text color, and 0 is passed to applyFont as the font.
        int stateViewModelResourcesManagerBodyFont = 0;
        int stateViewModelResourcesManagerProgressColor = 0;
        int stateViewModelResourcesManagerTextColor = 0;
        int stateViewModelResourcesManagerBackgroundColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel stateViewModel = this.mStateViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager stateViewModelResourcesManager = null;

        // Example: after setViewModel dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the resources are
        // read and applied; after the constructor it is 0x2, which matches in the same way.
        if ((dirtyFlags & 0x3L) != 0) {

                if (stateViewModel != null) {
                    // read stateViewModel.resourcesManager
                    stateViewModelResourcesManager = stateViewModel.getResourcesManager();
                }

                if (stateViewModelResourcesManager != null) {
                    // read stateViewModel.resourcesManager.bodyFont
                    stateViewModelResourcesManagerBodyFont = stateViewModelResourcesManager.getBodyFont();
                    // read stateViewModel.resourcesManager.progressColor
                    stateViewModelResourcesManagerProgressColor = stateViewModelResourcesManager.getProgressColor();
                    // read stateViewModel.resourcesManager.textColor
                    stateViewModelResourcesManagerTextColor = stateViewModelResourcesManager.getTextColor();
                    // read stateViewModel.resourcesManager.backgroundColor
                    stateViewModelResourcesManagerBackgroundColor = stateViewModelResourcesManager.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerBackgroundColor));
            this.emptyText.setTextColor(stateViewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.emptyText, stateViewModelResourcesManagerBodyFont);
            this.titleText.setTextColor(stateViewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, stateViewModelResourcesManagerBodyFont);

            // setIndeterminateTintList exists only from API 21, so on older builds the progress
            // color is not applied.
            if (getBuildSdkInt() >= 21) {

                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stateViewModelResourcesManagerProgressColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
