/*
 * Locates the button's views (the start icon, title text, end icon and root ConstraintLayout) and
 * passes the three children to the parent. All three children are found by id into slots 1 to 3,
 * and slot 0 is the root. A resources manager can be set directly or through setVariable, but
 * executeBindings writes no view property: a pass only clears the dirty flags. hasPendingBindings
 * therefore reports true only until that first clearing pass runs.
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
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ViewSqrbuttonBindingImpl extends ViewSqrbuttonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The order of these entries fixes the slot each child is cast from in the private
        // constructor: start icon 1, title 2, end icon 3.
        sViewsWithIds.put(R.id.start_icon, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.end_icon, 3);
    }
    private final ConstraintLayout mboundView0;

    public ViewSqrbuttonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSqrbuttonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root had a lookup tag to clear, because the children were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises the invalidate-all bit and requests a pass, which only clears it again.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resourcesManager == variableId) {
            setResourcesManager((ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResourcesManager(ResourcesManager ResourcesManager) {
        // Stores the reference only: no flag is raised and no rebind is requested, and
        // executeBindings reads none of the variables.
        this.mResourcesManager = ResourcesManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all a pass does, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourcesManager
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
