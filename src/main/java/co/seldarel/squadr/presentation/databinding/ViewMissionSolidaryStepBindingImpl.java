/*
 * Styles the mission step row from a resources manager: the root's background, the progress
 * indicator's dot and arc colors, and the fonts of the primary and secondary texts. Construction
 * maps the tree into five slots, passes the views to the parent, clears their lookup tags and
 * schedules a full pass. setResourcesManager, reached directly or through setVariable, stores the
 * manager, raises bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock, and if either bit of 0x3 is set it reads all four values and applies all five
 * properties together.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ViewMissionSolidaryStepBindingImpl extends ViewMissionSolidaryStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is found by id, into slot 4. The root (0), progress indicator (1),
        // secondary text (2) and primary text (3) come from tags, and this order fixes the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    public ViewMissionSolidaryStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMissionSolidaryStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (CircularProgressIndicator) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the lookup tags of the four views that were located by tag; iconView, which was
        // found by id, is not touched.
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit, which falls inside the 0x3 mask, so the next pass
                // reapplies every property.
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
            setResourcesManager((ResourcesManager) variable);
        }
        else {
            // An unknown id returns false; a value of the wrong type for resourcesManager throws
            // ClassCastException in the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResourcesManager(ResourcesManager ResourcesManager) {
        this.mResourcesManager = ResourcesManager;
        synchronized(this) {
            // The bit is raised under the lock that executeBindings uses to take and clear the
            // flags, so a change made mid-pass survives for the rebind requested below.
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
            // Snapshot and clear happen together; bits raised later go to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourcesManager resourcesManager = mResourcesManager;
        int subtitleFontId = 0;
        int onSecondaryColor = 0;
        int secondaryColor = 0;
        int mediumFontId = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null manager all four values stay 0: the background becomes a color-0
                // drawable, both indicator colors are 0 and font id 0 goes to applyFont.
                if (resourcesManager != null) {
                    subtitleFontId = resourcesManager.getSubtitleFontId();
                    onSecondaryColor = resourcesManager.getOnSecondaryColor();
                    secondaryColor = resourcesManager.getSecondaryColor();
                    mediumFontId = resourcesManager.getMediumFontId();
                }
        }
        // The same 0x3 mask guards both reading and writing. For example, after
        // setResourcesManager the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so all five
        // properties are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // The background takes a drawable built from the color int, not the color itself.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(secondaryColor));
            this.progressIndicator.setDotColor(onSecondaryColor);
            // The dot and the progress arc share onSecondaryColor.
            this.progressIndicator.setProgressColor(onSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.primaryText, mediumFontId);
            TextBindingAdaptersKt.applyFont(this.secondaryText, subtitleFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourcesManager
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
