/*
 * Binds one team-invitation row. The invitation's name and detail fill two text views, and the
 * view model's resources manager sets the avatar shape, text colors and fonts. A click on the
 * action button calls onStart on the view model. Each setter stores its value, sets one dirty bit
 * under the object lock and requests a rebind; executeBindings then takes and clears the bits and
 * updates only the views tied to them. Construction leaves only bit 0x4 set, and both other masks
 * include it, so the first pass runs every block.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;

/**
 * Implements the click Listener interface so the listener created in the constructor, which is
 * given this object and the id 1, can pass action-button clicks to _internalCallbackOnClick.
 */
public class ItemTeamInvitationBindingImpl extends ItemTeamInvitationBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor but attached to the action button only in the 0x4 pass, so
     * it is set on the first bind and again after any invalidateAll.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * True from any setter or invalidateAll until the next executeBindings has taken and cleared
     * the bits.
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
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ItemTeamInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views into an array indexed 0 to 4; no included
        // layouts or id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTeamInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the action button, 1 the avatar, 2 the name view and 3 the detail view, while
        // index 0, the root layout, is kept here as mboundView0. The local field count of 0 means
        // no observable fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view has its tag cleared once mapBindings has located it.
        this.actionButton.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned before this call because the 0x4 pass that this call requests
        // attaches it to the action button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Bit 0x4 alone is enough because masks
                // 0x5 and 0x6 both contain it, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a value by its variable id to the typed setter. Any id other than invitation or
     * viewModel returns false and changes nothing, and a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.invitation == variableId) {
            setInvitation((co.seldarel.squadr.domain.entities.team.TeamInvitationUser) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitation(@Nullable co.seldarel.squadr.domain.entities.team.TeamInvitationUser Invitation) {
        // The field is written before the bit is set, and executeBindings reads mInvitation only
        // after taking the bits, so the pass sees the new value.
        this.mInvitation = Invitation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed, then a rebind is requested;
        // that pass handles bit 0x1 through mask 0x5.
        notifyPropertyChanged(BR.invitation);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel ViewModel) {
        // Follows the same steps as setInvitation but with bit 0x2. Calling both setters before
        // one rebind leaves 0x3, so a single pass handles both.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter running while views are
        // updated marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invitationGetName = null;
        java.lang.String invitationGetDetail = null;
        // Each field is read once into a local so the whole pass uses one invitation and one view
        // model.
        co.seldarel.squadr.domain.entities.team.TeamInvitationUser Invitation = mInvitation;
        co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel ViewModel = mViewModel;
        co.seldarel.squadr.common.entities.SQDShape ViewModelResourcesManagerGetShape = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableViewAvatarContextRDrawableAvatarPlaceholder = null;
        int ViewModelResourcesManagerGetTextDarkColor = 0;
        int ViewModelResourcesManagerGetMediumFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager ViewModelResourcesManager = null;
        int ViewModelResourcesManagerGetButtonFontId = 0;

        // Mask 0x5 matches a new invitation (0x1) or a full refresh (0x4). With a null invitation
        // both strings stay null and the text views are cleared below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (Invitation != null) {
                    // read Invitation.name
                    invitationGetName = Invitation.getName();
                    // read Invitation.detail
                    invitationGetDetail = Invitation.getDetail();
                }
        }
        // Mask 0x6 matches a new view model (0x2) or a full refresh. With no view model or
        // resources manager, the shape stays null and the colors and font ids stay 0, and these
        // defaults are still applied below.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read ViewModel.resourcesManager
                    ViewModelResourcesManager = (ViewModel != null) ? ViewModel.getResourcesManager() : null;


                if (ViewModelResourcesManager != null) {
                    // read ViewModel.resourcesManager.shape
                    ViewModelResourcesManagerGetShape = ViewModelResourcesManager.getShape();
                    // read ViewModel.resourcesManager.mediumFontId
                    ViewModelResourcesManagerGetMediumFontId = ViewModelResourcesManager.getMediumFontId();
                    // read ViewModel.resourcesManager.buttonFontId
                    ViewModelResourcesManagerGetButtonFontId = ViewModelResourcesManager.getButtonFontId();
                    // read ViewModel.resourcesManager.textDarkColor
                    ViewModelResourcesManagerGetTextDarkColor = ViewModelResourcesManager.getTextDarkColor();
                }
        }
        // This block runs only on a full refresh. It attaches the click listener, sets the MEDIUM
        // button theme, and loads the avatar with a null URL, so only the avatar_placeholder
        // drawable is supplied.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
                // read AppCompatResources.getDrawable(avatar.context, R.drawable.avatar_placeholder)
                    AppCompatResourcesGetDrawableViewAvatarContextRDrawableAvatarPlaceholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), co.seldarel.squadr.presentation.R.drawable.avatar_placeholder);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.avatar, null, AppCompatResourcesGetDrawableViewAvatarContextRDrawableAvatarPlaceholder, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The name view takes the button font id and the detail view the medium font id, and
            // both use the dark text color.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.avatar, ViewModelResourcesManagerGetShape);
            this.nameView.setTextColor(ViewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameView, ViewModelResourcesManagerGetButtonFontId);
            this.detailView.setTextColor(ViewModelResourcesManagerGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailView, ViewModelResourcesManagerGetMediumFontId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Null strings from an absent invitation are passed on to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, invitationGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, invitationGetDetail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // With no view model bound, the click is ignored.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.onStart();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Invitation
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
