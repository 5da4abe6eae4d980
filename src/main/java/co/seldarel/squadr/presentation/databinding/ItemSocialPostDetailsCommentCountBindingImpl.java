/*
 * Shows a comment count string in a row whose background colour, text colour and font come from a
 * ResourcesManager. setResources and setCount each set their own dirty bit and request a rebind.
 * executeBindings then restyles the row on the resources bit and resets the text on the count bit.
 * The constructor invalidates everything, so both run on the first pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ItemSocialPostDetailsCommentCountBindingImpl extends ItemSocialPostDetailsCommentCountBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null map means no view is located by id; all three slots are filled from binding tags.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * Private because the superclass exposes no field for the count text; it is reached only
     * through setCount.
     */
    private final android.widget.TextView countText;

    public ItemSocialPostDetailsCommentCountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the three tagged views into slots 0 to 2: the root, the background view and the
        // count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSocialPostDetailsCommentCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.backgroundView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass covers both masks, 0x5 and 0x6.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resources == variableId) {
            setResources((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else if (BR.count == variableId) {
            // A non-String value makes this cast throw ClassCastException.
            setCount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResources(co.seldarel.squadr.presentation.utils.ResourcesManager Resources) {
        this.resources = Resources;
        synchronized(this) {
            // Bit 0x1 means resources; only mask 0x5 tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resources);
        super.requestRebind();
    }
    @Override
    public void setCount(java.lang.String Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x2 means count; only mask 0x6 tests it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourcesManager resources = this.resources;
        int resourcesSecondaryFont = 0;
        String count = this.count;
        int resourcesBackgroundColor = 0;
        int resourcesBodyTextColor = 0;

        // If resources is null, the background and text colours stay 0 (transparent) and the font
        // id stays 0, and they are still applied.
        if ((dirtyFlags & 0x5L) != 0) {

                if (resources != null) {
                    resourcesBackgroundColor = resources.getBackgroundColor();
                    // Unlike the other items, the count row uses the secondary font.
                    resourcesSecondaryFont = resources.getSecondaryFont();
                    resourcesBodyTextColor = resources.getBodyTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(resourcesBackgroundColor));
            this.countText.setTextColor(resourcesBodyTextColor);
            TextBindingAdaptersKt.setFont(this.countText, resourcesSecondaryFont);
        }
        // Example: after only setCount, dirtyFlags is 0x2. Since 0x2 & 0x5 = 0, the styling is
        // skipped, and since 0x2 & 0x6 = 0x2, the text is reset. A null count passes null to
        // setText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.countText, count);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resources
        flag 1 (0x2L): count
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
