/*
 * Binds the season ranking page: a scroll view and container holding an avatar, rank, name and
 * points texts, and the ranking list. Setting the view model or invalidating marks dirty bits and
 * requests a rebind. executeBindings takes and clears those bits under a lock, reads colors, a
 * shape and a font id from the view model's resources manager, and applies them to the avatar, the
 * container and the three texts. The ranking list gets nothing from this pass.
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

public class PagerItemRankingSaisonBindingImpl extends PagerItemRankingSaisonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ranking list is found by its id, at slot 6; slots 0 to 5 hold the other views.
        sViewsWithIds.put(R.id.N1, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public PagerItemRankingSaisonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PagerItemRankingSaisonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: avatar from slot 2, list from 6, rank from 4,
        // name from 3 and points from 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.avatarImage.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        // Queues a first pass with bit 0x2, so the views are styled even before a view model
        // arrives.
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
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the BR.Y property are notified before the rebind request.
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
        synchronized(this) {
            // The snapshot is taken and cleared together under the lock, so a setter that runs
            // mid-pass raises a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorDefaultSurface = 0;
        int colorTextDark = 0;
        int colorOnSecondary = 0;
        co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = null;
        co.seldarel.squadr.common.entities.SQDShape shape = null;
        int fontTitle = 0;

        // Either bit passes this mask. If the view model or its resources manager is null, shape
        // stays null and the colors and font id stay 0; color 0 is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    resourcesManager = viewModel.getResourcesManager();
                }


                if (resourcesManager != null) {
                    // read resourcesManager.onSecondaryColor
                    colorOnSecondary = resourcesManager.getOnSecondaryColor();
                    // read resourcesManager.shape
                    shape = resourcesManager.getShape();
                    // read resourcesManager.textDarkColor
                    colorTextDark = resourcesManager.getTextDarkColor();
                    // read resourcesManager.titleFontId
                    fontTitle = resourcesManager.getTitleFontId();
                    // read resourcesManager.defaultSurfaceColor
                    colorDefaultSurface = resourcesManager.getDefaultSurfaceColor();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The shape may be null here and is passed through as is.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.avatarImage, shape);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDefaultSurface));
            // Rank and name share the on-secondary color, while points get the dark text color and
            // the title font. For example, a fresh view model sets the flags to 0x1, 0x1 & 0x3 is
            // non-zero, and all five setters here run again.
            this.rankText.setTextColor(colorOnSecondary);
            this.nameText.setTextColor(colorOnSecondary);
            this.pointsText.setTextColor(colorTextDark);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.pointsText, fontTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
