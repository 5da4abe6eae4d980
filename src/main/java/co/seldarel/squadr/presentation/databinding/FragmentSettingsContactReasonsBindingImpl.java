/*
 * Themes the contact-reasons screen from SettingsContactReasonsStateViewModel's ResourcesManager.
 * It applies the background to the root and top bar, colours and sets the font of the title text,
 * and sets a fixed top bar title. Two dirty bits drive executeBindings: setViewModel sets 0x1 and
 * invalidateAll sets 0x2. The theme is applied on either bit, the title only on 0x2. The binding
 * observes no fields and handles no clicks.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons.SettingsContactReasonsStateViewModel;

public class FragmentSettingsContactReasonsBindingImpl extends FragmentSettingsContactReasonsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio group has an id only; it lands in slot 3 and becomes reasonsGroup.
        sViewsWithIds.put(R.id.radioGroup, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsContactReasonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsContactReasonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // reasonsGroup was located by id rather than by a binding tag, so no tag is cleared for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but 0x2 & 0x3 = 0x2, so the theme group runs as well as the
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
            setViewModel((SettingsContactReasonsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SettingsContactReasonsStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2; after invalidateAll the flags are 0x3.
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
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        int viewModelBackgroundColor = 0;
        int viewModelTitleFont = 0;
        co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons.SettingsContactReasonsStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Either bit selects this group, so a new view model or a full invalidation re-reads the
        // colours.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                // A null manager leaves the zeros, so the backgrounds become transparent.
                if (viewModelResourcesManager != null) {
                    // read viewModel.getResourcesManager().getTextColor()
                    viewModelTextColor = viewModelResourcesManager.getTextColor();
                    // read viewModel.getResourcesManager().getBackgroundColor()
                    viewModelBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                    // read viewModel.getResourcesManager().getTitleFont()
                    viewModelTitleFont = viewModelResourcesManager.getTitleFont();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            this.titleText.setTextColor(viewModelTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.titleText, viewModelTitleFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
        // A new view model alone (flags 0x1) gives 0x1 & 0x2 = 0, so the title is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.settings_contact_reasons_title));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
