/*
 * Binds the settings screen to a SettingsStateViewModel using two dirty bits: 0x1 when the view
 * model is set and 0x2 for a full rebind. executeBindings reads the view model's ResourcesManager
 * for the screen background, text color, title font and a separate background for textView. It
 * sets the top bar title from a string resource only on a full rebind. The layout has no includes
 * and no observed fields, so only setViewModel and invalidateAll cause work.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The five slots are 0 root, 1 topBar and 2 textView, with
        // scrollView and recyclerView found by id in slots 3 and 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.scrollView, 3);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.recyclerView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags of the views that take bound values.
        this.constraintRoot.setTag(null);
        this.textView.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in both masks in executeBindings, so it alone reapplies everything,
                // including the title.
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
        // There are no child bindings, so only this binding's own bits decide.
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches mask 0x3 but not 0x2, so a new view model restyles the views and
            // leaves the title alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Reads and clears under the lock, so a setter running during the pass queues another
            // pass.
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel viewModel = mViewModel;
        int viewModelResourcesManagerTitleFont = 0;
        int viewModelResourcesManagerBackgroundColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        // All of these stay 0 when viewModel or its ResourcesManager is null; as a color, 0 is
        // fully transparent.
        int viewModelResourcesManagerTextColor = 0;
        int viewModelResourcesManagerLicenceItemBackgroundColor = 0;

        // 0x3 is the viewModel bit 0x1 or the full bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    viewModelResourcesManagerTitleFont = viewModelResourcesManager.getTitleFont();
                    viewModelResourcesManagerTextColor = viewModelResourcesManager.getTextColor();
                    viewModelResourcesManagerBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                    // read viewModel.resourcesManager.licenceItemBackgroundColor
                    viewModelResourcesManagerLicenceItemBackgroundColor = viewModelResourcesManager.getLicenceItemBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
            this.textView.setTextColor(viewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.textView, viewModelResourcesManagerTitleFont);
            // textView gets its own background color, while the root and top bar share
            // backgroundColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerLicenceItemBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The title is fixed text, so it is set only on a full rebind.
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.settings_title));
        }
    }
}
