/*
 * Styles a team row from the ranking state. executeBindings reads the resources manager once and
 * applies the icon shape, plus the dark text color and fonts for the name, points and rank texts.
 * setRankingState sets bit 0x1 and requests a rebind, and the flags are taken and cleared under a
 * lock before use. Text content, the container and the root's background are not touched here.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public class ItemRankingSeasonTeamBindingImpl extends ItemRankingSeasonTeamBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container has an id but no binding expression, so mapBindings captures it by id into
        // slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ItemRankingSeasonTeamBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the ConstraintLayout root, 1 the icon, 2 the name, 3 the points, 4 the
        // rank and 5 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRankingSeasonTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, so onFieldChange has nothing to
        // do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears marker tags on the tagged views; the id-only container is left alone.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the variable-less bit; 0x2 & 0x3 = 0x2, so a full invalidation reaches
                // the styling block.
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
        // Unknown ids return false, and a wrong value type throws ClassCastException at the cast.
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
            // 0x1 passes the 0x3 mask, so each state change restyles every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankingState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the setter's lock so that a change during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        co.seldarel.squadr.common.entities.SQDShape rankingStateResourcesShape = null;
        int rankingStateResourcesResIdsTextDarkColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager rankingStateResourcesManager = null;
        int rankingStateResourcesResIdsButtonFontId = 0;
        int rankingStateResourcesResIdsMediumFontId = 0;
        co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel rankingState = mRankingState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state or resources manager leaves the shape null and the ids 0, and these
                // are still applied below, which makes the text colors transparent.
                if (rankingState != null) {
                    // read rankingState.resourcesManager
                    rankingStateResourcesManager = rankingState.getResourcesManager();
                }


                if (rankingStateResourcesManager != null) {
                    // read rankingState.resourcesManager.shape
                    rankingStateResourcesShape = rankingStateResourcesManager.getShape();
                    // read rankingState.resourcesManager.mediumFontId
                    rankingStateResourcesResIdsMediumFontId = rankingStateResourcesManager.getMediumFontId();
                    // read rankingState.resourcesManager.buttonFontId
                    rankingStateResourcesResIdsButtonFontId = rankingStateResourcesManager.getButtonFontId();
                    // read rankingState.resourcesManager.textDarkColor
                    rankingStateResourcesResIdsTextDarkColor = rankingStateResourcesManager.getTextDarkColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.icon, rankingStateResourcesShape);
            this.nameText.setTextColor(rankingStateResourcesResIdsTextDarkColor);
            // Name and rank use the button font and points uses the medium font; all three share
            // the dark text color.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, rankingStateResourcesResIdsButtonFontId);
            this.pointsText.setTextColor(rankingStateResourcesResIdsTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.pointsText, rankingStateResourcesResIdsMediumFontId);
            this.rankText.setTextColor(rankingStateResourcesResIdsTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.rankText, rankingStateResourcesResIdsButtonFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankingState
        flag 1 (0x2L): null
    flag mapping end*/
}
