/*
 * Binds one team member row from three inputs. The resources manager sets the badge tint, avatar
 * shape, text colors and fonts, and the selected flag shows or hides the action button. The user
 * drives the avatar URL, boost count, points, captain image, badge visibility and whether the
 * action button is enabled. Each setter sets its own dirty bit (0x1, 0x2 or 0x4) under the object
 * lock and requests a rebind, and executeBindings runs only the blocks whose mask matches.
 * invalidateAll sets 0x8, which every mask includes, so the first pass fills every view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTeamMemberBindingImpl extends ItemTeamMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.container to index 8, so mapBindings finds the container by its id and stores it
     * at bindings[8].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 8 sits after the eight slots 0 to 7 that the other views use.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image at index 2, shown or hidden by the captain flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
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
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ItemTeamMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: slots 0 to 7 hold the other mapped views and slot 8 comes from the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 7 is the action button, 8 the container, 5 the badge, 1 the avatar, 6 the name
        // text, 3 the role text and 4 the status text; indexes 0 and 2 stay private to this class.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on each mapped view except the container, which was found by id.
        this.actionButton.setTag(null);
        this.badgeImage.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh and is part of masks 0x9, 0xa and 0xc, so
                // every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The user is set through the BR.member id, not a user id. Ids other than resources,
        // selected and member return false.
        boolean variableSet = true;
        if (co.seldarel.squadr.presentation.BR.resources == variableId) {
            setResources((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else if (co.seldarel.squadr.presentation.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (co.seldarel.squadr.presentation.BR.member == variableId) {
            setUser((co.seldarel.squadr.presentation.entities.user.UserPresentationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResources(@Nullable co.seldarel.squadr.presentation.utils.ResourcesManager Resources) {
        // Bit 0x1 selects the styling block through mask 0x9.
        this.mResources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.resources);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Bit 0x2 selects the action button visibility through mask 0xa.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.selected);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable co.seldarel.squadr.presentation.entities.user.UserPresentationEntity User) {
        // Bit 0x4 selects every user-driven view through mask 0xc.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.member);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so setters running during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.utils.ResourcesManager Resources = mResources;
        java.lang.String userPoints = null;
        java.lang.Boolean Selected = mSelected;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableAvatarImageContextRDrawableAvatarPlaceholder = null;
        java.lang.String userPhotoUrl = null;
        co.seldarel.squadr.presentation.entities.user.UserPresentationEntity User = mUser;
        int ResourcesGetTextDarkColor = 0;
        int ResourcesGetMediumFontId = 0;
        co.seldarel.squadr.common.entities.SQDShape ResourcesGetShape = null;
        boolean userBoostable = false;
        int UserGetBoostCountValue = 0;
        java.lang.String userGetBoostCount = null;
        int ResourcesGetButtonFontId = 0;
        boolean safeUnboxSelected = false;
        int actionButtonVisibility = 0;
        int ResourcesGetPrimaryColor = 0;
        boolean userIsCaptain = false;
        int rolePointsVisibility1 = 0;
        int roleViewVisibility1 = 0;

        // Mask 0x9 is new resources or a full refresh. With null resources the shape is null and
        // every color and font id is 0.
        if ((dirtyFlags & 0x9L) != 0) {


                if (Resources != null) {
                    // read Resources.shape
                    ResourcesGetShape = Resources.getShape();
                    // read Resources.textDarkColor
                    ResourcesGetTextDarkColor = Resources.getTextDarkColor();
                    // read Resources.primaryColor
                    ResourcesGetPrimaryColor = Resources.getPrimaryColor();
                    // read Resources.mediumFontId
                    ResourcesGetMediumFontId = Resources.getMediumFontId();
                    // read Resources.buttonFontId
                    ResourcesGetButtonFontId = Resources.getButtonFontId();
                }
        }
        // Mask 0xa is a new selected value or a full refresh. safeUnbox turns a null Boolean into
        // false, so an unset flag hides the button with GONE.
        if ((dirtyFlags & 0xaL) != 0) {


                // read ViewDataBinding.safeUnbox(Selected)
                safeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(Selected);
            // Bits 0x100 and 0x200 record the branch in the local copy of the flags only;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewDataBinding.safeUnbox(Selected) ? View.VISIBLE : View.GONE
                actionButtonVisibility = ((safeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc is a new user or a full refresh. A null user leaves boostable and isCaptain
        // false, the boost count value 0 and all strings null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (User != null) {
                    // read User.boostable
                    userBoostable = User.isBoostable();
                    // read User.points
                    userPoints = User.getPoints();
                    // read User.boostCountValue
                    UserGetBoostCountValue = User.getBoostCountValue();
                    // read User.photoURL
                    userPhotoUrl = User.getPhotoURL();
                    // read User.isCaptain
                    userIsCaptain = User.isCaptain();
                    // read User.boostCount
                    userGetBoostCount = User.getBoostCount();
                }


            // A captain sets local bit 0x20 and makes mboundView2 VISIBLE. Otherwise bit 0x10 is
            // set and the image becomes INVISIBLE, which hides it but keeps its space in the
            // layout.
            if((dirtyFlags & 0xcL) != 0) {
                if(userIsCaptain) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read User.boostCountValue > 0
                boolean userBoostCountValueGt0 = (UserGetBoostCountValue) > (0);
                // read User.isCaptain ? View.VISIBLE : View.INVISIBLE
                roleViewVisibility1 = ((userIsCaptain) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // For example, a boost count value of 3 sets 0x80 and makes the badge and name text
            // VISIBLE, while 0 or a negative value sets 0x40 and makes them GONE.
            if((dirtyFlags & 0xcL) != 0) {
                if(userBoostCountValueGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read User.boostCountValue > 0 ? View.VISIBLE : View.GONE
                rolePointsVisibility1 = ((userBoostCountValueGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The action button is enabled only for a boostable user. The badge and name text share
        // one visibility, the name text shows the boost count string, and the status text shows
        // the points.
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionButton.setEnabled(userBoostable);
            this.badgeImage.setVisibility(rolePointsVisibility1);
                // read AppCompatResources.getDrawable(avatarImage.context, R.drawable.avatar_placeholder)
                    AppCompatResourcesGetDrawableAvatarImageContextRDrawableAvatarPlaceholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), co.seldarel.squadr.presentation.R.drawable.avatar_placeholder);
            // The placeholder drawable is fetched on each user change or full refresh and passed
            // along with the photo URL, which may be null.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.loadImageUrl(this.avatarImage, userPhotoUrl, AppCompatResourcesGetDrawableAvatarImageContextRDrawableAvatarPlaceholder, null, null);
            this.mboundView2.setVisibility(roleViewVisibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userGetBoostCount);
            this.nameText.setVisibility(rolePointsVisibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, userPoints);
        }
        // Visibility comes from the selected flag while enabling comes from the user, so a
        // selected but non-boostable row shows a disabled button.
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The MEDIUM theme is applied only on a full refresh.
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The badge is tinted with the primary color. The name and status texts use the medium
            // font and the role text the button font, all in the dark text color.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.setImageTint(this.badgeImage, ResourcesGetPrimaryColor);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setImageShape(this.avatarImage, ResourcesGetShape);
            this.nameText.setTextColor(ResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, ResourcesGetMediumFontId);
            this.roleText.setTextColor(ResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.roleText, ResourcesGetButtonFontId);
            this.statusText.setTextColor(ResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.statusText, ResourcesGetMediumFontId);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Resources
        flag 1 (0x2L): Selected
        flag 2 (0x4L): User
        flag 3 (0x8L): null
        flag 4 (0x10L): !User.isCaptain
        flag 5 (0x20L): User.isCaptain
        flag 6 (0x40L): !(User.boostCountValue > 0)
        flag 7 (0x80L): User.boostCountValue > 0
        flag 8 (0x100L): !Selected
        flag 9 (0x200L): Selected
    flag mapping end*/
}
