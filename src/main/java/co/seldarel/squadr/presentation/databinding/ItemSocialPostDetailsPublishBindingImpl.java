/*
 * Binds a ResourcesManager to a row whose root LinearLayout holds a background view and an
 * included form-register layout. It paints the background colour and passes the resources, a fixed
 * hint string and single-line mode on to the included binding. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and applies just the groups they select: 0x1 is the included binding, 0x2 the resources variable
 * and 0x4 a full invalidation. Invalidation, lifecycle owner and pending-work checks are passed
 * down to the included binding, which is run at the end of each pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ItemSocialPostDetailsPublishBindingImpl extends ItemSocialPostDetailsPublishBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three view slots. The include sits under the root at index 0 and its
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register"},
            new int[] {2},
            new int[] {R.layout.view_form_register});
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    public ItemSocialPostDetailsPublishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into three slots: 0 is the root LinearLayout, 1 the
        // background view and 2 the included form-register binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSocialPostDetailsPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0 for the included binding;
        // onFieldChange handles that id.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (ViewFormRegisterBinding) bindings[2]
            );
        this.backgroundView.setTag(null);
        // Registers the include as a child binding, so its changes come back through onFieldChange
        // with local id 0.
        setContainedBinding(this.formRegister);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the first pass applies the hint and
        // multi-line setting as well as the colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone falls inside both masks tested in
                // executeBindings, so a full pass runs every block.
                mDirtyFlags = 0x4L;
        }
        formRegister.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, because it is only run from
        // this binding's pass.
        if (formRegister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the resources id. Other ids return false and leave state untouched.
        if (BR.resources == variableId) {
            setResources((ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before flagging bit 0x2, so the next pass reads it. A null manager is
     * allowed and leads to background colour 0.
     */
    public void setResources(ResourcesManager Resources) {
        this.resources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resources);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        formRegister.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormRegister((ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormRegister(ViewFormRegisterBinding FormRegister, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports true. Any specific
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourcesManager resourcesManager = this.resources;
        int backgroundColor = 0;

        // Mask 0x6 is resources (0x2) or full invalidation (0x4). For example, setResources on a
        // bound row leaves 0x2: 0x2 & 0x6 is 2, so the colour is re-applied, while 0x2 & 0x4 is 0,
        // so the hint is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null manager, backgroundColor stays 0 and is still turned into a drawable
                // and applied.
                if (resourcesManager != null) {
                    backgroundColor = resourcesManager.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
            this.formRegister.setResources(resourcesManager);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The hint depends on no variable, so it is read from the root's string resources only
            // on a full invalidation.
            this.formRegister.setHint(getRoot().getResources().getString(R.string.social_post_publish_hint));
            this.formRegister.setMultiLine(false);
        }
        // Runs the included binding's pending work right away, so the resources and hint passed to
        // it show in the same pass.
        ViewDataBinding.executeBindingsOn(formRegister);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formRegister
        flag 1 (0x2L): resources
    flag mapping end*/
}
