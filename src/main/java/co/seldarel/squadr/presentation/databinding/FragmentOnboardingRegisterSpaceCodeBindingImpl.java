/*
 * Binds the space-code registration screen. It finds the layout's views once, then copies colours,
 * fonts, visibility and fixed texts from the view model's resources manager into those views and
 * into one included register-form binding. Setters and change callbacks only set bits in a
 * dirty-flag word and schedule a rebind. executeBindings then reads and clears those bits under
 * the instance lock, runs only the blocks the bits select, and ends by running the included form's
 * own bindings. The constructor calls invalidateAll so that the first pass also applies the
 * one-time setup.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;

public class FragmentOnboardingRegisterSpaceCodeBindingImpl extends FragmentOnboardingRegisterSpaceCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots, one per bound view or include. Slot 0 is the root, and it
        // includes the register-form layout, whose binding lands in slot 6 to match the cast in
        // the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register"},
            new int[] {6},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register});
        // Views that have an id but no binding expression are mapped here, so the spacer gets slot
        // 7 and can still be handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.spacer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * This is the public entry point. mapBindings walks the root's view tree once and fills an
     * 8-entry array, which the private constructor then unpacks by slot index.
     */
    public FragmentOnboardingRegisterSpaceCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingRegisterSpaceCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the included form, comes
        // back through onFieldChange. Slot indices follow the layout's bind order, not field
        // order: the top bar is slot 1 and the next button slot 5, so any layout edit must keep
        // these casts in step.
        super(bindingComponent, root, 1
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[5]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.nextButton.setTag(null);
        // Registers this binding as the form's container, so the form's rebind requests are routed
        // through this binding.
        setContainedBinding(this.registerForm);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.topBar.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the initial-bindings bit 0x8. The
        // first pass therefore applies the fixed texts and themes as well as the resource-driven
        // values.
        invalidateAll();
    }

    /**
     * Flags are replaced rather than OR-ed. That loses nothing, because 0x8 lies inside the 0xc
     * mask and so a pass still re-reads the view model. The included form is invalidated too, so
     * its bindings are redone as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        registerForm.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending while any own bit is set or while the included form still has pending
     * bindings. Own bits are read under the same lock that every writer of mDirtyFlags holds.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only spaceCode and viewModel are accepted. Any other id returns false and changes nothing,
     * so a caller can tell this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.spaceCode == variableId) {
            setSpaceCode((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpaceCode(@Nullable java.lang.String SpaceCode) {
        this.mSpaceCode = SpaceCode;
    }
    /**
     * Sets bit 0x4 before notifying, so the rebind that follows re-reads the resources manager and
     * the mandatory-code flag while skipping the 0x8 one-time setup.
     */
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Gives the included form the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registerForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of all properties (BR._all) sets bit 0x1 and returns true, which makes the
     * base class request a rebind. Any specific property id is ignored and returns false.
     */
    private boolean onChangeForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding Form, int fieldId) {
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
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel viewModel = mViewModel;
        int viewModelIsMandatoryCodeViewGone0 = 0;
        int textDefaultTextLightColor = 0;
        int textBodyFontId = 0;
        int textTextDarkColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        int viewModelResourcesManagerBackgroundResourceId = 0;
        int textLabelFontId = 0;
        int textButtonFontId = 0;
        boolean viewModelIsMandatoryCode = false;

        // Mask 0xc is viewModel (0x4) or initial (0x8). For example, after setViewModel alone the
        // flags are 0x4, and 0x4 & 0xc = 0x4, so this block runs but the 0x8 block below is
        // skipped. On the first pass the flags are 0x8, so both run.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model the resources manager stays null and isMandatoryCode
                // stays false. Every colour and font below then stays 0.
                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                    // read viewModel.isMandatoryCode
                    viewModelIsMandatoryCode = viewModel.isMandatoryCode();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsMandatoryCode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModelIsMandatoryCode ? View.GONE : View.VISIBLE
                viewModelIsMandatoryCodeViewGone0 = ((viewModelIsMandatoryCode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // Without a resources manager these values stay 0. A 0 colour passed to
                // convertColorToDrawable gives a fully transparent background.
                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.defaultTextLightColor
                    textDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.bodyFontId
                    textBodyFontId = viewModelResourcesManager.getBodyFontId();
                    // read viewModel.resourcesManager.labelFontId
                    textLabelFontId = viewModelResourcesManager.getLabelFontId();
                    // read viewModel.resourcesManager.buttonFontId
                    textButtonFontId = viewModelResourcesManager.getButtonFontId();
                    // read viewModel.resourcesManager.textDarkColor
                    textTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                }
        }
        // One-time setup that does not read the view model: the large button theme, the form's
        // hint and single-line mode, and the top bar title, all from fixed resources.
        if ((dirtyFlags & 0x8L) != 0) {

            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.nextButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            this.registerForm.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.onboarding_space_code_hint));
            this.registerForm.setMultiLine(false);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.onboarding_space_code_title));
        }
        // Runs on both initial and view-model passes. The form receives the resources manager
        // itself, even when it is null, and the root and the top bar both take the light colour as
        // background.
        if ((dirtyFlags & 0xcL) != 0) {

            this.registerForm.setResources(viewModelResourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(textDefaultTextLightColor));
            this.headerText.setTextColor(textTextDarkColor);
            // All three texts get the dark colour but different fonts: the header takes the button
            // font, the subtitle the label font, and the hint the body font.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.headerText, textButtonFontId);
            this.subtitleText.setTextColor(textTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleText, textLabelFontId);
            // subtitleText is GONE when the code is mandatory and VISIBLE otherwise, including when
            // there is no view model.
            this.subtitleText.setVisibility(viewModelIsMandatoryCodeViewGone0);
            this.hintText.setTextColor(textTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.hintText, textBodyFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(textDefaultTextLightColor));
        }
        // Runs on every pass, even when no own bit was set, so the included form's pending changes
        // are applied after this binding's values.
        executeBindingsOn(registerForm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): form
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial bindings
        flag 4 (0x10L): viewModel.isMandatoryCode is false
        flag 5 (0x20L): viewModel.isMandatoryCode is true
    flag mapping end*/
}
