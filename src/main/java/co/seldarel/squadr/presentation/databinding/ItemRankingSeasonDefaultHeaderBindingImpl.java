/*
 * Styles the default season header row from a single ranking state. The icon's shape, the inner
 * container's background, and the colors and fonts of the name and points texts all come from the
 * state's resources manager. setRankingState marks bit 0x1 and asks for a rebind; executeBindings
 * takes and clears the flags, reads the resources once and writes every styled view. No text
 * content is bound here, so the two labels keep whatever text they already have.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public class ItemRankingSeasonDefaultHeaderBindingImpl extends ItemRankingSeasonDefaultHeaderBinding {

    /**
     * Both are null, so mapBindings collects only the five tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    public ItemRankingSeasonDefaultHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Tag slots: 0 is the root LinearLayout, 1 the inner LinearLayout, 2 the icon, 3 the
        // points text and 4 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRankingSeasonDefaultHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. nameText comes from slot 4
        // and pointsText from slot 3, the reverse of their field order.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each captured view's marker tag before the root is tied to this binding.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings styles every view even if no state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the variable-less bit; 0x2 & 0x3 = 0x2, so it reaches the single styling
                // block just as a state change does.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // rankingState is the only variable this layout accepts. Any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.rankingState == variableId) {
            setRankingState((RankingStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankingState(RankingStateViewModel RankingState) {
        this.mRankingState = RankingState;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so every state change restyles all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankingState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock the setter uses, so a change during this pass queues
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        co.seldarel.squadr.common.entities.SQDShape rankingStateResourcesShape = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager rankingStateResourcesManager = null;
        co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel rankingState = mRankingState;
        int rankingStateResourcesResIdsButtonFontId = 0;
        int rankingStateResourcesResIdsOnSecondaryColor = 0;
        int rankingStateResourcesResIdsBodyFontId = 0;
        int rankingStateResourcesResIdsDefaultSurfaceColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state or resources manager, the shape stays null and every id stays
                // 0. These defaults are still applied below: the colors become transparent and
                // setImageShape receives a null shape.
                if (rankingState != null) {
                    // read rankingState.resourcesManager
                    rankingStateResourcesManager = rankingState.getResourcesManager();
                }


                if (rankingStateResourcesManager != null) {
                    // read rankingState.resourcesManager.shape
                    rankingStateResourcesShape = rankingStateResourcesManager.getShape();
                    // read rankingState.resourcesManager.buttonFontId
                    rankingStateResourcesResIdsButtonFontId = rankingStateResourcesManager.getButtonFontId();
                    // read rankingState.resourcesManager.onSecondaryColor
                    rankingStateResourcesResIdsOnSecondaryColor = rankingStateResourcesManager.getOnSecondaryColor();
                    // read rankingState.resourcesManager.bodyFontId
                    rankingStateResourcesResIdsBodyFontId = rankingStateResourcesManager.getBodyFontId();
                    // read rankingState.resourcesManager.defaultSurfaceColor
                    rankingStateResourcesResIdsDefaultSurfaceColor = rankingStateResourcesManager.getDefaultSurfaceColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.icon, rankingStateResourcesShape);
            // The background goes on the inner LinearLayout. Both texts share the on-secondary
            // color but differ in font: button for the name, body for the points.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(rankingStateResourcesResIdsDefaultSurfaceColor));
            this.nameText.setTextColor(rankingStateResourcesResIdsOnSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, rankingStateResourcesResIdsButtonFontId);
            this.pointsText.setTextColor(rankingStateResourcesResIdsOnSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.pointsText, rankingStateResourcesResIdsBodyFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankingState
        flag 1 (0x2L): null
    flag mapping end*/
}
