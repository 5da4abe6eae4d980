/*
 * Binds the team-creation screen. Two included register-form bindings, two radio buttons, a header
 * image and three labels take colours, fonts and shape from the view model's resources manager,
 * while hints, the title, a placeholder image and the button theme are set once. State is a
 * dirty-flag word guarded by the instance lock. setViewModel and the two form callbacks set bits
 * and request a rebind. executeBindings then snapshots and clears the bits, runs only the selected
 * blocks, and finally runs both forms' own bindings.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;

public class FragmentOnboardingTeamCreationBindingImpl extends FragmentOnboardingTeamCreationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots. The root (slot 0) includes the same register-form layout twice,
        // giving the first form slot 10 and the second form slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register", "view_form_register"},
            new int[] {10, 11},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register, co.seldarel.squadr.presentation.R.layout.view_form_register});
        // Views bound only by id take slots 12 to 14, after every view that carries a binding
        // expression: the content layout, the radio group and the spacer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.content_layout, 12);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.radio_group, 13);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.spacer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingTeamCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingTeamCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per included form. Slot order does not follow field
        // order: secondRadioButton comes from slot 7 and firstRadioButton from slot 8, and
        // labelThree from slot 5 and labelTwo from slot 6. Any layout change must keep these casts
        // aligned.
        super(bindingComponent, root, 2
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[8]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[10]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.button.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        // Both forms get this binding as their container, so their rebind requests are routed
        // through it.
        setContainedBinding(this.firstForm);
        setContainedBinding(this.secondForm);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.topBar.setTag(null);
        this.headerBackground.setTag(null);
        setRootTag(root);
        // Leaves only the initial-bindings bit 0x8, so the first pass applies both the fixed setup
        // and the resource-driven values.
        invalidateAll();
    }

    /**
     * Resets own flags to 0x8 and invalidates both forms, then schedules a single rebind that
     * covers all three.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        firstForm.invalidateAll();
        secondForm.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if own bits are set or if either form has pending bindings; the first form
     * is checked before the second. The lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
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
        return false;
    }

    /**
     * Only viewModel is accepted; any other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, so the next pass re-reads the resources manager without repeating the 0x8
     * setup.
     */
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Both forms get the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstForm.setLifecycleOwner(lifecycleOwner);
        secondForm.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the second form and field 1 the first form, marking bits 0x1 and 0x2
     * respectively; swapping the cases would mark the wrong bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSecondForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 1 :
                return onChangeFirstForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the form's bit and returns true, which asks for a rebind. Any other field
     * id is ignored.
     */
    private boolean onChangeSecondForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding SecondForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding FirstForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together, so bits set by another thread during this pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.OnBoardingTeamCreationStateViewModel viewModel = mViewModel;
        int textDefaultTextLightColor = 0;
        int textLabelFontId = 0;
        int textMediumFontId = 0;
        int textButtonFontId = 0;
        co.seldarel.squadr.common.entities.SQDShape viewModelResourcesManagerShape = null;
        int textDefaultPrimaryColor = 0;
        int textTextDarkColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Runs only for the view-model or initial bit. For example, flags of 0x2 from a first-form
        // change give 0x2 & 0xc = 0, so no resources are read and only the forms' own bindings run
        // at the end.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }

                // A null view model or resources manager leaves the shape null and every colour
                // and font at 0, and these defaults are still applied below.
                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.shape
                    viewModelResourcesManagerShape = viewModelResourcesManager.getShape();
                    // read viewModel.resourcesManager.defaultTextLightColor
                    textDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.defaultPrimaryColor
                    textDefaultPrimaryColor = viewModelResourcesManager.getDefaultPrimaryColor();
                    // read viewModel.resourcesManager.labelFontId
                    textLabelFontId = viewModelResourcesManager.getLabelFontId();
                    // read viewModel.resourcesManager.mediumFontId
                    textMediumFontId = viewModelResourcesManager.getMediumFontId();
                    // read viewModel.resourcesManager.buttonFontId
                    textButtonFontId = viewModelResourcesManager.getButtonFontId();
                    // read viewModel.resourcesManager.textDarkColor
                    textTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                }
        }
        // Fixed setup, run only on the initial bit: the medium button theme, each form's own hint
        // and single-line mode, a placeholder drawable loaded into the image with no URL, and the
        // top bar title.
        if ((dirtyFlags & 0x8L) != 0) {

            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.button, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
            this.firstForm.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.onboarding_team_creation_first_hint));
            this.firstForm.setMultiLine(false);
            this.secondForm.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.onboarding_team_creation_second_hint));
            this.secondForm.setMultiLine(false);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.image, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), co.seldarel.squadr.presentation.R.drawable.image_placeholder), null, null);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.onboarding_team_creation_title));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setButtonTintList on compound buttons exists only from API 21. On older builds the
            // radio buttons keep their default tint and only their text colour changes.
            if (getBuildSdkInt() >= 21) {
                this.firstRadioButton.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textTextDarkColor));
            }
            this.firstRadioButton.setTextColor(textTextDarkColor);
            if (getBuildSdkInt() >= 21) {
                this.secondRadioButton.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textTextDarkColor));
            }
            this.secondRadioButton.setTextColor(textTextDarkColor);
            // Both forms share the one resources manager, even when it is null.
            this.firstForm.setResources(viewModelResourcesManager);
            this.secondForm.setResources(viewModelResourcesManager);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.image, viewModelResourcesManagerShape);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(textDefaultTextLightColor));
            // The labels share the dark colour but differ in font: labelOne takes the medium font,
            // labelTwo the button font, and labelThree the label font.
            this.labelOne.setTextColor(textTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.labelOne, textMediumFontId);
            this.labelTwo.setTextColor(textTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.labelTwo, textButtonFontId);
            this.labelThree.setTextColor(textTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.labelThree, textLabelFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(textDefaultTextLightColor));
            // The header background takes the primary colour, whereas the root and the top bar
            // take the light colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(textDefaultPrimaryColor));
        }
        // Runs on every pass after this binding's own values are set, with the first form before
        // the second.
        executeBindingsOn(firstForm);
        executeBindingsOn(secondForm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included form binding, local field 0
        flag 1 (0x2L): included form binding, local field 1
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial bindings
    flag mapping end*/
}
