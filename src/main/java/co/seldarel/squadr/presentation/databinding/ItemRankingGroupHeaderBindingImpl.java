/*
 * Turns a group header and a ranking state into view updates for the ranking group-header row.
 * Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads title and description
 * from the header and colors and font ids from the state's resources manager, and writes only the
 * views whose inputs changed. Text and styling are refreshed separately, so changing one input
 * leaves the other input's views untouched.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.entities.ranking.RankingGroupHeaderPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public class ItemRankingGroupHeaderBindingImpl extends ItemRankingGroupHeaderBinding {

    /**
     * Both are null, so mapBindings collects nothing beyond the tagged views of the layout.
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

    public ItemRankingGroupHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's five tagged views into an array indexed by tag: slots 0 and 1 are
        // the two LinearLayouts, slots 2 to 4 the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRankingGroupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: detailText comes from slot 3, nameText from
        // slot 2 and pointsText from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags mapBindings used to find each view; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it. It passes both checks in
                // executeBindings (0x4 & 0x5 = 0x4, 0x4 & 0x6 = 0x4), so a full invalidation
                // rewrites text and styling alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setters. A value of the wrong type fails the cast with
        // ClassCastException, and an id this layout does not use returns false so the caller can
        // tell it was ignored.
        if (BR.groupHeader == variableId) {
            setGroupHeader((RankingGroupHeaderPresentationEntity) variable);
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
    public void setGroupHeader(RankingGroupHeaderPresentationEntity GroupHeader) {
        this.mGroupHeader = GroupHeader;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask (0x1 & 0x6 = 0), so a new header refreshes the two
            // texts without restyling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupHeader);
        super.requestRebind();
    }
    @Override
    public void setRankingState(RankingStateViewModel RankingState) {
        this.mRankingState = RankingState;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so colors, fonts and background are reapplied but
            // the texts are not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankingState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable fields are watched
        // and there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use; a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String groupHeaderDescription = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager rankingStateResourcesManager = null;
        co.seldarel.squadr.presentation.entities.ranking.RankingGroupHeaderPresentationEntity groupHeader = mGroupHeader;
        int rankingStateResourcesResIdsMediumFontId = 0;
        java.lang.String groupHeaderTitle = null;
        co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel rankingState = mRankingState;
        int rankingStateResourcesResIdsOnSecondaryColor = 0;
        int rankingStateResourcesResIdsTextDarkColor = 0;
        int rankingStateResourcesResIdsTitleFontId = 0;
        int rankingStateResourcesResIdsHeadlineFontId = 0;
        int rankingStateResourcesResIdsDefaultSurfaceColor = 0;

        // Header reads run for bit 0x1 or a full invalidation. A null header leaves both strings
        // null, which the setText calls below turn into empty text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (groupHeader != null) {
                    // read groupHeader.description
                    groupHeaderDescription = groupHeader.getDescription();
                    // read groupHeader.title
                    groupHeaderTitle = groupHeader.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state or a null resources manager leaves every color and font id at 0.
                // Those zeros are still written below, so the colors become 0 (fully transparent)
                // rather than keeping their old values.
                if (rankingState != null) {
                    // read rankingState.resourcesManager
                    rankingStateResourcesManager = rankingState.getResourcesManager();
                }


                if (rankingStateResourcesManager != null) {
                    // read rankingState.resourcesManager.mediumFontId
                    rankingStateResourcesResIdsMediumFontId = rankingStateResourcesManager.getMediumFontId();
                    // read rankingState.resourcesManager.onSecondaryColor
                    rankingStateResourcesResIdsOnSecondaryColor = rankingStateResourcesManager.getOnSecondaryColor();
                    // read rankingState.resourcesManager.textDarkColor
                    rankingStateResourcesResIdsTextDarkColor = rankingStateResourcesManager.getTextDarkColor();
                    // read rankingState.resourcesManager.titleFontId
                    rankingStateResourcesResIdsTitleFontId = rankingStateResourcesManager.getTitleFontId();
                    // read rankingState.resourcesManager.headlineFontId
                    rankingStateResourcesResIdsHeadlineFontId = rankingStateResourcesManager.getHeadlineFontId();
                    // read rankingState.resourcesManager.defaultSurfaceColor
                    rankingStateResourcesResIdsDefaultSurfaceColor = rankingStateResourcesManager.getDefaultSurfaceColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The background goes on the inner LinearLayout, not the root. The points text uses
            // the dark text color and title font; the other two texts use the on-secondary color
            // with the medium and headline fonts.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(rankingStateResourcesResIdsDefaultSurfaceColor));
            this.detailText.setTextColor(rankingStateResourcesResIdsOnSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailText, rankingStateResourcesResIdsMediumFontId);
            this.nameText.setTextColor(rankingStateResourcesResIdsOnSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, rankingStateResourcesResIdsHeadlineFontId);
            this.pointsText.setTextColor(rankingStateResourcesResIdsTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.pointsText, rankingStateResourcesResIdsTitleFontId);
        }
        // pointsText is absent here: this class styles it but never sets its text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, groupHeaderDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, groupHeaderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupHeader
        flag 1 (0x2L): rankingState
        flag 2 (0x4L): null
    flag mapping end*/
}
