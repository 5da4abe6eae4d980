/*
 * Binds the launch screen layout to an optional label string and a LaunchViewModel. Each setter
 * stores its value, sets one bit in a dirty mask and asks for a rebind; executeBindings later
 * reads and clears that mask under the object's lock and updates only the views whose inputs
 * changed. Colors and a font id come from the view model's ResourcesManager and go to the
 * secondary button, the root background and the footer text, while the label is loaded into the
 * logo image. Button clicks come back through two listener objects carrying ids 1 and 2, and
 * _internalCallbackOnClick routes them to view model navigation calls.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentLaunchBindingImpl extends FragmentLaunchBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, here
     * slots 5 and 6, so mapBindings still finds the animation view and the spacer.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 5);
        sViewsWithIds.put(R.id.spacer, 6);
    }
    /**
     * Bit mask of pending work: 0x1 label, 0x2 view model, 0x4 full rebind. It starts with every
     * bit set, and invalidateAll in the constructor resets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 7-slot array: slot 0 is the root
        // layout, and slots 1 to 6 hold the views that the private constructor casts in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate these views; the root gets this
        // binding attached through setRootTag instead.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Each listener forwards clicks to _internalCallbackOnClick with its id, so ids 1 and 2
        // here must match the cases in that switch.
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which is the only pass that installs the click listeners
        // and button themes guarded by bit 0x4.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a flag set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            // The imageUrl variable id is routed to setLabel, so a value set under that id lands
            // in mLabel and drives the logo image.
            setLabel((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, so a new label reloads the logo image and
            // touches nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by the 0x6 mask, so a new view model reapplies every color and the
            // font.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A setter that runs during binding
        // therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelA = null;
        int a1ColorViewModelA = 0;
        int a2ColorViewModelA = 0;
        int a3FontIdViewModelA = 0;
        int a4ColorViewModelA = 0;
        int a5ColorViewModelA = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // If the view model or its resources manager is null, every color and font id
                // stays 0. Those zeros are still applied below, so the views get color 0 rather
                // than keeping earlier values.
                if (viewModel != null) {
                    viewModelA = viewModel.getResourcesManager();
                }

                if (viewModelA != null) {
                    a1ColorViewModelA = viewModelA.getOnPrimaryColor();
                    a2ColorViewModelA = viewModelA.getTextDarkColor();
                    a3FontIdViewModelA = viewModelA.getDefaultTextLightColor();
                    a4ColorViewModelA = viewModelA.getHeadlineFontId();
                    a5ColorViewModelA = viewModelA.getPrimaryColor();
                }
        }
        // Only a full rebind sets the click listeners and button themes, since they depend on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.primaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE_OUTLINE);
            this.secondaryButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.secondaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
        }
        // Example: after setViewModel alone the mask is 0x2. 0x2 & 0x6 is nonzero, so this block
        // runs, while 0x2 & 0x5 is zero, so the logo is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTextColor(this.secondaryButton, a1ColorViewModelA);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setShapeBackgroundColor(this.secondaryButton, a5ColorViewModelA);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonSurfaceColor(this.secondaryButton, a3FontIdViewModelA);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(a3FontIdViewModelA));
            this.footerText.setTextColor(a2ColorViewModelA);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.footerText, a4ColorViewModelA);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the placeholder drawable resolved from the logo's own context together with
            // the label; the last two arguments are null.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.logoImage, label, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.image_placeholder), null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the listeners created in the constructor: 2 belongs to the primary button
        // and 1 to the secondary button. A click while no view model is set does nothing.
        switch(sourceId) {
            case 2: {
                co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel viewModel2 = mViewModel;
                boolean viewModelJavaLangObjectNull2 = viewModel2 != null;
                if (viewModelJavaLangObjectNull2){
                    viewModel2.navigateOnStatus();
                }
                break;
            }
            case 1: {
                co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull){
                    viewModel.navigateToHome();
                }
                break;
            }
        }
    }
}
