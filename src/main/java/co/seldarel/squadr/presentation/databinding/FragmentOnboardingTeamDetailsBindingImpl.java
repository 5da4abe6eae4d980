/*
 * Binds the team details layout to a team entity and a state view model through a bit set of dirty
 * flags. Setters mark bits and request a rebind. executeBindings then takes the flags and
 * reapplies only the view groups whose inputs changed: team data, styling from the resources
 * manager, or one-time listeners and theme. Clicks on the close and next buttons come back through
 * _internalCallbackOnClick, which forwards them to the view model current at the time of the
 * click. All flag reads and writes happen under the binding's own monitor, so setters may run on
 * another thread than the rebind.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;

public class FragmentOnboardingTeamDetailsBindingImpl extends FragmentOnboardingTeamDetailsBinding implements OnClickListener.Listener {

    /**
     * Both stay null because this layout has no included layouts and no views that are found only
     * by id. mapBindings therefore locates all 13 views through their binding tags.
     */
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These two views and mboundView0 get styling but have no public field in the parent class.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView8;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnboardingTeamDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots match the highest binding index used below, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingTeamDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because no observable objects are registered. The slot casts fix
        // which layout view becomes each public field, for example slot 9 is closeButton and slot
        // 4 is nextButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag each view carried in the layout, after mapBindings has used it to find
        // that view.
        this.closeButton.setTag(null);
        this.nextButton.setTag(null);
        this.topLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.membersLayout.setTag(null);
        this.teamImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.Toolbar) bindings[8];
        this.mboundView8.setTag(null);
        this.membersList.setTag(null);
        this.headingView.setTag(null);
        this.descriptionView.setTag(null);
        this.nameView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it again
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Source id 1 is used by mCallback17, which goes on nextButton. Source id 2 is used by
        // mCallback16, which goes on closeButton. _internalCallbackOnClick switches on these same
        // ids.
        mCallback16 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of the dirty flags with 0x4, and the first
        // executeBindings runs every block from that bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. Each of the masks 0x5, 0x6 and 0x4 in executeBindings includes that bit,
     * so the next pass reapplies team data, styling, listeners and button theme. requestRebind
     * schedules that pass instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. The read holds the same lock the setters take, so a bit
     * set on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code assign variables by BR id. It returns false for ids this layout does not
     * declare, so a caller can tell an unknown variable apart from a null value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.team == variableId) {
            setTeam((co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity) variable);
        }
        else if (BR.stateViewModel == variableId) {
            setStateViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x1 is set, so the rebind that follows reads the new team.
     * A null team is accepted and shows up as an empty member list in executeBindings.
     */
    public void setTeam(@Nullable co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.team);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the styling mask 0x6 picks up. Passing null therefore resets every
     * colour and font id to 0 on the next pass.
     */
    public void setStateViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel StateViewModel) {
        this.mStateViewModel = StateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stateViewModel);
        super.requestRebind();
    }

    /**
     * With no observable fields registered there is nothing to react to, so this always reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A setter that runs during this pass then
     * sets a new bit and triggers another pass, so its change is not lost. Inputs are read into
     * locals once, and each block runs only when its mask matches: 0x5 for team data, 0x6 for
     * styling, 0x4 for one-time setup.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean teamUsersSizeEqualsZero = false;
        int teamUsersSize = 0;
        int stateViewModelResourcesManagerGetDefaultTextLightColor = 0;
        java.lang.String teamMembersCountFormat = null;
        java.lang.String teamName = null;
        int stateViewModelResourcesManagerGetSmallFontId = 0;
        co.seldarel.squadr.common.entities.SQDShape stateViewModelResourcesManagerGetShape = null;
        int stateViewModelResourcesManagerGetDefaultPrimaryColor = 0;
        int emptyVisibility = 0;
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel stateViewModel = mStateViewModel;
        int stateViewModelResourcesManagerGetDefaultTextDarkColor = 0;
        int notEmptyVisibility = 0;
        java.lang.String teamImageUrl = null;
        java.util.List<co.seldarel.squadr.presentation.entities.user.UserPresentationEntity> teamUsers = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager stateViewModelResourcesManager = null;
        int stateViewModelResourcesManagerGetTextDarkColor = 0;
        int stateViewModelResourcesManagerGetHeadlineFontId = 0;
        int stateViewModelResourcesManagerGetButtonFontId = 0;
        co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity team = mTeam;

        // Entered on a team change (0x1) or on invalidateAll (0x4). Traced for a null team:
        // teamUsers stays null, teamUsersSize stays 0 and teamUsersSizeEqualsZero becomes true. An
        // absent team therefore gives the same visibilities as a team with no users.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read team != null
                    boolean teamJavaLangObjectNull = false;


                    teamJavaLangObjectNull = (team) != (null);
                if (teamJavaLangObjectNull) {




                    // read team.users
                    teamUsers = team.getUsers();
                    // read team.name
                    teamName = team.getName();
                    // read team.imageUrl
                    teamImageUrl = team.getImageURL();
                    // read team.membersCountFormat
                    teamMembersCountFormat = team.getMembersCountFormat();
                }


                // Covers a team whose user list is null, in which case the size stays 0.
                if (teamUsers != null) {

                    // read team.users.size()
                    teamUsersSize = teamUsers.size();
                }

                // read team.users.size() == 0
                teamUsersSizeEqualsZero = (teamUsersSize) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(teamUsersSizeEqualsZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read team.users.size() == 0 ? View.GONE : View.VISIBLE
                emptyVisibility = ((teamUsersSizeEqualsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read team.users.size() == 0 ? View.VISIBLE : View.GONE
                notEmptyVisibility = ((teamUsersSizeEqualsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Entered on a view model change (0x2) or on invalidateAll. If the view model or its
        // resources manager is null, every colour and font id stays 0 and the shape stays null,
        // and these values are still applied below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (stateViewModel != null) {
                    // read stateViewModel.resourcesManager
                    stateViewModelResourcesManager = stateViewModel.getResourcesManager();
                }


                if (stateViewModelResourcesManager != null) {
                    // read stateViewModel.resourcesManager.defaultTextLightColor
                    stateViewModelResourcesManagerGetDefaultTextLightColor = stateViewModelResourcesManager.getDefaultTextLightColor();
                    // read stateViewModel.resourcesManager.shape
                    stateViewModelResourcesManagerGetShape = stateViewModelResourcesManager.getShape();
                    // read stateViewModel.resourcesManager.defaultPrimaryColor
                    stateViewModelResourcesManagerGetDefaultPrimaryColor = stateViewModelResourcesManager.getDefaultPrimaryColor();
                    // read stateViewModel.resourcesManager.headlineFontId
                    stateViewModelResourcesManagerGetHeadlineFontId = stateViewModelResourcesManager.getHeadlineFontId();
                    // read stateViewModel.resourcesManager.smallFontId
                    stateViewModelResourcesManagerGetSmallFontId = stateViewModelResourcesManager.getSmallFontId();
                    // read stateViewModel.resourcesManager.buttonFontId
                    stateViewModelResourcesManagerGetButtonFontId = stateViewModelResourcesManager.getButtonFontId();
                    // read stateViewModel.resourcesManager.textDarkColor
                    stateViewModelResourcesManagerGetTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                    // read stateViewModel.resourcesManager.defaultTextDarkColor
                    stateViewModelResourcesManagerGetDefaultTextDarkColor = stateViewModelResourcesManager.getDefaultTextDarkColor();
                }
        }

        // Only invalidateAll sets 0x4. Listeners and the MEDIUM button theme are therefore
        // attached on the first pass and after later invalidations, not on every input change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.closeButton.setOnClickListener(mCallback16);
                this.nextButton.setOnClickListener(mCallback17);
                co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.nextButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
        }
        // Traced with three users: emptyVisibility is VISIBLE and notEmptyVisibility is GONE, so
        // emptyLayout and membersList show and membersLayout hides. With zero users all three
        // switch.
        if ((dirtyFlags & 0x5L) != 0) {

                this.emptyLayout.setVisibility(emptyVisibility);
                this.membersLayout.setVisibility(notEmptyVisibility);
                // The placeholder drawable is resolved from the image view's own context on each
                // pass. teamImageUrl is passed as it is, null included.
                co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.teamImage, teamImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.teamImage.getContext(), R.drawable.team_placeholder), null, null);
                this.membersList.setVisibility(emptyVisibility);
                // A null team leaves both strings null, and that null goes to the TextView
                // adapter.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, teamMembersCountFormat);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, teamName);
        }
        // Colours become backgrounds through convertColorToDrawable. As an ARGB int, 0 is fully
        // transparent, so a missing resources manager leaves these backgrounds and text colours
        // transparent.
        if ((dirtyFlags & 0x6L) != 0) {

                this.closeButton.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.closeButton, stateViewModelResourcesManagerGetSmallFontId);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerGetDefaultTextLightColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.emptyLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerGetDefaultPrimaryColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.membersLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerGetDefaultPrimaryColor));
                // Receives a null shape whenever the view model or resources manager is missing.
                co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.teamImage, stateViewModelResourcesManagerGetShape);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerGetDefaultPrimaryColor));
                this.mboundView12.setTextColor(stateViewModelResourcesManagerGetDefaultTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView12, stateViewModelResourcesManagerGetButtonFontId);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerGetDefaultTextLightColor));
                this.headingView.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.headingView, stateViewModelResourcesManagerGetHeadlineFontId);
                this.descriptionView.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.descriptionView, stateViewModelResourcesManagerGetButtonFontId);
                this.nameView.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameView, stateViewModelResourcesManagerGetHeadlineFontId);
        }
    }

    /**
     * mStateViewModel is read at click time, not at bind time, so a click reaches the latest view
     * model even before a pending rebind has run. With no view model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // stateViewModel != null
        boolean stateViewModelJavaLangObjectNull = false;
        // stateViewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel stateViewModel = mStateViewModel;



        // Case 1 comes from nextButton and calls onJoinClicked. Case 2 comes from closeButton and
        // calls close. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // stateViewModel != null
                stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {
                    // stateViewModel.onJoinClicked()
                    stateViewModel.onJoinClicked();
                }
                break;
            }
            case 2: {
                // stateViewModel != null
                stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {
                    // stateViewModel.close()
                    stateViewModel.close();
                }
                break;
            }
        }
    }
}
