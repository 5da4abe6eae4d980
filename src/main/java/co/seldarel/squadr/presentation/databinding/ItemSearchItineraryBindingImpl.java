/*
 * Applies a ResourcesManager's dark text colour and button font to labelText in a ConstraintLayout
 * row. setResourcesManager sets dirty bit 0x1 and invalidateAll replaces the flags with 0x2, and
 * both then request a rebind. executeBindings takes and clears the flags under the instance lock
 * and restyles the label when either bit is set, so every view change happens in that one pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ItemSearchItineraryBindingImpl extends ItemSearchItineraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.M fills slot 2 of the bindings array, which the constructor passes to the
        // superclass as its ImageView; nothing here binds data to it.
        sViewsWithIds.put(R.id.M, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemSearchItineraryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchItineraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the label is styled even if no manager is ever set, in
        // that case with colour 0 and font 0.
        invalidateAll();
    }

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
        if (BR.G == variableId) {
            // A value that is not a ResourcesManager throws ClassCastException here; any id other
            // than BR.G returns false.
            setResourcesManager((ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResourcesManager(@Nullable ResourcesManager resourcesManager) {
        this.mResourcesManager = resourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.G);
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
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // pass sets a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourcesManager resourcesManager = this.mResourcesManager;
        int colorTextDefault = 0;
        int fontButton = 0;
        // 0x3 is setter bit 0x1 plus invalidate bit 0x2; after construction the flags are 0x2, and
        // 0x2 & 0x3 = 2, so the label is styled.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null manager, colour and font stay 0 and are still applied below.
                if (resourcesManager != null) {
                    // read resourcesManager.getTextDarkColor()
                    colorTextDefault = resourcesManager.getTextDarkColor();
                    // read resourcesManager.getButtonFontId()
                    fontButton = resourcesManager.getButtonFontId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.labelText.setTextColor(colorTextDefault);
            TextBindingAdaptersKt.applyFont(this.labelText, fontButton);
        }
    }
}
