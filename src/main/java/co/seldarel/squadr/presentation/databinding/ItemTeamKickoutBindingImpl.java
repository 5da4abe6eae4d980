/*
 * Binds one team kick-out row. The user's photo URL and full name fill the avatar and name text,
 * and the view state's resources manager sets the avatar shape, text colors and fonts. A click on
 * the kick button asks the view state to show a confirmation popup for that user. Setters store a
 * value, set a dirty bit under the object lock and request a rebind; executeBindings takes and
 * clears the bits and refreshes only the matching views. Construction leaves just 0x4, which every
 * mask includes, so the first pass updates all views.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTeamKickoutBindingImpl extends ItemTeamKickoutBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Attached to the kick button only in the 0x4 pass; its clicks arrive at
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Stays true from a setter or invalidateAll until executeBindings clears the bits.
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
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ItemTeamKickoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, indexes 0 to 4, are mapped, with no id map and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTeamKickoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the kick button, 1 the avatar, 2 the name text and 3 the detail text; index
        // 0, the root layout, stays private to this class.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag is cleared once mapBindings has located it.
        this.kickButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // mCallback1 must be assigned first, since the full-refresh pass requested here attaches
        // it to the kick button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set rather than ORed. Bit 0x4 alone reaches every block because
                // masks 0x5 and 0x6 contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A BR.user id goes to setUser and a BR.viewModel id to setState. Any other id returns
        // false and leaves the binding unchanged.
        boolean variableSet = true;
        if (co.seldarel.squadr.presentation.BR.user == variableId) {
            setUser((co.seldarel.squadr.presentation.entities.user.UserPresentationEntity) variable);
        }
        else if (co.seldarel.squadr.presentation.BR.viewModel == variableId) {
            setState((co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable co.seldarel.squadr.presentation.entities.user.UserPresentationEntity User) {
        // Bit 0x1 selects the block that loads the photo and the name.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.user);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel State) {
        // Sets bit 0x2 and announces BR.viewModel, the same id setVariable uses to reach this
        // setter.
        this.mViewState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock, so bits set by setters during this pass
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhotoUrl = null;
        java.lang.String userFullName = null;
        // The fields are read once so the whole pass works on one user and one state.
        co.seldarel.squadr.presentation.entities.user.UserPresentationEntity User = mUser;
        co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel ViewState = mViewState;
        co.seldarel.squadr.common.entities.SQDShape ViewStateResourcesManagerGetShape = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableAvatarImageContextRDrawableAvatarPlaceholder = null;
        int ViewStateResourcesManagerGetTextDarkColor = 0;
        int ViewStateResourcesManagerGetMediumFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager ViewStateResourcesManager = null;
        int ViewStateResourcesManagerGetButtonFontId = 0;

        // Mask 0x5 is a new user or a full refresh. A null user leaves the photo URL and name
        // null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (User != null) {
                    // read User.photoURL
                    userPhotoUrl = User.getPhotoURL();
                    // read User.fullName
                    userFullName = User.getFullName();
                }
        }
        // Mask 0x6 is a new state or a full refresh. Without a state or resources manager, the
        // shape is null and the colors and font ids are 0, and these are still applied.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read ViewState.resourcesManager
                    ViewStateResourcesManager = (ViewState != null) ? ViewState.getResourcesManager() : null;


                if (ViewStateResourcesManager != null) {
                    // read ViewState.resourcesManager.shape
                    ViewStateResourcesManagerGetShape = ViewStateResourcesManager.getShape();
                    // read ViewState.resourcesManager.mediumFontId
                    ViewStateResourcesManagerGetMediumFontId = ViewStateResourcesManager.getMediumFontId();
                    // read ViewState.resourcesManager.buttonFontId
                    ViewStateResourcesManagerGetButtonFontId = ViewStateResourcesManager.getButtonFontId();
                    // read ViewState.resourcesManager.textDarkColor
                    ViewStateResourcesManagerGetTextDarkColor = ViewStateResourcesManager.getTextDarkColor();
                }
        }
        // Only a full refresh attaches the listener and the MEDIUM theme. The avatar loads in the
        // 0x5 block instead, since it depends on the user.
        if ((dirtyFlags & 0x4L) != 0) {

            this.kickButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.kickButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.avatarImage, ViewStateResourcesManagerGetShape);
            this.nameText.setTextColor(ViewStateResourcesManagerGetTextDarkColor);
            // The name text takes the button font and the detail text the medium font, both in the
            // dark text color.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, ViewStateResourcesManagerGetButtonFontId);
            this.detailText.setTextColor(ViewStateResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailText, ViewStateResourcesManagerGetMediumFontId);
        }
        // The placeholder drawable is fetched on every user change or full refresh and passed to
        // loadImageUrl together with the photo URL, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read AppCompatResources.getDrawable(avatarImage.context, R.drawable.avatar_placeholder)
                    AppCompatResourcesGetDrawableAvatarImageContextRDrawableAvatarPlaceholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), co.seldarel.squadr.presentation.R.drawable.avatar_placeholder);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.avatarImage, userPhotoUrl, AppCompatResourcesGetDrawableAvatarImageContextRDrawableAvatarPlaceholder, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userFullName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.seldarel.squadr.presentation.entities.user.UserPresentationEntity userLocal = mUser;
        // With no view state the click does nothing. The user passed on is whatever mUser holds,
        // which is null if setUser was never called.
        co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel viewStateLocal = mViewState;



        if (viewStateLocal != null) {
            // We call the viewstate to show the confirmation dialog
            viewStateLocal.showConfirmationPopup(userLocal);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): User
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
