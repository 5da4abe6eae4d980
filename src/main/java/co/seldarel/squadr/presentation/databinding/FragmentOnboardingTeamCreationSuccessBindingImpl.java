/*
 * Binds the team-creation success screen. Colours, fonts and image shape come from the view
 * model's resources manager, while the button theme, a placeholder image, the title and a click
 * listener on the action text are set once. setViewModel sets a bit and requests a rebind, and
 * executeBindings snapshots and clears the bits before running only the selected blocks. A click
 * on the action text comes back through _internalCallbackOnClick, which forwards it to the view
 * model's navigateToNextScreen. No fields are observed, so onFieldChange never reports a change.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;

public class FragmentOnboardingTeamCreationSuccessBindingImpl extends FragmentOnboardingTeamCreationSuccessBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the spacer is mapped by id, to slot 6 of 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.spacer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built in the constructor with source id 1 and this binding as target, so clicks arrive at
     * _internalCallbackOnClick. It is attached to actionText only on the initial pass, and before
     * that pass the action text has no listener from this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentOnboardingTeamCreationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingTeamCreationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases. Slots follow the
        // layout's bind order: top bar 1, image 2, subtitle 3, button 4, action text 5.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.button.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags with the initial bit 0x2. Because 0x2 lies in the 0x3 mask, a full pass
     * also re-reads the view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With no included bindings, only this binding's own bits count as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only viewModel is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1. The one-time block tests only 0x2, so a new view model re-applies resources but
     * not the title, theme, placeholder or listener.
     */
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter racing with this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel viewModel = mViewModel;
        int textDefaultTextLightColor = 0;
        int textTextDarkColor = 0;
        int textSubtitleFontId = 0;
        co.seldarel.squadr.common.entities.SQDShape viewModelResourcesManagerShape = null;
        int textMediumFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Mask 0x3 covers the view-model and initial bits. For example, flags of 0x1 after
        // setViewModel give 0x1 & 0x3 = 1, so resources are read, while 0x1 & 0x2 = 0 skips the
        // fixed setup.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or resources manager leaves the shape null and every colour
                // and font at 0, and these are still applied below.
                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.shape
                    viewModelResourcesManagerShape = viewModelResourcesManager.getShape();
                    // read viewModel.resourcesManager.defaultTextLightColor
                    textDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.subtitleFontId
                    textSubtitleFontId = viewModelResourcesManager.getSubtitleFontId();
                    // read viewModel.resourcesManager.textDarkColor
                    textTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    // read viewModel.resourcesManager.mediumFontId
                    textMediumFontId = viewModelResourcesManager.getMediumFontId();
                }
        }
        // Fixed setup from resources only: the large button theme, a placeholder drawable with no
        // URL, the click listener and the top bar title.
        if ((dirtyFlags & 0x2L) != 0) {

            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.button, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.image, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), co.seldarel.squadr.presentation.R.drawable.image_placeholder), null, null);
            this.actionText.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.onboarding_team_creation_success_title));
        }
        // Resource-driven values: the image shape, the light background on the root and the top
        // bar, and the dark text colour.
        if ((dirtyFlags & 0x3L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.image, viewModelResourcesManagerShape);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(textDefaultTextLightColor));
            this.actionText.setTextColor(textTextDarkColor);
            // The action text takes the medium font and the subtitle the subtitle font.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.actionText, textMediumFontId);
            this.subtitleText.setTextColor(textTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleText, textSubtitleFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(textDefaultTextLightColor));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a click reaches whichever view model is bound
        // then; with none bound, the click is dropped. sourceId is not checked, and 1 is the only
        // callback id this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToNextScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial bindings
    flag mapping end*/
}
