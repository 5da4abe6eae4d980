/*
 * Binds one step row. The step entity supplies the index and progression texts, plus the colour
 * and visibility of a left and a right indicator. The ResourcesManager supplies the background
 * colour and the body font. Setters mark bits in mDirtyFlags, and executeBindings reads and clears
 * them under the lock, then updates the entity views under mask 0xc and the styling under mask
 * 0xa. The included step binding is invalidated together with this one, receives the
 * ResourcesManager and lifecycle owner, and runs its own bindings at the end of every pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;

public class ItemMissionSolidaryStepBindingImpl extends ItemMissionSolidaryStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root in slot 0 itself contains an include of view_mission_solidary_step,
        // and that include's binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_mission_solidary_step"},
            new int[] {5},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_mission_solidary_step});
        // No view here has an id without a binding expression, so only the include and the bound
        // views are mapped.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMissionSolidaryStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMissionSolidaryStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 hold the left indicator, the right indicator, the title and the subtitle;
        // the 1 makes the include observed local field 0.
        super(bindingComponent, root, 1
            , (co.seldarel.squadr.presentation.databinding.ViewMissionSolidaryStepBinding) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the include so its changes arrive at onFieldChange.
        setContainedBinding(this.stepBinding);
        this.leftIndicator.setTag(null);
        this.rightIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so both indicators, both texts and the styling are set on
        // the first pass even without any variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 overlaps both masks 0xa and 0xc, so a full refresh rebinds every view;
                // the include is invalidated as well so it does not stay stale.
                mDirtyFlags = 0x8L;
        }
        stepBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids other than the manager and entity variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.G == variableId) {
            setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else if (BR.v == variableId) {
            setEntity((co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryStepPresentationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which mask 0xa picks up to restyle the row and pass the manager on to the
     * include.
     */
    @Override
    public void setResourcesManager(co.seldarel.squadr.presentation.utils.ResourcesManager ResourcesManager) {
        this.mResourcesManager = ResourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.G);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which mask 0xc picks up to reread every entity value.
     */
    @Override
    public void setEntity(co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryStepPresentationEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.v);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stepBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepBinding((co.seldarel.squadr.presentation.databinding.ViewMissionSolidaryStepBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id BR.a marks bit 0x1; that bit falls outside both masks, so the resulting pass
     * only runs the include.
     */
    private boolean onChangeStepBinding(co.seldarel.squadr.presentation.databinding.ViewMissionSolidaryStepBinding StepBinding, int fieldId) {
        if (fieldId == BR.a) {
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
        // Taking and clearing the flags under the lock keeps a setter called mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = mResourcesManager;
        java.lang.String entityDescription = null;
        int entityDividerLeftColor = 0;
        int rightIndicatorVisibility = 0;
        int bodyFontId = 0;
        java.lang.String entitySubtitle = null;
        int leftIndicatorVisibility = 0;
        boolean entityDividerRightEnabled = false;
        int entityDividerRightColor = 0;
        boolean entityDividerLeftEnabled = false;
        co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryStepPresentationEntity entity = mEntity;

        // Mask 0xa matches the manager bit or the full-refresh bit; with a null manager, the
        // background colour and the font id stay 0.
        if ((dirtyFlags & 0xaL) != 0) {


            if (resourcesManager != null) {
                // read resourcesManager.getBackgroundColor()
                backgroundColor = resourcesManager.getBackgroundColor();
                // read resourcesManager.getBodyFontId()
                bodyFontId = resourcesManager.getBodyFontId();
            }
        }
        // Mask 0xc matches the entity bit or the full-refresh bit. With a null entity, both
        // colours stay 0, both divider flags stay false and both texts stay null, so both
        // indicators end up INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                if (entity != null) {
                    // read entity.getLeftDividerColor()
                    entityDividerLeftColor = entity.getLeftDividerColor();
                    // read entity.getShowRightDivider()
                    entityDividerRightEnabled = entity.getShowRightDivider();
                    // read entity.getProgression()
                    entitySubtitle = entity.getProgression();
                    // read entity.getRightDividerColor()
                    entityDividerRightColor = entity.getRightDividerColor();
                    // read entity.getShowLeftDivider()
                    entityDividerLeftEnabled = entity.getShowLeftDivider();
                    // read entity.getIndex()
                    entityDescription = entity.getIndex();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(entityDividerRightEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(entityDividerLeftEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read entityDividerRightEnabled ? View.VISIBLE : View.INVISIBLE
                rightIndicatorVisibility = ((entityDividerRightEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read entityDividerLeftEnabled ? View.VISIBLE : View.INVISIBLE
                leftIndicatorVisibility = ((entityDividerLeftEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.leftIndicator.setVisibility(leftIndicatorVisibility);
            this.rightIndicator.setVisibility(rightIndicatorVisibility);
            // The colours are applied even to a hidden indicator, so it shows the current colour
            // once it becomes visible.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(entityDividerLeftColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(entityDividerRightColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, entitySubtitle);
            // titleView shows entity.getIndex(); the local holding it is named entityDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityDescription);
        }
        // Both text views use the same body font; the manager is also handed to the include.
        if ((dirtyFlags & 0xaL) != 0) {

            this.stepBinding.setResourcesManager(resourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleView, bodyFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, bodyFontId);
        }
        // Always runs the include's pending bindings, even when no bit of this binding was set.
        executeBindingsOn(stepBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepBinding
        flag 1 (0x2L): resourcesManager
        flag 2 (0x4L): entity
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): !entity.dividerLeftEnabled
        flag 5 (0x20L): entity.dividerLeftEnabled
        flag 6 (0x40L): !entity.dividerRightEnabled
        flag 7 (0x80L): entity.dividerRightEnabled
    flag mapping end*/
}
