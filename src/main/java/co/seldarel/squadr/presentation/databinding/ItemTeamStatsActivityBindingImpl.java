/*
 * Fills the team activity stats row. The stats entity supplies the name and points strings, and
 * the points details view model supplies, through its resources manager, the dark text colour and
 * two font ids. Setters store a variable, raise its dirty bit and request a rebind.
 * executeBindings takes and clears the bits under a lock and updates only the text contents (mask
 * 0x5) or only the styling (mask 0x6). Bit 0x4, set by invalidateAll, falls in both masks and
 * forces a full pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;

public class ItemTeamStatsActivityBindingImpl extends ItemTeamStatsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views need mapping here: every slot comes from a tagged view, so both tables
        // stay null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTeamStatsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root ConstraintLayout, 1 the title and 2 the
        // subtitle, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTeamStatsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Makes the first frame bind everything even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so any bits left from earlier setters are
                // folded into the single full-refresh bit 0x4.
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
        // BR.b maps to the activity stats and BR.Y to the view model. A value of the wrong class
        // fails the cast, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.b == variableId) {
            setActivityStats((co.seldarel.squadr.presentation.entities.team.TeamActivityStatsPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setPointsDetailsViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityStats(@Nullable co.seldarel.squadr.presentation.entities.team.TeamActivityStatsPresentationEntity ActivityStats) {
        this.mActivityStats = ActivityStats;
        synchronized(this) {
            // Bit 0x1 alone matches mask 0x5 but not 0x6, so setting new stats rewrites only the
            // two texts and keeps the current styling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setPointsDetailsViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel PointsDetailsViewModel) {
        this.mPointsDetailsViewModel = PointsDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals, so the rest of the pass works on one reference each
        // even if a setter replaces them meanwhile. That setter's new bit then triggers another
        // pass.
        co.seldarel.squadr.presentation.entities.team.TeamActivityStatsPresentationEntity activityStats = mActivityStats;
        java.lang.String activityStatsName = null;
        co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel pointsDetailsViewModel = mPointsDetailsViewModel;
        java.lang.String activityStatsPoints = null;
        int pointsDetailsViewModelResourcesManagerHeadlineFontIdButtonFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager pointsDetailsViewModelResourcesManager = null;
        int pointsDetailsViewModelResourcesManagerButtonFontId = 0;
        int pointsDetailsViewModelResourcesManagerTextDarkColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With null stats both strings stay null, so both texts are cleared.
                if (activityStats != null) {
                    // read activityStats.name
                    activityStatsName = activityStats.getName();
                    // read activityStats.points
                    activityStatsPoints = activityStats.getPoints();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (pointsDetailsViewModel != null) {
                    // read pointsDetailsViewModel.resourcesManager
                    pointsDetailsViewModelResourcesManager = pointsDetailsViewModel.getResourcesManager();
                }


                // A missing view model or resources manager leaves the colour and both font ids at
                // 0, and those zeros are still applied below.
                if (pointsDetailsViewModelResourcesManager != null) {
                    // read pointsDetailsViewModel.resourcesManager.headlineFontId
                    pointsDetailsViewModelResourcesManagerHeadlineFontIdButtonFontId = pointsDetailsViewModelResourcesManager.getHeadlineFontId();
                    // read pointsDetailsViewModel.resourcesManager.buttonFontId
                    pointsDetailsViewModelResourcesManagerButtonFontId = pointsDetailsViewModelResourcesManager.getButtonFontId();
                    // read pointsDetailsViewModel.resourcesManager.textDarkColor
                    pointsDetailsViewModelResourcesManagerTextDarkColor = pointsDetailsViewModelResourcesManager.getTextDarkColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, activityStatsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, activityStatsPoints);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Title and subtitle share the dark colour but take different fonts: the headline font
            // id for the title and the button font id for the subtitle.
            this.titleView.setTextColor(pointsDetailsViewModelResourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, pointsDetailsViewModelResourcesManagerHeadlineFontIdButtonFontId);
            this.subtitleView.setTextColor(pointsDetailsViewModelResourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleView, pointsDetailsViewModelResourcesManagerButtonFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityStats
        flag 1 (0x2L): pointsDetailsViewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
