/*
 * Binds the login screen layout, with two nested form bindings, to three variables: an image URL,
 * a Boolean that shows or hides the top bar and a LoginStateViewModel. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * mask under the object lock, updates only the views whose inputs changed, then runs both nested
 * bindings. Colors, fonts, an image shape and the nested forms' resources all come from the view
 * model's ResourcesManager. Clicks on the action button, link text and register text return
 * through three id-tagged listeners and call view model methods.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Room for 12 bindings. The root layout at index 0 includes two copies of view_form_register,
     * whose bindings land in slots 7 and 8.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] { "view_form_register", "view_form_register"},
            new int[] { 7, 8},
            new int[] { R.layout.view_form_register, R.layout.view_form_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 11 hold views without binding expressions, so they still reach the
        // constructor.
        sViewsWithIds.put(R.id.frameContainer, 9);
        sViewsWithIds.put(R.id.spacer, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    /**
     * Bits: 0x1 first nested form changed, 0x2 second nested form changed, 0x4 image URL, 0x8 top
     * bar visibility, 0x10 view model, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observed fields 0 and 1, which onFieldChange maps to
        // the two nested forms.
        super(bindingComponent, root, 2
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[7]
            , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (android.view.View) bindings[10]
            , (co.seldarel.squadr.presentation.custom.UnderlinedTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.actionButton.setTag(null);
        setContainedBinding(this.include);
        setContainedBinding(this.include2);
        this.shapeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linkText.setTag(null);
        this.registerText.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // mCallback4 carries id 2, mCallback5 id 3 and mCallback3 id 1. _internalCallbackOnClick
        // switches on these ids, not on the field names.
        mCallback4 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        mCallback5 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mCallback3 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested form also counts, so the screen is not reported as settled
        // while a form still waits to bind.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 passes every mask tested in executeBindings (0x20,
                // 0x24, 0x28, 0x30), so the next pass redoes everything.
                mDirtyFlags = 32L;
        }
        // The nested forms are invalidated too, so their own content is redone on the same pass.
        include.invalidateAll();
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves everything untouched and returns false.
        if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel) variable);
        }
        else if (BR.topBarVisible == variableId) {
            setTopBarVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x24 mask, so a new URL just reloads the shaped image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is tested by the 0x30 mask, which reapplies resources, colors, fonts and
            // the shape.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTopBarVisible(@Nullable java.lang.Boolean TopBarVisible) {
        this.mTopBarVisible = TopBarVisible;
        synchronized(this) {
            // Bit 0x8 is tested only by the 0x28 mask, which recomputes the top bar visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.topBarVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to both nested forms, so their lifecycle-aware bindings follow
        // this screen's owner.
        include.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 and 1 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginFormInclude((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 1 :
                return onChangeRegisterFormInclude((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginFormInclude(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding LoginFormInclude, int fieldId) {
        // Only a whole-object change (BR._all) marks the form dirty. A change to a single property
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterFormInclude(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding RegisterFormInclude, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a setter running during this pass sets
        // a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        boolean topBarVisibleJavaLangObjectNull = false;
        int topBarTopBarViewGONE = 0;
        java.lang.Boolean topBarVisible = mTopBarVisible;
        co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel viewModel = mViewModel;

        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelA = null;
        int viewModelA1Color = 0;
        int viewModelA2FontId = 0;
        int viewModelA3FontId = 0;
        int viewModelA4Color = 0;
        co.seldarel.squadr.common.entities.SQDShape viewModelA6Shape = null;

        if ((dirtyFlags & 0x28L) != 0) {
                // safeUnbox maps a null Boolean to false.
                topBarVisibleJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(topBarVisible);
            if((dirtyFlags & 0x28L) != 0) {
                if(topBarVisibleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // the top bar is hidden unless topBarVisible is true
                if(!topBarVisibleJavaLangObjectNull) {
                    // 8 is View.GONE; otherwise the value stays 0, which is View.VISIBLE.
                    topBarTopBarViewGONE = 8;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // If the view model or its resources manager is null, colors and font ids stay 0 and
            // the shape and resources stay null. These values are still pushed to the views and
            // both nested forms below.
            if (viewModel != null) {
                viewModelA = viewModel.getResourcesManager();
            }


            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelA != null) {
                        viewModelA1Color = viewModelA.getDefaultTextLightColor();
                        viewModelA2FontId = viewModelA.getBodyFontId();
                        viewModelA3FontId = viewModelA.getMediumFontId();
                        viewModelA4Color = viewModelA.getTextDarkColor();
                        viewModelA6Shape = viewModelA.getShape();
                    }
            }
        }
        // Full rebind only: the click listeners, button theme, static hints, multi-line flags and
        // top bar title come from constants and string resources, not variables. For example, the
        // first form gets multiLine false and the second gets true.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback4);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            this.include.setHint(getRoot().getResources().getString(R.string.login_first_input_hint));
            this.include.setMultiLine(false);
            this.include2.setHint(getRoot().getResources().getString(R.string.login_second_input_hint));
            this.include2.setMultiLine(true);
            this.linkText.setOnClickListener(mCallback3);
            this.registerText.setOnClickListener(mCallback5);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.login_title));
        }
        // Example: setViewModel sets 0x10, and 0x10 & 0x30 = 0x10, so this block runs. 0x10 & 0x24
        // and 0x10 & 0x28 are both zero, so the image and top bar visibility stay as they are.
        if ((dirtyFlags & 0x30L) != 0) {
            this.include.setResources(viewModelA);
            this.include2.setResources(viewModelA);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.shapeImage, viewModelA6Shape);
            // The same light color fills both the root background and, further down, the top bar
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelA1Color));
            this.linkText.setTextColor(viewModelA4Color);
            // linkText and registerText share one font id, while titleText gets a different one.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.linkText, viewModelA3FontId);
            co.seldarel.squadr.presentation.custom.UnderlinedTextViewKt.setUnderlineColor(this.linkText, viewModelA4Color);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.registerText, viewModelA3FontId);
            this.titleText.setTextColor(viewModelA4Color);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, viewModelA2FontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelA1Color));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Passes the placeholder drawable resolved from the image's own context together with
            // the URL; the last two arguments are null.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.shapeImage, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shapeImage.getContext(), R.drawable.image_placeholder), null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.topBar.setVisibility(topBarTopBarViewGONE);
        }
        // Runs after this binding's own updates, so the nested forms bind with the hint,
        // multi-line flag and resources just set on them.
        executeBindingsOn(include);
        executeBindingsOn(include2);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match the listeners built in the constructor. A click while no view model is set
        // does nothing.
        switch(sourceId) {
            case 2: {
                co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull1 = viewModel1 != null;
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.login();
                }
                break;                }
            case 3: {
                co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel viewModel2 = mViewModel;
                boolean viewModelJavaLangObjectNull2 = viewModel2 != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.navigateByRegisterStatus();
                }
                break;                }
            case 1: {
                co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToDefaultDestination();
                }
                break;                }
        }
    }
}
