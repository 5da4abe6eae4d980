/*
 * Binds the edit-account settings screen to a SettingsEditAccountStateViewModel and to two
 * included register forms. mapBindings collects the views into slots, and the constructor casts
 * them into the base fields and then schedules the first pass. Setters and form changes set bits
 * in mDirtyFlags, and each call to requestRebind leads to executeBindings. That method masks the
 * flags to decide which parts to apply. One-time setup runs only on a full invalidate.
 * Resource-driven colours, fonts and shapes run when the view model changes. The forms' own
 * bindings run at the end of every pass. A click on the outline button reaches
 * _internalCallbackOnClick through mCallback1.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

/**
 * Implements the click-callback Listener so that the single click wrapper can call back into this
 * binding.
 */
public class FragmentSettingsEditAccountBindingImpl extends FragmentSettingsEditAccountBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots. Index 0 is the root ConstraintLayout, the two view_form_register
        // includes inside it fill slots 7 and 8, and the ids mapped below fill slots 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register", "view_form_register"},
            new int[] {7, 8},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register, co.seldarel.squadr.presentation.R.layout.view_form_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag. The constructor turns slot 9 into
        // contentLayout and slot 10 into dividerView.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.A, 9);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.l2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to outlineButton in the one-time section of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSettingsEditAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 11 entries laid out as described
        // by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsEditAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of local observed fields, matching ids 0 and 1, which
        // onFieldChange maps to the two forms. Each cast must match the slot layout from the
        // static block, or construction throws a ClassCastException.
        super(bindingComponent, root, 2
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[5]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[7]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that were used to find these views once they are mapped. contentLayout
        // and dividerView were found by id, so they get no such call.
        this.outlineButton.setTag(null);
        this.mediumButton.setTag(null);
        // Registers each included form as a child binding so that it follows this binding's
        // lifecycle.
        setContainedBinding(this.firstForm);
        setContainedBinding(this.secondForm);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. Setting 0x8
                // alone is enough, because the one-time branch tests 0x8 and the resource branch
                // tests 0xc, which includes 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included forms are invalidated too, so their whole state is rebound along with this
        // one's.
        firstForm.invalidateAll();
        secondForm.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations can merge
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock, then each form in turn, and returns true
        // at the first one with pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.Y is the only id accepted here. Any other id returns false, so the caller can tell
        // that the variable was not taken. A value of the wrong type throws a ClassCastException.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel ViewModel) {
        // The field is stored before the flag is set, so the pass that the flag triggers reads the
        // new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x4. The next pass rereads and reapplies resources (mask 0xc) but skips
            // the one-time setup (mask 0x8).
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the @Bindable view-model property that it changed.
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both forms so that their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstForm.setLifecycleOwner(lifecycleOwner);
        secondForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is firstForm and 1 is secondForm. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 1 :
                return onChangeSecondForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding FirstForm, int fieldId) {
        // Only a change to BR.a counts, and returning true asks the base class to rebind. Neither
        // branch of executeBindings tests bit 0x1 itself. The form is refreshed by the
        // unconditional executeBindingsOn at the end of the pass.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding SecondForm, int fieldId) {
        // Same rule as for the first form, but it sets bit 0x2.
        if (fieldId == BR.a) {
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
        // Takes a snapshot of the flags and clears them under the lock. Flags set by another
        // thread while the pass runs stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every value in this pass comes from the same view model.
        co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel viewModel = mViewModel;
        // These defaults of 0 and null are the values applied when the view model or its resources
        // manager is null.
        int colorBackground = 0;
        int appDefaultFregular = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        co.seldarel.squadr.common.entities.SQDShape viewModelResourcesManagerShape = null;
        int colorWhite = 0;
        int appDefaultFbold = 0;

        // 0xc is the view-model bit (0x4) combined with the full-invalidate bit (0x8). For
        // example, after only setViewModel, dirtyFlags is 0x4. Then 0x4 & 0xc is non-zero, so
        // resources are reread, while 0x4 & 0x8 is zero, so the one-time setup is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                // A null manager leaves every colour at 0 and the shape null. These values are
                // still applied below, so with no view model the backgrounds become
                // ColorDrawable(0), which draws fully transparent.
                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.shape
                    viewModelResourcesManagerShape = viewModelResourcesManager.getShape();
                    // read viewModel.resourcesManager.defaultTextLightColor
                    colorWhite = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.bodyFontId
                    appDefaultFbold = viewModelResourcesManager.getBodyFontId();
                    // read viewModel.resourcesManager.defaultPrimaryColor
                    colorBackground = viewModelResourcesManager.getDefaultPrimaryColor();
                    // read viewModel.resourcesManager.textDarkColor
                    appDefaultFregular = viewModelResourcesManager.getTextDarkColor();
                }
        }
        // Runs only after invalidateAll. It attaches the click listener, sets the button themes,
        // sets the form hints with single-line input, loads the avatar image and sets the top-bar
        // title.
        if ((dirtyFlags & 0x8L) != 0) {

            this.outlineButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.outlineButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM_OUTLINE);
            // Gives the outline button a transparent shape background, taken from the platform
            // colour resource.
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setShapeBackgroundColor(this.outlineButton, getColorFromResource(this.outlineButton, android.R.color.transparent));
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.mediumButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
            this.firstForm.setHint(getRoot().getResources().getString(R.string.d1));
            this.firstForm.setMultiLine(false);
            this.secondForm.setHint(getRoot().getResources().getString(R.string.e1));
            this.secondForm.setMultiLine(false);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.avatarImage, null, AppCompatResources.getDrawable(this.avatarImage.getContext(), co.seldarel.squadr.presentation.R.drawable.S), null, null);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.c1));
        }
        // Uses the same mask as the read block above, so values are applied only in a pass where
        // they were just read.
        if ((dirtyFlags & 0xcL) != 0) {

            // Both forms receive the manager even when it is null.
            this.firstForm.setResources(viewModelResourcesManager);
            this.secondForm.setResources(viewModelResourcesManager);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.avatarImage, viewModelResourcesManagerShape);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            this.titleText.setTextColor(appDefaultFregular);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, appDefaultFbold);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            // The footer uses the light text colour, while the root and the top bar use the
            // primary colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorWhite));
        }
        // The child passes run on every pass whatever dirtyFlags holds. This is how form changes
        // flagged as 0x1 or 0x2 get rebound.
        executeBindingsOn(firstForm);
        executeBindingsOn(secondForm);
    }
    @Override
    public final void _internalCallbackOnClick(int __methodID, android.view.View __internalCallbackArg0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing. __methodID is not read, because this
        // binding has only one callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.hideLoading();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstForm
        flag 1 (0x2L): secondForm
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
