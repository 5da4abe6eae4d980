/*
 * Applies the distance-units view model's background colour to the root and the top bar and sets a
 * fixed top bar title. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * re-applies the background for either bit but sets the title only on 0x2. The scroll view and
 * radio group are captured by id and receive no bound values.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits.SettingsDistanceUnitsStateViewModel;

public class FragmentSettingsDistanceUnitsBindingImpl extends FragmentSettingsDistanceUnitsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views have ids only; they land in slots 2 and 3 and become scrollView and
        // unitsGroup.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsDistanceUnitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots, with slot 0 as the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsDistanceUnitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only tagged bound views have their tags cleared; the two id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; 0x2 & 0x3 = 0x2, so the background is applied as well as the
                // title.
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
        if (BR.viewModel == variableId) {
            setViewModel((SettingsDistanceUnitsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingsDistanceUnitsStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2, giving 0x3 before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change made during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBackgroundColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits.SettingsDistanceUnitsStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Only the background colour is read; when the view model or manager is null it stays 0,
        // which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    // read viewModel.getResourcesManager().getBackgroundColor()
                    viewModelBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
        // A new view model alone (0x1) skips this, so the title is set only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.settings_distance_units_title));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
