/*
 * Styles a chat section's text view with the header font and dark text color from the view model's
 * ResourcesManager. With one variable, bit 0x1 stands for the view model and 0x2 for
 * invalidate-all, so the mask 0x3 covers both and any pending bit restyles the view. Nothing here
 * sets the text itself.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;

public class ItemChatSectionBindingImpl extends ItemChatSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemChatSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChatSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, this layout's invalidate-all bit, and replaces any pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x1. A null view model is accepted and later leaves the
     * color and font id at 0.
     */
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock before reading mViewModel, so a setter call
     * during the pass schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel viewModel = this.mViewModel;
        int headerFontId = 0;
        int textDarkColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The ResourcesManager is fetched again on each pass. Because onFieldChange always
                // returns false, a new manager is only picked up when something sets a dirty bit.
                if (viewModel != null) {
                    resourcesManager = viewModel.getResourcesManager();
                }


                if (resourcesManager != null) {
                    headerFontId = resourcesManager.getHeaderFontId();
                    textDarkColor = resourcesManager.getTextDarkColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setTextColor(textDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.textView, headerFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
