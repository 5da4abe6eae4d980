/*
 * Binds the onboarding photo layout to an OnBoardingPhotoStateViewModel. It applies
 * resource-manager colors and fonts, large and outlined-large button themes, a top bar title and
 * one click handler. setViewModel and invalidateAll set dirty bits (0x1 for a new view model, 0x2
 * for a full refresh) and request a rebind. executeBindings takes and clears those bits under the
 * lock and runs the matching blocks. A tap on actionText reaches _internalCallbackOnClick, which
 * forwards it to the view model when one is set.
 */
package co.seldarel.squadr.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentOnboardingPhotoBindingImpl extends FragmentOnboardingPhotoBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id l2 has no binding tag, so it is found by id and placed in slot 6, which
        // becomes dividerView.
        sViewsWithIds.put(R.id.l2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // constructor

    public FragmentOnboardingPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fills 7 slots: slot 0 is the root, slots 1 to 5 are the tagged views and slot 6 is the
        // divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The slots are cast in
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[3]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.messageText.setTag(null);
        this.topBar.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing a pending 0x1 bit is harmless, because the styling block tests the
                // mask 0x3, which also covers 0x2.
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel viewModel) {
        // Stored before the dirty bit is set, so the next pass styles from this view model. Null
        // leads to zeroed colors and fonts.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps any bits set during the pass
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of 0 are kept when the view model or its resources manager is null.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetMediumFontId = 0;
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetBodyFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }
                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.getMediumFontId()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetMediumFontId = viewModelResourcesManager.getMediumFontId();
                    // read viewModel.resourcesManager.getTextDarkColor()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    // read viewModel.resourcesManager.getDefaultTextLightColor()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.getBodyFontId()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetBodyFontId = viewModelResourcesManager.getBodyFontId();
                }
        }

        // Static setup runs only on a full refresh; a view model change alone (0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.primaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            // The two buttons differ only in theme, LARGE versus LARGE_OUTLINE. Neither gets a
            // click listener here.
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.secondaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE_OUTLINE);
            this.actionText.setOnClickListener(mCallback1);
            {
            android.content.res.Resources dataBindingBackSlashLocalResources1 = topBar.getResources();
            java.lang.String dataBindingBackSlashLocalResourcesGetString1 = dataBindingBackSlashLocalResources1.getString(R.string.n0);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTopBarTitle(this.topBar, dataBindingBackSlashLocalResourcesGetString1);
            }
        }
        // dividerView is not styled in this block; only the root, the two texts and the top bar
        // are.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor));
            this.actionText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFontId(this.actionText, androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetMediumFontId);
            this.messageText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFontId(this.messageText, androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetBodyFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a single listener the source id is not checked. The click calls
        // navigateToTeamSelection only when a view model is set at the moment of the tap.
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToTeamSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
