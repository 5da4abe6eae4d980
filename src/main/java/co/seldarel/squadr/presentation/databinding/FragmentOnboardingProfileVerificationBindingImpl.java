/*
 * Binds the profile verification layout to an OnBoardingProfileVerificationStateViewModel, with
 * two nested ViewFormRegisterBinding forms included directly under the root. The bits in
 * mDirtyFlags mark the two forms (0x1, 0x2), the view model (0x4) and invalidate-all (0x8);
 * executeBindings takes a snapshot of them, clears them, and updates only the views tied to the
 * set bits, then runs each form's own pending work. The resource-driven branch covers backgrounds,
 * title color and font, and the forms' ResourcesManager. A click on nextButton returns through
 * _internalCallbackOnClick and calls navigate on the view model when one is set.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.R;

public class FragmentOnboardingProfileVerificationBindingImpl extends FragmentOnboardingProfileVerificationBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Ten binding slots; setIncludes on slot 0, the root layout, places the two view_form_register
     * bindings in slots 5 and 6.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"view_form_register", "view_form_register"},
                new int[]{5, 6},
                new int[]{R.layout.view_form_register, R.layout.view_form_register});
        // Three views found by id alone go to slots 7, 8 and 9, which the constructor casts to
        // ConstraintLayout, ImageView and View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.A, 7);
        sViewsWithIds.put(R.id.f0, 8);
        sViewsWithIds.put(R.id.l2, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener reporting source id 1; it is attached to nextButton on the invalidate-all
     * pass.
     */
    private final android.view.View.OnClickListener mCallback16;

    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnboardingProfileVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingProfileVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot casts are positional: registerFormOne takes slot 6 and registerFormTwo slot 5, so
        // onFieldChange ids 0 and 1 must keep matching these fields.
        super(bindingComponent, root, 2
                , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[6]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.nextButton.setTag(null);
        this.setContainedBinding(this.registerFormOne);
        this.setContainedBinding(this.registerFormTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback16 is created, because the first pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x8; since 0x8 & 0xc is non-zero, a full invalidation also
            // rereads the resources.
            mDirtyFlags = 0x8L;
        }
        registerFormOne.invalidateAll();
        registerFormTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerFormOne.hasPendingBindings()) {
            return true;
        }
        if (registerFormTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (co.seldarel.squadr.presentation.BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so resources are reread, but it lies outside 0x8,
            // so the listener and button theme are not reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registerFormOne.setLifecycleOwner(lifecycleOwner);
        registerFormTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 marks form one (0x1) and id 1 marks form two (0x2); any other id returns false and
        // nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeRegisterFormOne((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 1:
                return onChangeRegisterFormTwo((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegisterFormOne(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormOne, int fieldId) {
        // Only BR._all marks the form dirty; narrower field ids return false.
        if (fieldId == co.seldarel.squadr.presentation.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterFormTwo(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormTwo, int fieldId) {
        if (fieldId == co.seldarel.squadr.presentation.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock keeps changes that arrive mid-pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelResourcesManagerGetDefaultPrimaryColor = 0;
        int viewModelResourcesManagerGetTextDarkColor = 0;
        int viewModelResourcesManagerGetDefaultTextLightColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel viewModel = mViewModel;
        int viewModelResourcesManagerGetBodyFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // 0xc combines the view-model bit 0x4 with invalidate-all 0x8. Example: snapshot 0x4 gives
        // 0x4 & 0xc = 0x4, so resources are read, while 0x4 & 0x8 = 0, so the one-time block is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.textDarkColor
                    viewModelResourcesManagerGetTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    // read viewModel.resourcesManager.defaultTextLightColor
                    viewModelResourcesManagerGetDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.bodyFontId
                    viewModelResourcesManagerGetBodyFontId = viewModelResourcesManager.getBodyFontId();
                    // read viewModel.resourcesManager.defaultPrimaryColor
                    viewModelResourcesManagerGetDefaultPrimaryColor = viewModelResourcesManager.getDefaultPrimaryColor();
                }
        }
        // Set only through invalidateAll; unlike the profile screen, no hints are assigned to the
        // forms here.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nextButton.setOnClickListener(mCallback16);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.nextButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            this.registerFormOne.setMultiLine(false);
            this.registerFormTwo.setMultiLine(false);
        }
        // With a null view model every color stays 0, so the backgrounds become zero-color
        // drawables and the forms receive a null manager.
        if ((dirtyFlags & 0xcL) != 0) {
            this.registerFormOne.setResources(viewModelResourcesManager);
            this.registerFormTwo.setResources(viewModelResourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerGetDefaultTextLightColor));
            this.titleText.setTextColor(viewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.titleText, viewModelResourcesManagerGetBodyFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerGetDefaultTextLightColor));
            // footerView alone takes the default primary color; the root and top bar use the
            // default light text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerGetDefaultPrimaryColor));
        }
        // Runs after the parent's updates in every pass, so the forms bind against the manager
        // just passed to them.
        executeBindingsOn(registerFormOne);
        executeBindingsOn(registerFormTwo);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel viewModel = mViewModel;


        // The view model is read once into a local, so the null check and the navigate call see
        // the same instance; sourceId is ignored because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.navigate();
        }
    }
}
