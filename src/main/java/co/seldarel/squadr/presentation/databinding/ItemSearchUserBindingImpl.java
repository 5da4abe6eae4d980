/*
 * Fills a user search row from a UserSearchPresentationEntity and from the search view model's
 * ResourcesManager. The entity supplies the image and team name. The manager supplies the avatar
 * shape, fonts, dark text colour and a light colour for the row background. setEntity sets dirty
 * bit 0x1 and setViewModel sets 0x2, while invalidateAll replaces the flags with 0x4, and each
 * then requests a rebind. executeBindings clears the flags under the lock and runs the styling
 * group for 0x2 or 0x4 and the content group for 0x1 or 0x4.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.entities.user.UserSearchPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemSearchUserBindingImpl extends ItemSearchUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.v2 fills slot 4, which becomes badge; this class never changes that view.
        sViewsWithIds.put(R.id.v2, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public ItemSearchUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are 0 root, 1 avatar, 2 nameText, 3 subtitleText and 4 badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x4, so it forces both groups, and assigning it replaces the
                // initial -1.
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
        boolean variableSet = true;
        // BR.q goes to the entity and BR.Y to the view model. Other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (BR.q == variableId) {
            setEntity((UserSearchPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setViewModel((ISearchStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable UserSearchPresentationEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.q);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ISearchStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs mid-pass
            // marks the next pass.
            mDirtyFlags = 0;
        }
        UserSearchPresentationEntity entity = mEntity;
        String entityTeamName = null;
        String entityImage = null;
        SQDShape viewModelGetResourcesManagerGetShape = null;
        ISearchStateViewModel viewModel = mViewModel;
        ResourcesManager viewModelGetResourcesManager = null;
        int viewModelGetResourcesManagerGetDefaultTextLightColor = 0;
        int viewModelGetResourcesManagerGetMediumFontId = 0;
        int viewModelGetResourcesManagerGetButtonFontId = 0;
        int viewModelGetResourcesManagerGetTextDarkColor = 0;

        // 0x5 is entity bit 0x1 plus invalidate bit 0x4. Example: if only setViewModel ran, the
        // flags are 0x2. Then 0x2 & 0x5 = 0, so the avatar image and subtitle text are left alone,
        // and 0x2 & 0x6 = 2, so the row is restyled.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null entity leaves the team name and image null.
                if (entity != null) {
                    // read entity.getTeamName()
                    entityTeamName = entity.getTeamName();
                    // read entity.getImage()
                    entityImage = entity.getImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelGetResourcesManager = viewModel.getResourcesManager();
                }

                // With no view model or manager, the shape is null and colours and fonts are 0, so
                // the background becomes a colour drawable of 0.
                if (viewModelGetResourcesManager != null) {
                    // read viewModel.getResourcesManager().getShape()
                    viewModelGetResourcesManagerGetShape = viewModelGetResourcesManager.getShape();
                    // read viewModel.getResourcesManager().getMediumFontId()
                    viewModelGetResourcesManagerGetMediumFontId = viewModelGetResourcesManager.getMediumFontId();
                    // read viewModel.getResourcesManager().getButtonFontId()
                    viewModelGetResourcesManagerGetButtonFontId = viewModelGetResourcesManager.getButtonFontId();
                    // read viewModel.getResourcesManager().getTextDarkColor()
                    viewModelGetResourcesManagerGetTextDarkColor = viewModelGetResourcesManager.getTextDarkColor();
                    // read viewModel.getResourcesManager().getDefaultTextLightColor()
                    viewModelGetResourcesManagerGetDefaultTextLightColor = viewModelGetResourcesManager.getDefaultTextLightColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ShapeBindingAdaptersKt.setImageShape(this.avatar, viewModelGetResourcesManagerGetShape);
            // convertColorToDrawable wraps the light colour in a ColorDrawable, which becomes the
            // root row's background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelGetResourcesManagerGetDefaultTextLightColor));
            this.nameText.setTextColor(viewModelGetResourcesManagerGetTextDarkColor);
            // nameText takes the button font and subtitleText the medium font, and both use the
            // dark colour; this class styles nameText but never sets its text.
            TextBindingAdaptersKt.applyFont(this.nameText, viewModelGetResourcesManagerGetButtonFontId);
            this.subtitleText.setTextColor(viewModelGetResourcesManagerGetTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.subtitleText, viewModelGetResourcesManagerGetMediumFontId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The placeholder drawable R.drawable.S is resolved with the avatar's own context.
            ImageBindingAdaptersKt.loadImageUrl(this.avatar, entityImage, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.S), null, null);
            // A direct setText call, so it runs on every content pass even when the team name has
            // not changed.
            this.subtitleText.setText(entityTeamName);
        }
    }
}
