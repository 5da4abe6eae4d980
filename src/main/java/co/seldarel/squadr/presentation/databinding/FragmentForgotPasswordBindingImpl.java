/*
 * Binds the forgot-password screen's views to a ForgotPasswordViewModel and its ResourcesManager,
 * and drives an included form binding. Setters and invalidateAll record pending work as bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under the
 * object's lock, applies only the groups the bits select, and ends by running the form binding's
 * own pass. A submit click comes back through _internalCallbackOnClick, which calls confirm on
 * whatever view model is set at that moment, while changes reported by the form reach
 * onFieldChange and mark it dirty.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener so the shared OnClickListener objects can route a click back here,
 * tagged with their source id.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Index 0 is the root; 1, 2 and 3 are the top bar, message text and
        // submit button; 4 holds the included form binding; 5 holds the view found by R.id.l2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the root, index 0, and mapBindings puts the binding of the
        // included view_form_register layout in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register"},
            new int[] {4},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.l2 is looked up by id and stored in slot 5, which the constructor passes on as a
        // plain View.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.l2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 must match sIncludes, because the private constructor reads indices up to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only id, 0, is the form binding handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[3]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // Clears the tag the layout put on each bound view, now that mapBindings has used it to
        // locate that view.
        this.submitButton.setTag(null);
        // Marks formBinding as contained by this binding, so its rebind requests go through here and are
        // run by executeBindingsOn(formBinding).
        setContainedBinding(this.formBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.topBar.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback4 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Runs after every view and callback above exists, and replaces the all-ones starting
        // value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet both masks in executeBindings contain it (0x4 & 0x6 and 0x4
                // & 0x4 are both nonzero), so a full pass rebinds both constants and resources,
                // using zeros when no view model is set.
                mDirtyFlags = 0x4L;
        }
        // The included form is invalidated too, so its own values are reapplied when
        // executeBindingsOn runs it.
        formBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; the form binding is asked
        // only when they are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (formBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted, and any other id returns false and changes nothing; a matching id
        // with an object of another type fails at the cast.
        if (co.seldarel.squadr.presentation.BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel ViewModel) {
        this.mStateViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 selects only the resource block in executeBindings. Example: 0x2 & 0x6 = 2,
            // so that block runs, and 0x2 & 0x4 = 0, so the constant setup is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.Y);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included form binding observes with the same lifecycle.
        formBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the form binding, the one field counted in the constructor.
            case 0 :
                return onChangeForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding Form, int fieldId) {
        // Only BR.a from the form raises flag 0x1, and returning true requests a rebind. Flag 0x1
        // is outside both masks in executeBindings, so that pass only reaches
        // executeBindingsOn(formBinding).
        if (fieldId == co.seldarel.squadr.presentation.BR.a) {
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel viewModel = mStateViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResources = null;
        int bodyFontId = 0;
        int viewModelResourcesGetDefaultTextLightColor = 0;
        int viewModelResourcesGetTextDarkColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With no view model or no ResourcesManager, the colors and font id stay 0, and
                // null resources are handed to the form below.
                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResources = viewModel.getResourcesManager();
                }


                if (viewModelResources != null) {
                    // read viewModel.getResourcesManager().getTextDarkColor()
                    viewModelResourcesGetTextDarkColor = viewModelResources.getTextDarkColor();
                    // read viewModel.getResourcesManager().getDefaultTextLightColor()
                    viewModelResourcesGetDefaultTextLightColor = viewModelResources.getDefaultTextLightColor();
                    // read viewModel.getResourcesManager().getBodyFontId()
                    bodyFontId = viewModelResources.getBodyFontId();
                }
        }
        // Constant setup, done only on a full invalidation: the click listener, the large button
        // theme, the form's hint and single-line mode, and the top bar title from string
        // resources.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(mCallback4);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.submitButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            this.formBinding.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.K));
            this.formBinding.setMultiLine(Boolean.FALSE);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.L));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.formBinding.setResources(viewModelResources);
            // The same default light text color fills both the root and the top bar backgrounds.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetDefaultTextLightColor));
            this.messageText.setTextColor(viewModelResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.messageText, bodyFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetDefaultTextLightColor));
        }
        // Runs the form's pass after its hint, multi-line flag and resources were set above, so it
        // applies them in this same pass.
        executeBindingsOn(formBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel viewModel = mStateViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mStateViewModel is read once into a local, so the null check and the call use the same
        // reference. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked because mCallback4 is the only listener routed here.
            viewModel.confirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): form
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
