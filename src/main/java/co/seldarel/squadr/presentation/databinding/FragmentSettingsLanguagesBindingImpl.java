/*
 * Binds the language settings screen to a SettingsLanguagesStateViewModel. mapBindings fills four
 * view slots, and the constructor casts them into the base fields and schedules the first pass.
 * mDirtyFlags has two bits, one for the view model and one for a full invalidate. executeBindings
 * reapplies the primary background colour when either bit is set and sets the top-bar title only
 * on a full invalidate. There are no included layouts, no observed fields and no click callbacks.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentSettingsLanguagesBindingImpl extends FragmentSettingsLanguagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts here, so mapBindings receives null for sIncludes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 becomes scrollView and slot 3 becomes languageGroup. Both are found by id, so the
        // constructor does not clear a tag on them.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.V1, 2);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.J1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsLanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, topBar at 1, and the two id-mapped views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 0 means no local observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with the full-invalidate bit 0x2, which
                // both masks in executeBindings cover.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.Y is the only id accepted. Any other id returns false.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1. That bit is covered by mask 0x3, so the background is reapplied, but
            // it is not covered by 0x2, so the title is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field change reports false and never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so flags raised during the
        // pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.settings.language.SettingsLanguagesStateViewModel viewModel = mViewModel;
        int colorBackground = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Mask 0x3 covers both the view-model bit and the full-invalidate bit. With a null view
        // model or resources manager, colorBackground stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.defaultPrimaryColor
                    colorBackground = viewModelResourcesManager.getDefaultPrimaryColor();
                }
        }
        // Same mask as the read block. With colour 0, ColorDrawable(0) makes the root and the top
        // bar transparent.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
        }
        // Runs only on a full invalidate, because the title comes from a fixed string resource
        // rather than from the view model.
        if ((dirtyFlags & 0x2L) != 0) {

            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.F1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
