/*
 * Shows a string in one text view, colored and set in the title font from a ResourcesManager. The
 * text and the resources each have their own dirty bit, so setText refreshes only the text and
 * setResources refreshes only the color and font. invalidateAll sets bit 0x4, which both masks
 * include, so the first pass after construction does both.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;

public class ItemChallengeOverNumbersBindingImpl extends ItemChallengeOverNumbersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * The root view is itself the text view, so mapBindings collects a single slot.
     */
    public ItemChallengeOverNumbersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChallengeOverNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        if (BR.w == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.G == variableId) {
            setResources((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setText alone leaves the bits at 0x1. 0x1 & 0x5 is nonzero, so the text is set,
     * while 0x1 & 0x6 is 0, so the color and font stay as last bound.
     */
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.w);
        super.requestRebind();
    }
    @Override
    public void setResources(@Nullable co.seldarel.squadr.presentation.utils.ResourcesManager Resources) {
        this.mResources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.G);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the bits under the lock, then works from a local copy, so setters that run
     * during the pass queue a later one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        co.seldarel.squadr.presentation.utils.ResourcesManager resources = this.mResources;
        int titleFontId = 0;
        int textDarkColor = 0;

        // With no ResourcesManager the color stays 0, which is fully transparent, and the font id
        // stays 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (resources != null) {
                    titleFontId = resources.getTitleFontId();
                    textDarkColor = resources.getTextDarkColor();
                }
        }

        // A null string is passed straight to the text adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setTextColor(textDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.textView, titleFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): resources
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
