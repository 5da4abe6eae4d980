/*
 * Binds a team search row: a team entity supplies an image URL, two detail strings, a name and a
 * privacy flag, while a search state supplies, through its resources manager, the image shape, a
 * dark text colour and two font ids. Each setter stores its variable, sets its own dirty bit and
 * asks for a rebind. executeBindings later takes and clears all dirty bits under the lock and
 * reapplies only the view groups whose inputs changed. Bit 0x1 marks the team, 0x2 the search
 * state and 0x4 a full refresh, so masks 0x5 and 0x6 each select one input plus the full refresh.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class ItemTeamSelectionBindingImpl extends ItemTeamSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are still located by mapBindings through
        // this table: R.id.C lands in slot 6 and R.id.x in slot 7. The private constructor passes
        // those slots to the base constructor as its two LinearLayout arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.C, 6);
        sViewsWithIds.put(R.id.x, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTeamSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills an array of 8 slots; indices 0 to 7
        // are read below, so the size must stay at least 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTeamSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // no longer carry binding tags once they are held in fields.
        this.badgeImage.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone matches both 0x5 and 0x6 in
                // executeBindings, so every view group is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id: BR.K goes to setTeam and BR.Y goes to setSearchState.
        // Each uses an unchecked cast, so an object of the wrong class throws ClassCastException.
        // Any other id returns false, so the caller can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.K == variableId) {
            setTeam((co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setSearchState((co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity Team) {
        // The team is stored before bit 0x1 is raised, so executeBindings, which reads mTeam after
        // taking the flags, sees this value. notifyPropertyChanged then reports BR.K to observers
        // of this binding.
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.K);
        super.requestRebind();
    }
    @Override
    public void setSearchState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel SearchState) {
        this.mSearchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during binding
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamImage = null;
        java.lang.String teamDetails = null;
        java.lang.String teamName = null;
        co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity team = mTeam;
        boolean teamIsPrivate = false;
        int teamBadgeVisibility = 0;
        java.lang.String teamFollowersDetails = null;
        int searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerShapeMediumFontIdButtonFontId = 0;
        co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel searchState = mSearchState;
        int searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerTextDarkColor = 0;
        co.seldarel.squadr.common.entities.SQDShape searchStateShape = null;
        int searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerMediumFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager searchStateResourcesManager = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null team leaves every team value at its default: the strings stay null and
                // teamIsPrivate stays false, which makes the badge GONE.
                if (team != null) {
                    // read team.image
                    teamImage = team.getImage();
                    // read team.usersCount
                    teamFollowersDetails = team.getUsersCount();
                    // read team.private
                    teamIsPrivate = team.isPrivate();
                    // read team.users
                    teamDetails = team.getUsers();
                    // read team.name
                    teamName = team.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(teamIsPrivate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read teamIsPrivate ? View.VISIBLE : View.GONE
                teamBadgeVisibility = ((teamIsPrivate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Both lookups are null-guarded. Without a search state or a resources manager,
                // the shape stays null and the colour and both font ids stay 0. Those zeros are
                // still passed to setTextColor and applyFont below, and colour 0 is fully
                // transparent.
                if (searchState != null) {
                    // read searchState.resourcesManager
                    searchStateResourcesManager = searchState.getResourcesManager();
                }


                if (searchStateResourcesManager != null) {
                    // read searchState.resourcesManager.shape
                    searchStateShape = searchStateResourcesManager.getShape();
                    // read searchState.resourcesManager.mediumFontId
                    searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerMediumFontId = searchStateResourcesManager.getMediumFontId();
                    // read searchState.resourcesManager.buttonFontId
                    searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerShapeMediumFontIdButtonFontId = searchStateResourcesManager.getButtonFontId();
                    // read searchState.resourcesManager.textDarkColor
                    searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerTextDarkColor = searchStateResourcesManager.getTextDarkColor();
                }
        }
        // Styling runs only when the search state changed or on a full refresh. countText gets the
        // button font id, while the other two texts get the medium font id.
        if ((dirtyFlags & 0x6L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.logoImage, searchStateShape);
            this.nameText.setTextColor(searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerMediumFontId);
            this.detailText.setTextColor(searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailText, searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerMediumFontId);
            this.countText.setTextColor(searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.countText, searchStateShapeMediumFontTextColorTextDarkColorButtonFontResourcesManagerShapeMediumFontIdButtonFontId);
        }
        // Worked case: setting only the team gives dirty flags 0x1, which match 0x5 but not 0x6,
        // so only the image, badge and texts are refreshed and the styling above is skipped. The
        // placeholder drawable R.drawable.R is resolved from the logo's context on each pass and
        // handed to loadImageUrl along with two null arguments.
        if ((dirtyFlags & 0x5L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.logoImage, teamImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.R), null, null);
            this.badgeImage.setVisibility(teamBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, teamDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, teamFollowersDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, teamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): searchState
        flag 2 (0x4L): null
        flag 3 (0x8L): team.private ? View.VISIBLE : View.GONE
        flag 4 (0x10L): team.private ? View.VISIBLE : View.GONE
      flag mapping end*/
}
