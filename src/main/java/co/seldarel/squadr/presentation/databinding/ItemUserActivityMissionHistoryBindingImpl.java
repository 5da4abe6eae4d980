/*
 * Binds one mission-history row. The entity supplies the date, points, description, a show-details
 * switch and a succeeded switch. The view model supplies a resources manager for colors and fonts,
 * and it is also the target of the action button's navigation. Each setter stores its value, ORs a
 * bit into mDirtyFlags (0x1 for the entity, 0x2 for the view model) and requests a rebind, while
 * invalidateAll sets 0x4 for one-time setup. executeBindings takes and clears those bits under the
 * lock, reads only the inputs whose bits are set and pushes the results into the views.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

/**
 * Implements the click Listener so that mCallback1 can forward actionButton clicks to
 * _internalCallbackOnClick, passing source id 1.
 */
public class ItemUserActivityMissionHistoryBindingImpl extends ItemUserActivityMissionHistoryBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Created once in the constructor and attached to actionButton only in the setup pass (bit
     * 0x4) of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all five views through
        // their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills five slots: slot 0 is the root ConstraintLayout, slot 4 the SQDButton,
     * slot 3 the SQDChip, and slots 1 and 2 the two TextViews, as the casts in the private
     * constructor show.
     */
    public ItemUserActivityMissionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserActivityMissionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (co.seldarel.squadr.presentation.custom.chip.SQDChip) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags only served mapBindings in finding these views, so they are cleared once the
        // references are held.
        this.actionButton.setTag(null);
        this.statusChip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        // Links this binding to its root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first binding pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. Since 0x4 overlaps
                // the masks 0x7, 0x5 and 0x6 as well as the setup check, one invalidate recomputes
                // every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter bit or the setup bit is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. An unknown id returns false so the caller knows this layout lacks that
     * variable, and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.missionHistoryEntity == variableId) {
            setMissionHistoryEntity((co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setUserActivityHistoryViewModel((co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMissionHistoryEntity(@Nullable co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity MissionHistoryEntity) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new entity.
        this.mMissionHistoryEntity = MissionHistoryEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.missionHistoryEntity);
        super.requestRebind();
    }
    @Override
    public void setUserActivityHistoryViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel userActivityHistoryViewModel) {
        this.mUserActivityHistoryViewModel = userActivityHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Nothing is observed field by field (the base constructor received 0 local fields), so no
     * change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the same lock the setters use means a setter running mid-pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity missionHistoryEntity = mMissionHistoryEntity;
        co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel userActivityHistoryViewModel = mUserActivityHistoryViewModel;
        java.lang.String missionHistoryEntityPoints = null;
        boolean missionHistoryEntityIsSucceeded = false;
        boolean missionHistoryEntityIsShowDetails = false;
        java.lang.String missionHistoryEntityDate = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager userActivityHistoryViewModelGetResourcesManager = null;
        java.lang.String missionHistoryEntityDescription = null;
        int missionHistoryEntityIsShowDetailsViewVISIBLEViewGONE = 0;
        int userActivityHistoryViewModelGetResourcesManagerGetButtonFontInt0 = 0;
        int missionHistoryEntityIsSucceededUserActivityHistoryViewModelGetResourcesManagerGetPrimaryColorInt1UserActivityHistoryViewModelGetResourcesManagerGetDefaultPrimaryColorInt2 = 0;
        int userActivityHistoryViewModelGetResourcesManagerGetPrimaryColorInt1 = 0;
        int userActivityHistoryViewModelGetResourcesManagerGetDefaultPrimaryColorInt2 = 0;
        int userActivityHistoryViewModelGetResourcesManagerGetCaptionFontInt0 = 0;
        int userActivityHistoryViewModelGetResourcesManagerGetTextDarkColorInt0 = 0;

        // 0x7 means the entity, the view model or setup changed.
        if ((dirtyFlags & 0x7L) != 0) {
            // Texts and button visibility depend only on the entity, hence the mask 0x5 (entity or
            // setup).
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null entity the strings stay null and showDetails stays false, so the
                // texts clear and the button becomes GONE.
                if (missionHistoryEntity != null) {
                    // read missionHistoryEntity.date
                    missionHistoryEntityDate = missionHistoryEntity.getDate();
                    // read missionHistoryEntity.points
                    missionHistoryEntityPoints = missionHistoryEntity.getPoints();
                    // read missionHistoryEntity.description
                    missionHistoryEntityDescription = missionHistoryEntity.getDescription();
                    // read missionHistoryEntity.showDetails
                    missionHistoryEntityIsShowDetails = missionHistoryEntity.getShowDetails();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(missionHistoryEntityIsShowDetails) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read missionHistoryEntity.showDetails ? View.VISIBLE : View.GONE
                missionHistoryEntityIsShowDetailsViewVISIBLEViewGONE = ((missionHistoryEntityIsShowDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // succeeded is read under 0x7 because the chip tint needs it even when only the view
            // model changed. For example, with dirtyFlags 0x2 this still reads the entity to pick
            // the color.
            if (missionHistoryEntity != null) {
                // read missionHistoryEntity.succeeded
                missionHistoryEntityIsSucceeded = missionHistoryEntity.getSucceeded();
            }
            // Records the branch in local bits: 0x10 for succeeded, 0x8 otherwise. The block at
            // 186 uses these bits to fetch only the color that will be used.
            if((dirtyFlags & 0x7L) != 0) {
                if(missionHistoryEntityIsSucceeded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Fonts and text color come only from the view model, so they use 0x6 (view model or
        // setup).
        if ((dirtyFlags & 0x6L) != 0) {

                if (userActivityHistoryViewModel != null) {
                    // read userActivityHistoryViewModel.resourcesManager
                    userActivityHistoryViewModelGetResourcesManager = userActivityHistoryViewModel.getResourcesManager();
                }


                // A null view model or manager leaves these ints at 0.
                if (userActivityHistoryViewModelGetResourcesManager != null) {
                    // read userActivityHistoryViewModel.resourcesManager.captionFont
                    userActivityHistoryViewModelGetResourcesManagerGetCaptionFontInt0 = userActivityHistoryViewModelGetResourcesManager.getCaptionFont();
                    // read userActivityHistoryViewModel.resourcesManager.buttonFont
                    userActivityHistoryViewModelGetResourcesManagerGetButtonFontInt0 = userActivityHistoryViewModelGetResourcesManager.getButtonFont();
                    // read userActivityHistoryViewModel.resourcesManager.textDarkColor
                    userActivityHistoryViewModelGetResourcesManagerGetTextDarkColorInt0 = userActivityHistoryViewModelGetResourcesManager.getTextDarkColor();
                }
        }
        // Re-reads the manager because the block at 169 is skipped when only the entity changed.
        // Trace: dirtyFlags 0x1 with succeeded true gives 0x11, so only primaryColor is fetched
        // and the default color stays 0.
        if ((dirtyFlags & 0x18L) != 0) {

                if (userActivityHistoryViewModel != null) {
                    // read userActivityHistoryViewModel.resourcesManager
                    userActivityHistoryViewModelGetResourcesManager = userActivityHistoryViewModel.getResourcesManager();
                }

                if ((dirtyFlags & 0x8L) != 0 && userActivityHistoryViewModelGetResourcesManager != null) {
                    // read userActivityHistoryViewModel.resourcesManager.defaultPrimaryColor
                    userActivityHistoryViewModelGetResourcesManagerGetDefaultPrimaryColorInt2 = userActivityHistoryViewModelGetResourcesManager.getDefaultPrimaryColor();
                }
                if ((dirtyFlags & 0x10L) != 0 && userActivityHistoryViewModelGetResourcesManager != null) {
                    // read userActivityHistoryViewModel.resourcesManager.primaryColor
                    userActivityHistoryViewModelGetResourcesManagerGetPrimaryColorInt1 = userActivityHistoryViewModelGetResourcesManager.getPrimaryColor();
                }
        }
        // Chooses between the two colors that the branch bits fetched; the color that was not
        // fetched stays 0 and is never picked.
        if ((dirtyFlags & 0x7L) != 0) {

                // read missionHistoryEntity.succeeded ? userActivityHistoryViewModel.resourcesManager.primaryColor : userActivityHistoryViewModel.resourcesManager.defaultPrimaryColor
                missionHistoryEntityIsSucceededUserActivityHistoryViewModelGetResourcesManagerGetPrimaryColorInt1UserActivityHistoryViewModelGetResourcesManagerGetDefaultPrimaryColorInt2 = ((missionHistoryEntityIsSucceeded) ? (userActivityHistoryViewModelGetResourcesManagerGetPrimaryColorInt1) : (userActivityHistoryViewModelGetResourcesManagerGetDefaultPrimaryColorInt2));
        }
        // The listener, SMALL theme and details icon never depend on the inputs, so they are
        // applied only in setup passes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.SMALL);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setSmallIcon(this.actionButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.ic_details));
        }
        // Driven by the entity alone; for a null entity these calls receive null text and GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.actionButton.setVisibility(missionHistoryEntityIsShowDetailsViewVISIBLEViewGONE);
            co.seldarel.squadr.presentation.custom.chip.SQDChipKt.setChipTitle(this.statusChip, missionHistoryEntityPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, missionHistoryEntityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, missionHistoryEntityDate);
        }
        // Runs whenever either input changes, since the tint combines the entity's succeeded flag
        // with the manager's colors.
        if ((dirtyFlags & 0x7L) != 0) {

                co.seldarel.squadr.presentation.custom.chip.SQDChipKt.tintBackground(this.statusChip, missionHistoryEntityIsSucceededUserActivityHistoryViewModelGetResourcesManagerGetPrimaryColorInt1UserActivityHistoryViewModelGetResourcesManagerGetDefaultPrimaryColorInt2);
        }
        // Both TextViews share textDarkColor, but the title uses captionFont and the date uses
        // buttonFont.
        if ((dirtyFlags & 0x6L) != 0) {

                // read userActivityHistoryViewModel.resourcesManager.textDarkColor
                this.titleView.setTextColor(userActivityHistoryViewModelGetResourcesManagerGetTextDarkColorInt0);
                // read userActivityHistoryViewModel.resourcesManager.captionFont
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, userActivityHistoryViewModelGetResourcesManagerGetCaptionFontInt0);
                // read userActivityHistoryViewModel.resourcesManager.textDarkColor
                this.dateView.setTextColor(userActivityHistoryViewModelGetResourcesManagerGetTextDarkColorInt0);
                // read userActivityHistoryViewModel.resourcesManager.buttonFont
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.dateView, userActivityHistoryViewModelGetResourcesManagerGetButtonFontInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // The fields are read at click time, so the latest bound values are used; if either is
        // null the click does nothing. sourceId is not checked, since id 1 is the only callback.
        co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity missionHistoryEntity = mMissionHistoryEntity;
        co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel userActivityHistoryViewModel = mUserActivityHistoryViewModel;
        if (userActivityHistoryViewModel != null && missionHistoryEntity != null) {
            userActivityHistoryViewModel.navigateToActivity(missionHistoryEntity.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
