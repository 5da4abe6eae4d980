/*
 * Binds the onboarding profile layout to an OnBoardingProfileStateViewModel. It maps the inflated
 * view tree into view fields and nests five ViewFormRegisterBinding forms. It then paints colors
 * and fonts taken from the view model's ResourcesManager. A long bit mask, mDirtyFlags, records
 * what changed: setViewModel and the nested forms' change handlers set bits, and executeBindings
 * takes a snapshot of the mask, clears it, and refreshes only the views tied to the set bits
 * before running each nested form's own pending work. Hints, line modes, the button theme and the
 * click listener are applied only on the invalidate-all bit. A click on linkText returns through
 * _internalCallbackOnClick and calls navigateToNextScreen when a view model is set.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.R;

public class FragmentOnboardingProfileBindingImpl extends FragmentOnboardingProfileBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Sized for the 17 binding slots; setIncludes below says the view in slot 2 (the LinearLayout
     * kept as mboundView2) holds five view_form_register includes whose bindings land in slots 11
     * to 15.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2,
                new String[]{"view_form_register", "view_form_register", "view_form_register", "view_form_register", "view_form_register"},
                new int[]{11, 12, 13, 14, 15},
                new int[]{R.layout.view_form_register, R.layout.view_form_register, R.layout.view_form_register, R.layout.view_form_register, R.layout.view_form_register});
        // Views that carry only an id, not a binding tag, are found through this map; the view
        // with id R.id.V1 goes to slot 16, which the constructor casts to a ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.V1, 16);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    /**
     * Single click listener that reports source id 1 to _internalCallbackOnClick; it is attached
     * to linkText in the first full binding pass.
     */
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Bit layout: 0x1 to 0x10 are the nested forms four, five, two, three and one, 0x20 is the
     * view model, and 0x40 is invalidate-all. Starting at -1 (every bit set) makes
     * hasPendingBindings report true until the constructor's invalidateAll narrows the mask to
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnboardingProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 17 slots using the include and id tables:
        // slots 0 to 10 hold tagged views, 11 to 15 the nested form bindings, and 16 the id-mapped
        // ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per nested form, matching the five
        // cases in onFieldChange. The casts rely on slot positions, so reordering the layout means
        // changing these indices.
        super(bindingComponent, root, 5
                , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[9]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[13]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[12]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[11]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[14]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[15]
                , (android.widget.ScrollView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.nextButton.setTag(null);
        this.setContainedBinding(this.registerFormFour);
        this.setContainedBinding(this.registerFormFive);
        this.setContainedBinding(this.registerFormOne);
        this.setContainedBinding(this.registerFormThree);
        this.setContainedBinding(this.registerFormTwo);
        this.firstCheckBox.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.secondCheckBox.setTag(null);
        this.linkText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.headerText.setTag(null);
        this.topBar.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback14 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first binding pass sees the 0x40 bit and attaches mCallback14, which
        // must already exist at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with invalidate-all; since 0x40
            // & 0x60 is non-zero, the resource branch in executeBindings also runs on this bit
            // alone.
            mDirtyFlags = 0x40L;
        }
        // The nested forms are invalidated too, so their own views get rebuilt when
        // executeBindingsOn reaches them.
        registerFormFour.invalidateAll();
        registerFormFive.invalidateAll();
        registerFormOne.invalidateAll();
        registerFormThree.invalidateAll();
        registerFormTwo.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several changes made in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's own mask is non-zero, or failing that, if any nested form
            // still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerFormFour.hasPendingBindings()) {
            return true;
        }
        if (registerFormFive.hasPendingBindings()) {
            return true;
        }
        if (registerFormOne.hasPendingBindings()) {
            return true;
        }
        if (registerFormThree.hasPendingBindings()) {
            return true;
        }
        if (registerFormTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (co.seldarel.squadr.presentation.BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel ViewModel) {
        // Null is accepted; executeBindings then applies zero for every color and font id and
        // passes a null ResourcesManager to the forms.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is caught by the 0x60 test in executeBindings, so only the resource-driven
            // views refresh, not the one-time settings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to each nested form so they all run under this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        registerFormFour.setLifecycleOwner(lifecycleOwner);
        registerFormFive.setLifecycleOwner(lifecycleOwner);
        registerFormOne.setLifecycleOwner(lifecycleOwner);
        registerFormThree.setLifecycleOwner(lifecycleOwner);
        registerFormTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to forms four, five, two, three and one; an unknown id
        // returns false, which tells the caller nothing needs rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeRegisterFormFour((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 1:
                return onChangeRegisterFormFive((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 2:
                return onChangeRegisterFormTwo((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 3:
                return onChangeRegisterFormThree((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 4:
                return onChangeRegisterFormOne((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegisterFormFour(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormFour, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1 and returns true; any other field id
        // returns false and leaves the mask alone.
        if (fieldId == co.seldarel.squadr.presentation.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterFormFive(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormFive, int fieldId) {
        if (fieldId == co.seldarel.squadr.presentation.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterFormTwo(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormTwo, int fieldId) {
        if (fieldId == co.seldarel.squadr.presentation.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterFormThree(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormThree, int fieldId) {
        if (fieldId == co.seldarel.squadr.presentation.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterFormOne(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormOne, int fieldId) {
        if (fieldId == co.seldarel.squadr.presentation.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zeros remain in effect whenever the view model or its ResourcesManager is null.
        int viewModelResourcesManagerGetDefaultFontId = 0;
        int viewModelResourcesManagerGetTextDarkColor = 0;
        int viewModelResourcesManagerGetDefaultPrimaryLightColor = 0;
        int viewModelResourcesManagerGetDefaultTextLightColor = 0;
        int viewModelResourcesManagerGetDefaultSecondaryColor = 0;
        int viewModelResourcesManagerGetBodyFontId = 0;
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // 0x60 is the view-model bit 0x20 plus invalidate-all 0x40. Example: after only
        // setViewModel the snapshot is 0x20, 0x20 & 0x60 is non-zero so resources are reread,
        // while 0x20 & 0x40 is zero so the one-time block is skipped.
        if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.defaultTextLightColor
                    viewModelResourcesManagerGetDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.bodyFontId
                    viewModelResourcesManagerGetBodyFontId = viewModelResourcesManager.getBodyFontId();
                    // read viewModel.resourcesManager.defaultFontId
                    viewModelResourcesManagerGetDefaultFontId = viewModelResourcesManager.getDefaultFontId();
                    // read viewModel.resourcesManager.defaultSecondaryColor
                    viewModelResourcesManagerGetDefaultSecondaryColor = viewModelResourcesManager.getDefaultSecondaryColor();
                    // read viewModel.resourcesManager.textDarkColor
                    viewModelResourcesManagerGetTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    // read viewModel.resourcesManager.defaultPrimaryLightColor
                    viewModelResourcesManagerGetDefaultPrimaryLightColor = viewModelResourcesManager.getDefaultPrimaryLightColor();
                }
        }

        // Bit 0x40 is set only by invalidateAll, so the hints, line modes, button theme, listener
        // and title are applied once per full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.nextButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            // Each hint text is read from the root view's resources every time this block runs.
            this.registerFormFour.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.u0));
            // Forms four and five are multi-line; forms one, two and three stay single-line.
            this.registerFormFour.setMultiLine(true);
            this.registerFormFive.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.t0));
            this.registerFormFive.setMultiLine(true);
            this.registerFormOne.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.q0));
            this.registerFormOne.setMultiLine(false);
            this.registerFormThree.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.r0));
            this.registerFormThree.setMultiLine(false);
            this.registerFormTwo.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.s0));
            this.registerFormTwo.setMultiLine(false);
            this.linkText.setOnClickListener(mCallback14);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.w0));
        }
        // Same mask as the read step above, so these views always receive freshly read values, or
        // zeros when no manager is available.
        if ((dirtyFlags & 0x60L) != 0) {
            this.firstCheckBox.setTextColor(viewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.firstCheckBox, viewModelResourcesManagerGetDefaultFontId);
            this.secondCheckBox.setTextColor(viewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.secondCheckBox, viewModelResourcesManagerGetDefaultFontId);
            // Every nested form gets the same manager instance, which may be null.
            this.registerFormFour.setResources(viewModelResourcesManager);
            this.registerFormFive.setResources(viewModelResourcesManager);
            this.registerFormOne.setResources(viewModelResourcesManager);
            this.registerFormThree.setResources(viewModelResourcesManager);
            this.registerFormTwo.setResources(viewModelResourcesManager);
            // The raw color int is wrapped in a drawable because setBackground takes a Drawable,
            // not a color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerGetDefaultTextLightColor));
            this.subtitleText.setTextColor(viewModelResourcesManagerGetDefaultSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.subtitleText, viewModelResourcesManagerGetDefaultFontId);
            this.linkText.setTextColor(viewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.linkText, viewModelResourcesManagerGetDefaultFontId);
            this.hintText.setTextColor(viewModelResourcesManagerGetDefaultSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.hintText, viewModelResourcesManagerGetDefaultFontId);
            this.footerText.setTextColor(viewModelResourcesManagerGetDefaultPrimaryLightColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.footerText, viewModelResourcesManagerGetDefaultFontId);
            this.headerText.setTextColor(viewModelResourcesManagerGetTextDarkColor);
            // headerText is the only view here using the body font id; every other text view uses
            // the default font id.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.headerText, viewModelResourcesManagerGetBodyFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerGetDefaultTextLightColor));
            // button tint needs API 21
            if (getBuildSdkInt() >= 21) {
                this.firstCheckBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelResourcesManagerGetTextDarkColor));
                this.secondCheckBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelResourcesManagerGetTextDarkColor));
            }
        }
        // Runs after the parent's own updates in every pass, whatever the flags, so each form's
        // work reflects the resources just passed to it.
        executeBindingsOn(registerFormFour);
        executeBindingsOn(registerFormFive);
        executeBindingsOn(registerFormOne);
        executeBindingsOn(registerFormThree);
        executeBindingsOn(registerFormTwo);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model was read once into a local, so a concurrent setViewModel(null) cannot
        // clear it between this check and the call; sourceId is not checked because only one
        // callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.navigateToNextScreen();
        }
    }
}
