/*
 * Binds one option row of a bottom sheet. The row's text view takes its color and button font from
 * the view model's ResourcesManager, and a click reports the row's options back to the view model.
 * Setters store a variable, set its dirty bit and request a rebind, and executeBindings then
 * applies only what the bits call for. The click listener is attached once, in the first pass
 * after invalidateAll, and it reads the current options and view model at click time, not at bind
 * time.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;

public class ItemBottomSheetModalBindingImpl extends ItemBottomSheetModalBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills just two slots: the root layout at 0 and the text
     * view at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemBottomSheetModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBottomSheetModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which both the 0x6 mask and the listener check include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.x == variableId) {
            setOptions((co.seldarel.squadr.domain.entities.BottomSheetModalOptions) variable);
        }
        else if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 triggers no view update, because 0x1 & 0x6 and 0x1 & 0x4 are both 0. Changing
     * options rebinds nothing, and clicks still see the new value because they read mOptions
     * directly.
     */
    @Override
    public void setOptions(@Nullable co.seldarel.squadr.domain.entities.BottomSheetModalOptions Options) {
        this.mOptions = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.x);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock, so setters called during the pass mark work for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel viewModel = mViewModel;
        int buttonFontId = 0;
        int textDarkColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = null;

        // A null view model or a null ResourcesManager leaves the color and font id at 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    resourcesManager = viewModel.getResourcesManager();
                }


                if (resourcesManager != null) {
                    buttonFontId = resourcesManager.getButtonFontId();
                    textDarkColor = resourcesManager.getTextDarkColor();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setTextColor(textDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.textView, buttonFontId);
        }
        // Only the invalidate-all bit attaches the listener, so it is set after construction and
        // not again when variables change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(mCallback1);
        }
    }
    /**
     * Reads both fields fresh on every click. A null view model makes the click do nothing, while
     * null options are still passed to onOptionSelected.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.domain.entities.BottomSheetModalOptions options = mOptions;



        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onOptionSelected(options);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
