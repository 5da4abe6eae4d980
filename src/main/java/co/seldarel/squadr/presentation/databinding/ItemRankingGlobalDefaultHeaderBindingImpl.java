/*
 * Keeps a ranking header row in step with two variables, of which only the entity reaches any
 * view. Each setter stores its value, raises a dirty bit (0x1 for the view model, 0x2 for the
 * entity) and schedules a rebind, while invalidateAll sets 0x4. executeBindings takes and clears
 * the bits under the lock and rewrites the two text views only when bit 0x2 or 0x4 is among them.
 * A view model change on its own therefore writes nothing.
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
 * The entity's title and description go to the title and subtitle views; the recycler view is left to the adapter.
 */
public class ItemRankingGlobalDefaultHeaderBindingImpl extends ItemRankingGlobalDefaultHeaderBinding {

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

    // dirty flags: 0x1 viewModel, 0x2 entity, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemRankingGlobalDefaultHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 is titleView, 2 is subtitleView and 3 is
        // recyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRankingGlobalDefaultHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // All mapped views lose their binding_N tags here, the recycler view included, though no
        // expression targets it.
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, so the first pass writes the texts even before any entity is set,
        // leaving them null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.Y routes to the view model and BR.entity to the entity; any other id returns false,
        // and a wrong type fails at the cast.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((co.seldarel.squadr.presentation.entities.ranking.RankingGlobalDefaultHeaderPresentationEntity) variable);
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
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    public void setEntity(@Nullable co.seldarel.squadr.presentation.entities.ranking.RankingGlobalDefaultHeaderPresentationEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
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
        // The entity is read once into a local, so both texts in this pass come from the same
        // object.
        co.seldarel.squadr.presentation.entities.ranking.RankingGlobalDefaultHeaderPresentationEntity entity = mEntity;
        String entityTitle = null;
        String entityDescription = null;

        // Mask 0x6 covers the entity bit and the full-rebind bit. For example, if only
        // setViewModel ran, the flags are 0x1 and 0x1 & 0x6 is 0; after setEntity the flags are
        // 0x2 and the texts are read.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null entity leaves both strings null, which then clears the two text views.
                if (entity != null) {
                    entityTitle = entity.getTitle();
                    entityDescription = entity.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, entityDescription);
        }
    }
}
