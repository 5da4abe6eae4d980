/*
 * Applies a ResourcesManager's styling to a card-shaped toast button: the root card takes the
 * shape and the secondary color, and the label takes the on-secondary text color and the button
 * font. Setting the manager, directly or through setVariable, ORs bit 0x1 into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock. When the
 * variable bit or the full-invalidate bit 0x2 is pending, it reads all four values once and pushes
 * them to the views. The icon view is only located, never bound.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

public class ToastUnlockButtonBindingImpl extends ToastUnlockButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the icon's view id at slot 2 of the array that mapBindings fills. The private
        // constructor casts slot 2 to the ImageView, slot 1 to the label and slot 0 to the root
        // card.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.unlockIcon, 2);
    }
    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * The field is written before the locked bit update. If a running pass has already cleared the
     * flags, bit 0x1 is still left for the next pass, which then reads the new manager. The change
     * is announced under BR.resources, the same id setVariable accepts.
     */
    @Override
    public void setResourcesManager(co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager) {
        this.mResourcesManager = resourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.resources);
        super.requestRebind();
    }

    public ToastUnlockButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of view slots to collect: root card, label and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToastUnlockButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Tags on bound views only serve mapBindings in locating them, so they are cleared once
        // the views are held.
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the full-invalidate bit and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable, but the update mask 0x3 in executeBindings
                // includes it (0x3 = 0x1 | 0x2), so this one bit forces every view to be rebound.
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

    /**
     * Returns false for any id other than BR.resources, so callers can tell this layout has no
     * such variable. A non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (co.seldarel.squadr.presentation.BR.resources == variableId) {
            setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields to observe, so no field change ever needs a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step lets setters called during this pass
        // mark work for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.common.entities.SQDShape androidXDatabindingViewDataBindingSafeUnboxResourcesManagerShape = null;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesManagerOnSecondaryColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesManagerButtonFontId = 0;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesManagerSecondaryColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = mResourcesManager;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null manager the locals keep their defaults: a null shape, color ints of
                // 0 (fully transparent) and a font id of 0. The block below still applies these
                // defaults.
                if (resourcesManager != null) {
                    // read resourcesManager.shape
                    androidXDatabindingViewDataBindingSafeUnboxResourcesManagerShape = resourcesManager.getShape();
                    // read resourcesManager.onSecondaryColor
                    androidXDatabindingViewDataBindingSafeUnboxResourcesManagerOnSecondaryColor = resourcesManager.getOnSecondaryColor();
                    // read resourcesManager.buttonFontId
                    androidXDatabindingViewDataBindingSafeUnboxResourcesManagerButtonFontId = resourcesManager.getButtonFontId();
                    // read resourcesManager.secondaryColor
                    androidXDatabindingViewDataBindingSafeUnboxResourcesManagerSecondaryColor = resourcesManager.getSecondaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are styled together because they share one dirty bit, so a new
            // manager restyles card and label in a single pass.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setCardShapeAppearance(this.mboundView0, androidXDatabindingViewDataBindingSafeUnboxResourcesManagerShape);
            this.mboundView0.setCardBackgroundColor(androidXDatabindingViewDataBindingSafeUnboxResourcesManagerSecondaryColor);
            this.label.setTextColor(androidXDatabindingViewDataBindingSafeUnboxResourcesManagerOnSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.label, androidXDatabindingViewDataBindingSafeUnboxResourcesManagerButtonFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourcesManager
        flag 1 (0x2L): null
    flag mapping end*/
}
