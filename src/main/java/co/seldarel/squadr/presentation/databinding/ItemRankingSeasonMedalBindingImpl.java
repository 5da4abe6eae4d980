/*
 * Binds a medal row from three inputs. The medal supplies the title text, the label string
 * supplies the value text, and the ranking state supplies the icon shape and the colors and fonts
 * of both texts. Each setter ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags and tests them against one mask per input; each mask
 * also holds the invalidate-all bit 0x8. Changing one input therefore rewrites only the views that
 * depend on it.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public class ItemRankingSeasonMedalBindingImpl extends ItemRankingSeasonMedalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider and container carry ids but no binding expressions, so they are mapped by id to
        // slots 4 and 5 instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    private final LinearLayout mboundView0;

    public ItemRankingSeasonMedalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 to 3 are the tagged value text, title text and icon, and 4
        // and 5 are the id-only divider and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRankingSeasonMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views have their marker tags cleared; the divider and container were
        // found by id and are left alone.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the variable-less bit. It passes 0x9, 0xc and 0xa alike, so a full
                // invalidation rewrites all three view groups.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.medal == variableId) {
            setMedal((RankingMedalPresentationEntity) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.rankingState == variableId) {
            setRankingState((RankingStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedal(RankingMedalPresentationEntity Medal) {
        this.mMedal = Medal;
        synchronized(this) {
            // 0x1 passes only the 0x9 mask, so a new medal updates just the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medal);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // 0x2 passes only the 0xa mask: 0x2 & 0x9 = 0 and 0x2 & 0xc = 0, so only the value
            // text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setRankingState(RankingStateViewModel RankingState) {
        this.mRankingState = RankingState;
        synchronized(this) {
            // 0x4 passes only the 0xc mask, which restyles the icon and both texts without
            // touching their content.
            mDirtyFlags |= 0x4L;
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
        // Take and clear under the setters' lock; a setter firing during this pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity medal = mMedal;
        java.lang.String label = mLabel;
        java.lang.String medalName = null;
        co.seldarel.squadr.common.entities.SQDShape rankingStateResourcesShape = null;
        int rankingStateResourcesResIdsButtonFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager rankingStateResourcesManager = null;
        int rankingStateResourcesResIdsTextDarkColor = 0;
        co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel rankingState = mRankingState;
        int rankingStateResourcesResIdsTitleFontId = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null medal leaves the name null, which shows as empty title text.
                if (medal != null) {
                    // read medal.name
                    medalName = medal.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null state or resources manager leaves the shape null and all ids 0. Those
                // values are applied anyway, so both texts get color 0 (transparent).
                if (rankingState != null) {
                    // read rankingState.resourcesManager
                    rankingStateResourcesManager = rankingState.getResourcesManager();
                }


                if (rankingStateResourcesManager != null) {
                    // read rankingState.resourcesManager.shape
                    rankingStateResourcesShape = rankingStateResourcesManager.getShape();
                    // read rankingState.resourcesManager.buttonFontId
                    rankingStateResourcesResIdsButtonFontId = rankingStateResourcesManager.getButtonFontId();
                    // read rankingState.resourcesManager.textDarkColor
                    rankingStateResourcesResIdsTextDarkColor = rankingStateResourcesManager.getTextDarkColor();
                    // read rankingState.resourcesManager.titleFontId
                    rankingStateResourcesResIdsTitleFontId = rankingStateResourcesManager.getTitleFontId();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The title uses the title font and the value uses the button font; both share the
            // dark text color.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.icon, rankingStateResourcesShape);
            this.titleText.setTextColor(rankingStateResourcesResIdsTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, rankingStateResourcesResIdsTitleFontId);
            this.valueText.setTextColor(rankingStateResourcesResIdsTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.valueText, rankingStateResourcesResIdsButtonFontId);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, medalName);
        }
        // The label goes to setText with no null check of its own; a null label gives empty value
        // text.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medal
        flag 1 (0x2L): label
        flag 2 (0x4L): rankingState
        flag 3 (0x8L): null
    flag mapping end*/
}
