/*
 * Binds the contact settings screen to a SettingsContactStateViewModel. It maps the inflated views
 * into fields, reads colours and fonts from the view model's ResourcesManager on each rebind and
 * sends taps on the two buttons to the view model. A long of dirty bits records what changed:
 * setViewModel sets 0x2, invalidateAll sets 0x4, and a whole-object change in the included
 * register form sets 0x1. executeBindings takes and clears these bits under a lock, applies only
 * the groups they select, then runs the included form's own bindings on every pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentSettingsContactBindingImpl extends FragmentSettingsContactBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Declares one included layout, view_form_register, nested under the root at slot 0 and stored
     * in binding slot 6 of the 8 slots that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register"},
            new int[] {6},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register});
        // The divider has an id but no bound values, so it is found by id and placed in slot 7
        // only so the base class can expose it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * There is one listener per button, built once in the constructor. Each forwards to
     * _internalCallbackOnClick with its source id: 1 for the primary button and 2 for the
     * secondary.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSettingsContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an 8-slot array; the slot indices are the ones
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is the included form binding,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // mapBindings finds bound views by their tags, so each tag is cleared once its view has
        // been captured.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.editText.setTag(null);
        // Registering the form as a contained binding lets its changes reach onFieldChange with
        // local field 0.
        setContainedBinding(this.formRegister);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        // This runs last so every field, including both callbacks, exists before the first pass
        // sets up listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 & 0x6 = 0x4, which is non-zero, so a full
                // invalidation also re-applies the theme group even though the view-model bit 0x2
                // is not set.
                mDirtyFlags = 0x4L;
        }
        // The included form is invalidated too, so it redraws fully when executeBindingsOn runs
        // it.
        formRegister.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child form counts as pending here, even when this binding's own
        // flags are 0.
        if (formRegister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts; any other id returns false so the
        // caller knows it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps bits already pending; after invalidateAll the flags become 0x4 | 0x2 =
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told of the new view model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The form gets the same owner, so any LiveData it observes follows the fragment's
        // lifecycle.
        formRegister.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewFormRegister((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFormRegister(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding ViewFormRegister, int fieldId) {
        // Only a whole-object change marks bit 0x1, and other field ids return false. Since 0x1 &
        // 0x6 = 0 and 0x1 & 0x4 = 0, that bit alone re-applies nothing here and only leads to
        // executeBindingsOn(formRegister).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zeros stay in place when the view model or its ResourcesManager is null, so the
        // backgrounds become transparent colour 0.
        int viewModelBodyFont = 0;
        int viewModelTextColor = 0;
        int viewModelBackgroundColor = 0;
        int viewModelTitleFont = 0;
        int viewModelTintColor = 0;
        int viewModelHintColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Mask 0x6 covers a new view model (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    // read viewModel.getResourcesManager().getBodyFont()
                    viewModelBodyFont = viewModelResourcesManager.getBodyFont();
                    // read viewModel.getResourcesManager().getTextColor()
                    viewModelTextColor = viewModelResourcesManager.getTextColor();
                    // read viewModel.getResourcesManager().getBackgroundColor()
                    viewModelBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                    // read viewModel.getResourcesManager().getTitleFont()
                    viewModelTitleFont = viewModelResourcesManager.getTitleFont();
                    // read viewModel.getResourcesManager().getTintColor()
                    viewModelTintColor = viewModelResourcesManager.getTintColor();
                    // read viewModel.getResourcesManager().getHintColor()
                    viewModelHintColor = viewModelResourcesManager.getHintColor();
                }
        }
        // This group runs only on a full invalidation, so listeners, button themes, the form's
        // hint and multi-line mode, and the title are not reset when only the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.primaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM_OUTLINE);
            this.secondaryButton.setOnClickListener(mCallback2);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.secondaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
            this.formRegister.setHint(getRoot().getResources().getString(R.string.settings_contact_hint));
            this.formRegister.setMultiLine(true);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.settings_contact_title));
        }
        // When the ResourcesManager is null, the views get the zero defaults and the form gets a
        // null resources object.
        if ((dirtyFlags & 0x6L) != 0) {

            this.editText.setHintTextColor(viewModelHintColor);
            this.editText.setTextColor(viewModelTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.editText, viewModelBodyFont);
            this.formRegister.setResources(viewModelResourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            this.textView.setTextColor(viewModelTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.textView, viewModelTitleFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            // setBackgroundTintList exists from API 21, so older builds skip the tint.
            if(getBuildSdkInt() >= 21) {
                this.editText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelTintColor));
            }
        }
        // This runs whatever the flags are, so pending changes in the form are applied on every
        // pass of this binding.
        executeBindingsOn(formRegister);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id matches the id given to each listener: 1 for primaryButton and 2 for
        // secondaryButton.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the tap is dropped without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formRegister
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
