/*
 * Binds the password settings screen to a SettingsPasswordStateViewModel and to three included
 * register forms. mapBindings fills nine slots, and the constructor casts them into the base
 * fields, registers the forms as children and schedules the first pass. mDirtyFlags has one bit
 * for each form, one for the view model and one for a full invalidate. executeBindings does the
 * one-time setup on a full invalidate, applies resource colours and fonts when the view model
 * changes, and then runs each form's pass. A click on the outline button calls postFinished on the
 * view model.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentSettingsPasswordBindingImpl extends FragmentSettingsPasswordBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root at 0, the three view_form_register includes at 5, 6 and 7, and the
        // id-mapped divider at 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register", "view_form_register", "view_form_register"},
            new int[] {5, 6, 7},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register, co.seldarel.squadr.presentation.R.layout.view_form_register, co.seldarel.squadr.presentation.R.layout.view_form_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 becomes dividerView, which is found by id, so the constructor clears no tag on
        // it.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.l2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSettingsPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of local observed fields, matching onFieldChange's ids 0 to 2
        // for the three forms. The casts must follow the slot layout in the static block.
        super(bindingComponent, root, 3
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[3]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[5]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[6]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.outlineButton.setTag(null);
        this.mediumButton.setTag(null);
        setContainedBinding(this.firstForm);
        setContainedBinding(this.secondForm);
        // Each included form is registered as a child binding.
        setContainedBinding(this.thirdForm);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x10, replacing the all-ones starting value.
                // Both the one-time mask 0x10 and the resource mask 0x18 include it.
                mDirtyFlags = 0x10L;
        }
        // All three forms are invalidated along with this binding.
        firstForm.invalidateAll();
        secondForm.invalidateAll();
        thirdForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags, then each form in order, and stops at the first one
        // with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstForm.hasPendingBindings()) {
            return true;
        }
        if (secondForm.hasPendingBindings()) {
            return true;
        }
        if (thirdForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.Y is the only id accepted. Any other id returns false.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x8. Because 0x8 & 0x18 is non-zero but 0x8 & 0x10 is zero, the next pass
            // reapplies resources without repeating the one-time setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each of the three forms.
        super.setLifecycleOwner(lifecycleOwner);
        firstForm.setLifecycleOwner(lifecycleOwner);
        secondForm.setLifecycleOwner(lifecycleOwner);
        thirdForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to the first, second and third form. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 1 :
                return onChangeSecondForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 2 :
                return onChangeThirdForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding FirstForm, int fieldId) {
        // Only a BR.a change counts, and it sets bit 0x1. No branch of executeBindings tests that
        // bit. The form is refreshed by the executeBindingsOn calls at the end of every pass.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding SecondForm, int fieldId) {
        // Same rule for the second form, with bit 0x2.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding ThirdForm, int fieldId) {
        // Same rule for the third form, with bit 0x4.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes made during the
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel viewModel = mViewModel;
        // These defaults of 0 and null are applied when the view model or its resources manager is
        // missing.
        int colorBackground = 0;
        int appDefaultFmedium = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        int colorMediumEmphasis = 0;

        // 0x18 combines the view-model bit (0x8) and the full-invalidate bit (0x10). For example,
        // a form-only change gives 0x2, and 0x2 & 0x18 is zero, so resources are not reread.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                // This screen reads the medium font and the default dark text colour, where the
                // edit-account screen reads the body font and the text dark colour.
                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.mediumFontId
                    appDefaultFmedium = viewModelResourcesManager.getMediumFontId();
                    // read viewModel.resourcesManager.defaultPrimaryColor
                    colorBackground = viewModelResourcesManager.getDefaultPrimaryColor();
                    // read viewModel.resourcesManager.defaultTextDarkColor
                    colorMediumEmphasis = viewModelResourcesManager.getDefaultTextDarkColor();
                }
        }
        // Runs only after invalidateAll. It sets the click listener, the button themes, and a hint
        // for each form. All three forms are set to multi-line, unlike the single-line forms on
        // the edit-account screen.
        if ((dirtyFlags & 0x10L) != 0) {

            this.outlineButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.outlineButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM_OUTLINE);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.mediumButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
            this.firstForm.setHint(getRoot().getResources().getString(R.string.j1));
            this.firstForm.setMultiLine(true);
            this.secondForm.setHint(getRoot().getResources().getString(R.string.i1));
            this.secondForm.setMultiLine(true);
            this.thirdForm.setHint(getRoot().getResources().getString(R.string.h1));
            this.thirdForm.setMultiLine(true);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.k1));
        }
        // Applies the values read under the same mask. A null manager is still passed to the
        // forms, and colour 0 gives transparent backgrounds.
        if ((dirtyFlags & 0x18L) != 0) {

            this.firstForm.setResources(viewModelResourcesManager);
            this.secondForm.setResources(viewModelResourcesManager);
            this.thirdForm.setResources(viewModelResourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            this.titleText.setTextColor(colorMediumEmphasis);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, appDefaultFmedium);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
        }
        // These run on every pass whatever dirtyFlags holds, which picks up any pending change in
        // each form.
        executeBindingsOn(firstForm);
        executeBindingsOn(secondForm);
        executeBindingsOn(thirdForm);
    }
    @Override
    public final void _internalCallbackOnClick(int __methodID, android.view.View __internalCallbackArg0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Does nothing while no view model is set. __methodID is not read because there is only
        // one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.postFinished();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstForm
        flag 1 (0x2L): secondForm
        flag 2 (0x4L): thirdForm
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
