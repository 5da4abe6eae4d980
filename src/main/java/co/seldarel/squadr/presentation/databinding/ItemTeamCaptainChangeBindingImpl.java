/*
 * Fills a captain-choice row from a user and a view model. The avatar is loaded from the photo URL
 * with a placeholder and the name comes from the full name. The avatar shape and the name and
 * detail text styles come from the ResourcesManager reached through the view model. setUser sets
 * bit 0x1, setViewModel bit 0x2 and invalidateAll 0x4. executeBindings runs the user block under
 * mask 0x5 and the style block under mask 0x6. The radio button is only located, not bound, and
 * the detail view gets a style but no text.
 */
package co.seldarel.squadr.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.team.ITeamManagementStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class ItemTeamCaptainChangeBindingImpl extends ItemTeamCaptainChangeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The radio button has no binding expression, so it is found by its id and placed in slot
        // 4, after the tagged slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button, 4);
    }
    private final ConstraintLayout mboundView0;

    public ItemTeamCaptainChangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 avatar, 2 name, 3 detail and 4 radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTeamCaptainChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (MaterialRadioButton) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The radio button is absent from these tag clears, since it was matched by id rather than
        // by tag.
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so a full pass loads the avatar and
                // applies the styles.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((UserPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ITeamManagementStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(UserPresentationEntity User) {
        // A null user is allowed; the next pass then passes a null URL and a null name.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ITeamManagementStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPresentationEntity user = mUser;
        String userAvatarUrl = null;
        String userName = null;
        ITeamManagementStateViewModel viewModel = mViewModel;
        SQDShape avatarShape = null;
        int detailTextStyle = 0;
        ResourcesManager resourcesManager = null;
        int nameTextStyle = 0;
        Drawable avatarPlaceholder = null;

        // For example, setUser alone leaves 0x1: 0x1 & 0x5 is 1, so the avatar and name reload,
        // while 0x1 & 0x6 is 0, so shape and styles are kept.
        if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    userAvatarUrl = user.getPhotoURL();
                    userName = user.getFullName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    resourcesManager = viewModel.getResourcesManager();
                }

                // With no view model or manager, the shape stays null and both text styles stay 0,
                // and these are still applied.
                if (resourcesManager != null) {
                    avatarShape = resourcesManager.getAvatarShape();
                    detailTextStyle = resourcesManager.getCaptionTextStyle();
                    nameTextStyle = resourcesManager.getBodyTextStyle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ShapeBindingAdaptersKt.setImageShape(this.avatar, avatarShape);
            TextBindingAdaptersKt.setTextStyle(this.nameView, nameTextStyle);
            TextBindingAdaptersKt.setTextStyle(this.detailView, detailTextStyle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    // The placeholder is resolved from the avatar's context each time this block
                    // runs. AppCompatResources also handles vector drawables on older platform
                    // levels.
                    avatarPlaceholder = (AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.avatar_placeholder));

            // Hands the URL and placeholder to loadImage; its last two parameters are passed as
            // null.
            ImageBindingAdaptersKt.loadImage(this.avatar, userAvatarUrl, avatarPlaceholder, null, null);
            TextViewBindingAdapter.setText(this.nameView, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
