/*
 * Styles the root ConstraintLayout and the SQRTopBar with the background color from a
 * SocialWallStateViewModel's ResourcesManager, and sets the top bar title from R.string.O2. Bit
 * 0x1 marks a new view model and bit 0x2 a full invalidation. executeBindings takes both bits
 * under the lock, reapplies the background on either bit, and sets the title only on 0x2. The tab
 * layout and the pager are located here but never styled.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentSocialwallBindingImpl extends FragmentSocialwallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The TabLayout (slot 2) and the ViewPager2 (slot 3) are found by id; they have no bound
        // values, so their tags are not cleared below.
        sViewsWithIds.put(R.id.o2, 2);
        sViewsWithIds.put(R.id.A2, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSocialwallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, the top bar at 1, and the tabs and pager at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSocialwallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views that carry bound values had binding tags to clear.
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which matches both the background mask (0x3) and the title mask
                // (0x2), so the first pass does everything.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted; other ids return false, and a value of the wrong type fails the
        // cast.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallStateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches only the background block; the title is not set again when the model
            // changes.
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
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock the setter uses, so a change that arrives
            // during this pass gets its own pass.
            mDirtyFlags = 0;
        }
        // Stays 0 when viewModel or its ResourcesManager is null, which gives both views a
        // transparent background.
        int viewModelResourcesManagerBackgroundColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallStateViewModel viewModel = this.viewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }

                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.backgroundColor
                    viewModelResourcesManagerBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
        }
        // Example: setViewModel alone leaves dirtyFlags at 0x1, and 0x1 & 0x2 = 0, so the title is
        // left as it is; only invalidateAll (0x2) sets it again.
        if ((dirtyFlags & 0x2L) != 0) {

            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.O2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
