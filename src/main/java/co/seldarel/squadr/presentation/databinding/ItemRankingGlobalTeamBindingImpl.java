/*
 * Keeps dirty-flag state for a team ranking row whose four mapped views (an image, two labels and
 * a recycler view) receive no values from this class, and whose ranking state view model is stored
 * but drives no view. setViewModel, reached directly or through setVariable with BR.Y, raises 0x1
 * and schedules a rebind, while invalidateAll sets 0x2. executeBindings only takes and clears the
 * flags under the instance lock.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

/**
 * The root and every view are found by their binding_N tags. No view has an expression: the adapter fills them.
 */
public class ItemRankingGlobalTeamBindingImpl extends ItemRankingGlobalTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    // dirty flags: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemRankingGlobalTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 image, 2 firstLabel, 3 secondLabel and 4
        // recyclerView, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRankingGlobalTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        // Every mapped view loses its binding_N tag, and setRootTag then lets the binding be found
        // from the root.
        this.recyclerView.setTag(null);
        setRootTag(root);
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
        // Only BR.Y is known here; other ids return false, and a value of a non-matching type
        // fails at the cast.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind.
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock leaves hasPendingBindings false afterwards
        // unless a setter runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
