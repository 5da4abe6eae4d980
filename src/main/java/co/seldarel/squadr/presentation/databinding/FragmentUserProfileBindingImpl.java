/*
 * Keeps the user profile views in step with four variables using a bit mask of dirty flags. Each
 * setter stores its value, sets its own bit and asks for a rebind; executeBindings later clears
 * the mask and updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 belong to
 * username, isOwnProfile, userStats and viewModel, and 0x10 marks a full refresh that matches
 * every group. Click listeners are wired once on a full refresh and send all five clicks to the
 * view model.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.custom.button.SQDButtonKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The generated click listeners call back into _internalCallbackOnClick with their own id, so one method
 * routes all five clicks.
 */
public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing beyond the plain views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding tag are found through this map, which gives each id
     * its slot in the bindings array; slots 20 to 25 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 20);
        sViewsWithIds.put(R.id.actions_flow, 21);
        sViewsWithIds.put(R.id.cover_image, 22);
        sViewsWithIds.put(R.id.settings_image, 23);
        sViewsWithIds.put(R.id.top_flow, 24);
        sViewsWithIds.put(R.id.posts_list, 25);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Like mboundView0 and mboundView19, this view has no public field in the base type, so this
     * class keeps its own reference to bind it; here it receives the listener for callback 5.
     */
    private final android.widget.ImageView mboundView17;
    private final android.widget.TextView mboundView19;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener is created once in the constructor and carries a fixed id from 1 to 5 that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs. Every read and write takes the instance lock, so a setter and
     * executeBindings never lose each other's bits.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an array of 26 views, indices 0 to
        // 25, from binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable field is watched, then hands each view to
        // the base constructor by its array index. The order must match the base parameter list;
        // for example, followButton is slot 11 and topBar is slot 16.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[20]
            , (SQDButton) bindings[11]
            , (SQDButton) bindings[3]
            , (SQDButton) bindings[10]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[13]
            , (View) bindings[15]
            , (Flow) bindings[24]
            , (Flow) bindings[12]
            , (Flow) bindings[21]
            , (ImageView) bindings[7]
            , (ShapeableImageView) bindings[2]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (SQRTopBar) bindings[16]
            );
        // Clearing the tags after mapping frees the views' tag slot, while setRootTag marks the
        // root so DataBindingUtil can find this binding from it.
        this.followButton.setTag(null);
        this.messageButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.bioText.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.dividerBottom.setTag(null);
        this.headerLayout.setTag(null);
        this.inviteButton.setTag(null);
        this.badgeImage.setTag(null);
        this.levelText.setTag(null);
        this.locationText.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.statsFlow.setTag(null);
        this.statsLayout.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Schedules the first full refresh; without it no view would be populated until a setter
        // ran, and then only that setter's group would be.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches a variable by its BR id. An unknown id returns false and changes nothing, while a
     * value of the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.username == variableId) {
            setUsername((java.lang.String) variable);
        }
        else if (BR.isOwnProfile == variableId) {
            setIsOwnProfile((java.lang.Boolean) variable);
        }
        else if (BR.userStats == variableId) {
            setUserStats((co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsername(java.lang.String Username) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new value.
        this.username = Username;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.username);
        // notifyPropertyChanged informs registered property callbacks, and requestRebind schedules
        // executeBindings. The bits of several setters called before that pass are handled
        // together in one pass.
        super.requestRebind();
    }
    @Override
    public void setIsOwnProfile(java.lang.Boolean IsOwnProfile) {
        this.isOwnProfile = IsOwnProfile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isOwnProfile);
        super.requestRebind();
    }
    @Override
    public void setUserStats(co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity UserStats) {
        // Follows the same order as setUsername, with bit 0x4. A null value is accepted, and the
        // next pass then hides the follow, message and invite buttons and the stats layout.
        this.userStats = UserStats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userStats);
        super.requestRebind();
    }
    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel ViewModel) {
        // Bit 0x8 refreshes only theme values. The click handlers read this field at click time,
        // so a new view model takes effect for clicks without rewiring the listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so every view in this pass sees the same values,
        // even if a setter replaces a field partway through.
        java.lang.String username = this.username;
        java.lang.Boolean isOwnProfile = this.isOwnProfile;
        co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity userStats = this.userStats;
        co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel viewModel = this.viewModel;

        int topBarMode = 0;
        boolean userStatsIsChatEnabled = false;
        java.lang.String userStatsJourneyFirstUserCheckpointForJourney = null;
        java.lang.String userStatsBio = null;
        java.lang.String userStatsTeam = null;
        boolean userStatsIsBoostable = false;
        java.lang.String userStatsBoostInfo = null;
        java.lang.String userStatsAvatarUrl = null;
        int followButtonVisibility = 0;
        int messageButtonVisibility = 0;
        int inviteButtonVisibility = 0;
        int statsLayoutVisibility = 0;
        ResourcesManager resourcesManager = null;
        SQDShape defaultShape = null;
        int surfaceColor = 0;
        int subtitleTextStyle = 0;
        int headingTextStyle = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int iconTintColor = 0;
        int dividerColor = 0;
        int defaultPrimary = 0;
        int bodyTextStyle = 0;

        // Mask 0x12 matches an isOwnProfile change or a full refresh; after setIsOwnProfile alone
        // the mask is 0x2, so only the top bar mode is recomputed.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing value selects the
            // other-profile mode.
            boolean isOwnProfileUnboxed = ViewDataBinding.safeUnbox(isOwnProfile);
            if ((dirtyFlags & 0x12L) != 0) {
                if (isOwnProfileUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read (isOwnProfile) ? (R.integer.top_bar_mode_own_profile) : (R.integer.top_bar_mode_other_profile)
            topBarMode = isOwnProfileUnboxed
                    ? this.topBar.getResources().getInteger(R.integer.top_bar_mode_own_profile)
                    : this.topBar.getResources().getInteger(R.integer.top_bar_mode_other_profile);
        }
        // Mask 0x14 matches a userStats change or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null userStats, every derived value stays at its default of false or null.
            if (userStats != null) {
                userStatsIsChatEnabled = userStats.isChatEnabled();
                userStatsJourneyFirstUserCheckpointForJourney = userStats.getName();
                userStatsBio = userStats.getEntityName();
                userStatsTeam = userStats.getTeamName();
                userStatsIsBoostable = userStats.isBoostable();
                userStatsBoostInfo = userStats.getBoostedBy();
                userStatsAvatarUrl = userStats.getImage();
            }
            // The null checks run on the copied locals, so a null userStats counts as a null bio
            // and null boost info too.
            boolean userStatsBioNull = userStatsBio == null;
            boolean userStatsBoostInfoNull = userStatsBoostInfo == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (userStatsIsChatEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (userStatsBioNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (userStatsIsBoostable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (userStatsBoostInfoNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Each view's visibility comes from one userStats value: invite from isChatEnabled,
            // follow from isBoostable, message from getBoostedBy being non-null, and the stats
            // layout from getEntityName being non-null.
            inviteButtonVisibility = userStatsIsChatEnabled ? View.VISIBLE : View.GONE;
            statsLayoutVisibility = userStatsBioNull ? View.GONE : View.VISIBLE;
            followButtonVisibility = userStatsIsBoostable ? View.VISIBLE : View.GONE;
            messageButtonVisibility = userStatsBoostInfoNull ? View.GONE : View.VISIBLE;
        }
        // Mask 0x18 matches a viewModel change or a full refresh; theme values come only from the
        // view model's resources manager.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                resourcesManager = viewModel.getResourcesManager();
            }
            // colors, styles and shape stay at their defaults without a resources manager
            if (resourcesManager != null) {
                defaultShape = resourcesManager.getDefaultShape();
                surfaceColor = resourcesManager.getSurfaceColor();
                subtitleTextStyle = resourcesManager.getSubtitleTextStyle();
                headingTextStyle = resourcesManager.getHeadingTextStyle();
                primaryTextColor = resourcesManager.getPrimaryTextColor();
                secondaryTextColor = resourcesManager.getSecondaryTextColor();
                iconTintColor = resourcesManager.getIconTintColor();
                dividerColor = resourcesManager.getDividerColor();
                defaultPrimary = resourcesManager.getDefaultPrimary();
                bodyTextStyle = resourcesManager.getBodyTextStyle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
                // Listeners and button themes depend on no variable, so they are applied only on a
                // full refresh (bit 0x10) and not on each setter's pass.
                this.followButton.setOnClickListener(mCallback4);
                SQDButtonKt.setButtonTheme(this.followButton, SQDButtonTheme.MEDIUM);
                this.messageButton.setOnClickListener(mCallback2);
                SQDButtonKt.setButtonTheme(this.messageButton, SQDButtonTheme.USER_GROUP);
                this.inviteButton.setOnClickListener(mCallback3);
                SQDButtonKt.setButtonTheme(this.inviteButton, SQDButtonTheme.MEDIUM_OUTLINE);
                this.avatarImage.setOnClickListener(mCallback1);
                this.mboundView17.setOnClickListener(mCallback5);
        }
        // Views are written only after every derived value is computed, grouped by the same masks
        // as the reads above.
        if ((dirtyFlags & 0x14L) != 0) {
            this.followButton.setVisibility(followButtonVisibility);
            this.messageButton.setVisibility(messageButtonVisibility);
            // The message button's text is the same getBoostedBy value that decides its
            // visibility, so while shown it carries non-null text. For example, a boostedBy name
            // with isBoostable false shows this button with that name and hides followButton.
            SQDButtonKt.setButtonText(this.messageButton, userStatsBoostInfo);
            this.inviteButton.setVisibility(inviteButtonVisibility);
            this.statsLayout.setVisibility(statsLayoutVisibility);
            // loadImage receives getImage, which is null when userStats is null, together with the
            // avatar_placeholder drawable loaded from the avatar's context.
            ImageBindingAdaptersKt.loadImage(this.avatarImage, userStatsAvatarUrl,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.avatar_placeholder), null, null);
            // bioText shows getEntityName, locationText shows getTeamName and titleText shows
            // userStatsJourneyFirstUserCheckpointForJourney, which is getName.
            TextViewBindingAdapter.setText(this.bioText, userStatsBio);
            TextViewBindingAdapter.setText(this.locationText, userStatsTeam);
            TextViewBindingAdapter.setText(this.titleText, userStatsJourneyFirstUserCheckpointForJourney);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A zero color from the defaults becomes a transparent ColorDrawable, so these
            // backgrounds are cleared rather than left at their previous color.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(defaultPrimary));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.statsFlow, Converters.convertColorToDrawable(defaultPrimary));
            ImageBindingAdaptersKt.setTintColor(this.badgeImage, iconTintColor);
            ShapeBindingAdaptersKt.setImageShape(this.avatarImage, defaultShape);
            this.levelText.setTextColor(primaryTextColor);
            TextBindingAdaptersKt.setTextStyle(this.levelText, headingTextStyle);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(defaultPrimary));
            // mboundView19 alone takes the secondary text color with the body style; the other
            // text views use primaryTextColor, with titleText on the subtitle style and levelText
            // on the heading style.
            this.mboundView19.setTextColor(secondaryTextColor);
            TextBindingAdaptersKt.setTextStyle(this.mboundView19, bodyTextStyle);
            this.bioText.setTextColor(primaryTextColor);
            TextBindingAdaptersKt.setTextStyle(this.bioText, bodyTextStyle);
            this.nameText.setTextColor(primaryTextColor);
            TextBindingAdaptersKt.setTextStyle(this.nameText, bodyTextStyle);
            this.locationText.setTextColor(primaryTextColor);
            TextBindingAdaptersKt.setTextStyle(this.locationText, bodyTextStyle);
            this.titleText.setTextColor(primaryTextColor);
            TextBindingAdaptersKt.setTextStyle(this.titleText, subtitleTextStyle);
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(surfaceColor));
        }
        // Only nameText depends on username, so a username change alone (mask 0x1) touches no
        // other view.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, username);
        }
        // The top bar mode is applied after the theme group, which also set the top bar's
        // background when it ran in this pass.
        if ((dirtyFlags & 0x12L) != 0) {
            SQRTopBarKt.setTopBarMode(this.topBar, topBarMode);
        }
    }

    // callback ids: 1 avatar, 2 message button, 3 invite button, 4 follow button, 5 image at index 17
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads this.viewModel at click time and does nothing when it is null, so clicks
        // before setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                UserProfileStateViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openImageFullScreen();
                }
                break;
            }
            case 2: {
                UserProfileStateViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openChat();
                }
                break;
            }
            case 3: {
                UserProfileStateViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onInviteClick();
                }
                break;
            }
            case 4: {
                // The follow click passes the current userStats, which may be null, to boost.
                UserStatsPresentationEntity userStats = this.userStats;
                UserProfileStateViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.boost(userStats);
                }
                break;
            }
            case 5: {
                UserProfileStateViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }
}
