/*
 * Concrete binding that maps the root, four views and an included timer binding from one inflated
 * tree, records which variables changed in mDirtyFlags under a lock, and on each binding pass
 * clears the flags and runs the timer's pending bindings. Setting mission or stateViewModel marks
 * a bit and requests a rebind, and invalidateAll, hasPendingBindings and setLifecycleOwner all
 * take the timer along so the include follows the outer binding.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

/**
 * Views 1 to 4 are found by their binding_N tags; the timer is the view_home_activity_timer include inside the root. No view has an expression: the adapter fills them.
 */
public class ItemHomeMissionBindingImpl extends ItemHomeMissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six mapped bindings; the include sits under the view at index 0 and
        // its binding goes into slot 5, which the constructor casts to
        // ViewHomeActivityTimerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_home_activity_timer"},
            new int[] {5},
            new int[] {R.layout.view_home_activity_timer});
        // Null because no view is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    // dirty flags: 0x1 mission, 0x2 stateViewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeMissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills six slots: 0 the root, 1 an ImageView, 2 to 4
        // TextViews, 5 the timer binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeMissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Makes this binding the timer's container, so a rebind the timer requests runs through
        // this binding's pass.
        setContainedBinding(this.timer);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // mDirtyFlags starts at -1, all bits set; this replaces it with 0x4 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        timer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the timer counts as pending here, even when this binding's own flags are
        // 0.
        if (timer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so callers can tell this layout lacks that variable; a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.u == variableId) {
            setMission((co.seldarel.squadr.presentation.entities.activity.MissionPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setStateViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMission(@Nullable co.seldarel.squadr.presentation.entities.activity.MissionPresentationEntity Mission) {
        this.mMission = Mission;
        synchronized(this) {
            // OR keeps other pending bits: 0x2 already set plus 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.u);
        super.requestRebind();
    }

    @Override
    public void setStateViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel StateViewModel) {
        this.mStateViewModel = StateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner on so LiveData used inside the timer layout is observed with the same
        // lifecycle.
        timer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked block, so a setter running after this schedules a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(timer);
    }
}
