/*
 * Drives the timer row's text view from a resources provider, taking its text color and font from
 * it; the icon and the outer ConstraintLayout are only located and held. Construction maps the
 * inflated tree into a three-slot array, passes the icon and text to the parent, then marks
 * everything dirty and requests a rebind. setVariable or setResources store the provider and raise
 * flag 0x1. executeBindings later takes and clears the flags under the object lock and writes the
 * text view once per pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ViewHomeActivityTimerBindingImpl extends ViewHomeActivityTimerBinding {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag get a fixed slot here; the timer icon goes to slot 2,
     * while slot 0 (root) and slot 1 (text view) are filled from the layout's tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.timer_icon, 2);
    }
    private final ConstraintLayout mboundView0;

    public ViewHomeActivityTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHomeActivityTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and the text view; the icon was found
        // by id and is left alone.
        this.mboundView0.setTag(null);
        this.timerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the invalidate-all bit; 0x2 lies inside
                // the 0x3 mask checked in executeBindings, so the next pass rewrites the text
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, because the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resourcesManager == variableId) {
            setResources((ResourcesManager) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout does not use
            // that variable; a value of the wrong type for resourcesManager throws
            // ClassCastException in the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResources(ResourcesManager Resources) {
        this.mResources = Resources;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses to snapshot and
            // clear the flags, so a change made during a pass is kept for the rebind requested
            // below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resourcesManager);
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
            // Copy and clear happen in one locked step; any bit raised afterwards belongs to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourcesManager Resources = mResources;
        int darkColor = 0;
        int mediumFontId = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null provider both values stay 0, so the text gets color int 0, which is
                // fully transparent, and applyFont receives font id 0.
                if (Resources != null) {
                    darkColor = Resources.getTextDarkColor();
                    mediumFontId = Resources.getMediumFontId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.timerText.setTextColor(darkColor);
            TextBindingAdaptersKt.applyFont(this.timerText, mediumFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourcesManager
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
