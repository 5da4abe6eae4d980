/*
 * Binds the onboarding permissions layout to an OnBoardingPermissionsStateViewModel. It applies
 * colors and fonts read from the view model's resources manager, a large button theme, a top bar
 * title and four click handlers. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * applies only the groups they select: bit 0x1 marks a new view model, bit 0x2 a full refresh.
 * Clicks come back through _internalCallbackOnClick with a numeric source id, and that id picks
 * which view model method runs.
 */
package co.seldarel.squadr.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentOnboardingPermissionsBindingImpl extends FragmentOnboardingPermissionsBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so the included-layout table is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id instead; this table tells mapBindings which
        // array slot each such view goes into.
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id l2 lands in slot 10 and is passed to the base constructor as its third
        // view.
        sViewsWithIds.put(R.id.l2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // constructor

    public FragmentOnboardingPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree and fills an 11-slot array: slot 0 is the root, slots 1
        // to 9 are the tagged views and slot 10 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The slots are cast in the order the base constructor
        // declares its views.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // The tags that mapBindings used to locate these views are cleared, so no view keeps a
        // stale tag.
        this.actionButton.setTag(null);
        this.firstDivider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchFirst.setTag(null);
        this.switchSecond.setTag(null);
        this.titleText.setTag(null);
        this.textPermissionDescription.setTag(null);
        this.textPermissionTitle.setTag(null);
        this.textSecondPermissionTitle.setTag(null);
        this.topBar.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 4);
        mCallback2 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        mCallback3 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Runs last so that every view field and listener exists before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1 bit instead of OR-ing with it. No work is
                // lost, because each block in executeBindings that tests 0x1 uses the mask 0x3,
                // which also matches 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel belongs to this layout; any other id returns false and leaves the
        // binding unchanged. A variable of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel viewModel) {
        // The field is written before the flag is set, so the pass that sees bit 0x1 reads the new
        // view model. Null is accepted, and the styled values then fall back to 0.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setViewModel call made during this
        // pass therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every color and font id starts at 0. If the view model or its resources manager is null,
        // the views receive color 0 (fully transparent in ARGB) and font id 0.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetBodyFontId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetMediumFontId = 0;
        int viewModelResourcesManagerGetButtonFontId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetPrimaryColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultSurfaceColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Matches either bit. For example, flags 0x1 after setViewModel give 0x1 & 0x3 = 1, and
        // flags 0x2 after invalidateAll give 2, so both paths reread the resources.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }
                // A null resources manager leaves all seven values at 0.
                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.getDefaultTextLightColor()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.getBodyFontId()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetBodyFontId = viewModelResourcesManager.getBodyFontId();
                    // read viewModel.resourcesManager.getMediumFontId()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetMediumFontId = viewModelResourcesManager.getMediumFontId();
                    // read viewModel.resourcesManager.getButtonFontId()
                    viewModelResourcesManagerGetButtonFontId = viewModelResourcesManager.getButtonFontId();
                    // read viewModel.resourcesManager.getTextDarkColor()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    // read viewModel.resourcesManager.getPrimaryColor()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetPrimaryColor = viewModelResourcesManager.getPrimaryColor();
                    // read viewModel.resourcesManager.getDefaultSurfaceColor()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultSurfaceColor = viewModelResourcesManager.getDefaultSurfaceColor();
                }
        }

        // One-time setup runs only on the full-refresh bit, so setViewModel alone (0x1) does not
        // reattach anything. This is enough because the listeners read mViewModel only at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            this.switchFirst.setOnClickListener(mCallback1);
            this.switchSecond.setOnClickListener(mCallback2);
            this.textPermissionTitle.setOnClickListener(mCallback4);
            {
            // The title string is resolved through the top bar's own resources at the time of
            // binding.
            android.content.res.Resources dataBindingBackSlashLocalResources1 = topBar.getResources();
            java.lang.String dataBindingBackSlashLocalResourcesGetString1 = dataBindingBackSlashLocalResources1.getString(R.string.Z2);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTopBarTitle(this.topBar, dataBindingBackSlashLocalResourcesGetString1);
            }
        }
        // Styling is reapplied after a view model change as well as after a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultSurfaceColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor));
            this.switchFirst.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            this.switchSecond.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            // titleText and textPermissionDescription take the button font, textPermissionTitle
            // takes the medium font and textSecondPermissionTitle takes the body font.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFontId(this.titleText, viewModelResourcesManagerGetButtonFontId);
            this.textPermissionDescription.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFontId(this.textPermissionDescription, viewModelResourcesManagerGetButtonFontId);
            this.textPermissionTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFontId(this.textPermissionTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetMediumFontId);
            this.textSecondPermissionTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFontId(this.textSecondPermissionTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetBodyFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetDefaultTextLightColor));
            // setButtonTintList exists only from API 21, so on older devices the switches keep
            // their default tint.
            if(getBuildSdkInt() >= 21) {

                this.switchFirst.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetPrimaryColor));
                this.switchSecond.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxViewModelResourcesManagerGetPrimaryColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference; with a null view model the click does nothing. Ids 1 and 2 (the two switches)
        // both call requestPermissions, 3 calls navigateToMainActivity and 4 calls
        // postMainActivityState. Any other id is ignored.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postMainActivityState();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestPermissions();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToMainActivity();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestPermissions();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
