/*
 * Binds a popup with four buttons, a title, a message and an included register form to two button
 * themes and a popup view model. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, then updates only the
 * views whose inputs changed. The four click listeners carry source ids 1 to 4, and all of them
 * lead into _internalCallbackOnClick, which calls the current view model. The included form
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel;

public class PopupSqrBindingImpl extends PopupSqrBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the 10 slots passed to mapBindings. The view_form_register layout sits
        // inside the view at index 1, and its binding is stored at index 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"view_form_register"},
            new int[] {8},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.j has no expression, but it is still captured at index 9 so it can
        // fill the SignInButton slot of the superclass constructor.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.j, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners
    private final android.view.View.OnClickListener fourthButtonClickListener;
    private final android.view.View.OnClickListener secondButtonClickListener;
    private final android.view.View.OnClickListener thirdButtonClickListener;
    private final android.view.View.OnClickListener firstButtonClickListener;

    public PopupSqrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-slot array. The private
        // constructor below picks the views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupSqrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The only one is the included form, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[5]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[6]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[7]
            , (com.google.android.gms.common.SignInButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is reset to null once the view has been captured into a field.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.contentLayout.setTag(null);
        // Links the included form binding to this binding as its container.
        setContainedBinding(this.formRegister);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view.
        setRootTag(root);
        // listeners
        fourthButtonClickListener = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 4);
        // Each listener holds only a source id. In _internalCallbackOnClick, ids 1 and 3 lead to
        // dismissPopup and ids 2 and 4 lead to confirmPopup.
        secondButtonClickListener = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        thirdButtonClickListener = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        firstButtonClickListener = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Starts the first binding pass. That pass is the only one where bit 0x10 is set, so it is
        // the only pass that installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces every other bit rather than adding to them. This is enough
                // because the masks 0x18, 0x12 and 0x14 in executeBindings all include 0x10, so
                // every block still runs.
                mDirtyFlags = 0x10L;
        }
        // The form is invalidated here because its bindings only run through executeBindingsOn at
        // the end of executeBindings.
        formRegister.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit of this binding is set. mDirtyFlags starts as all ones, so
        // this is true before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form also counts as pending work for this binding.
        if (formRegister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the value by id. A value of the wrong type throws ClassCastException at the cast.
        // An unknown id returns false and nothing is stored.
        if (BR.O == variableId) {
            setPrimaryTheme((co.seldarel.squadr.presentation.custom.button.SQDButtonTheme) variable);
        }
        else if (BR.P == variableId) {
            setSecondaryTheme((co.seldarel.squadr.presentation.custom.button.SQDButtonTheme) variable);
        }
        else if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryTheme(@Nullable SQDButtonTheme PrimaryTheme) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // next pass sees the new theme. Bit 0x2 feeds the 0x12 block, which themes the first and
        // third buttons.
        this.mPrimaryTheme = PrimaryTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.O);
        super.requestRebind();
    }
    @Override
    public void setSecondaryTheme(@Nullable SQDButtonTheme SecondaryTheme) {
        // Bit 0x4 feeds the 0x14 block, which themes the second and fourth buttons.
        this.mSecondaryTheme = SecondaryTheme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.P);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SQRPopupStateViewModel ViewModel) {
        // Bit 0x8 feeds the two 0x18 blocks, which pass the resources manager to the form and set
        // colors and fonts. The click handlers read mViewModel when a click happens, so a new
        // model takes effect for clicks without a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner so the included form gets the same one as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        formRegister.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the form, is observed. Every other id returns false, and returning
        // false means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterForm, int fieldId) {
        // Only a change to field BR.a counts. It sets bit 0x1, which no mask in executeBindings
        // tests, so its effect is to make hasPendingBindings true.
        if (fieldId == BR.a) {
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
        // The bits are taken and cleared under the same lock the setters use. A setter that runs
        // during this pass sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.custom.button.SQDButtonTheme primaryTheme = mPrimaryTheme;
        co.seldarel.squadr.presentation.custom.button.SQDButtonTheme secondaryTheme = mSecondaryTheme;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel viewModel = mViewModel;
        // These zeros stay in place when the view model or its resources manager is null. A text
        // color of 0 is fully transparent.
        int resourcesManagerButtonFontId = 0;
        int resourcesManagerTextDarkColor = 0;
        int resourcesManagerSubtitleFontId = 0;

        // 0x18 means the view model changed (0x8) or this is the first pass (0x10). For example,
        // after only setPrimaryTheme the flags are 0x2, and 0x2 & 0x18 is 0, so nothing here is
        // read.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.resourcesManager
                viewModelResourcesManager = viewModel.getResourcesManager();
            }


            if (viewModelResourcesManager != null) {
                // read viewModel.resourcesManager.buttonFontId
                resourcesManagerButtonFontId = viewModelResourcesManager.getButtonFontId();
                // read viewModel.resourcesManager.textDarkColor
                resourcesManagerTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                // read viewModel.resourcesManager.subtitleFontId
                resourcesManagerSubtitleFontId = viewModelResourcesManager.getSubtitleFontId();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a pass started by invalidateAll. The listeners are set once and never
            // replaced.
            this.firstButton.setOnClickListener(firstButtonClickListener);
            this.secondButton.setOnClickListener(secondButtonClickListener);
            this.thirdButton.setOnClickListener(thirdButtonClickListener);
            this.fourthButton.setOnClickListener(fourthButtonClickListener);
            this.formRegister.setMultiLine(false);
        }
        // 0x12 means the primary theme changed (0x2) or this is the first pass. A null theme is
        // passed to setButtonTheme unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.firstButton, primaryTheme);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.thirdButton, primaryTheme);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.secondButton, secondaryTheme);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.fourthButton, secondaryTheme);
        }
        // When the view model is null, the form receives a null resources manager, and the text
        // views get color 0 and font id 0.
        if ((dirtyFlags & 0x18L) != 0) {

            this.formRegister.setResources(viewModelResourcesManager);
            this.titleText.setTextColor(resourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, resourcesManagerButtonFontId);
            this.messageText.setTextColor(resourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.messageText, resourcesManagerSubtitleFontId);
        }
        // Runs the form's own pending bindings after this binding's views are updated. This
        // happens on every pass.
        executeBindingsOn(formRegister);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mViewModel is read once, when the click happens. A null view model makes the click do
        // nothing, and ids outside 1 to 4 also do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismissPopup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmPopup();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismissPopup();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.popup.SQRPopupStateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.confirmPopup();

                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerForm
        flag 1 (0x2L): primaryTheme
        flag 2 (0x4L): secondaryTheme
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
