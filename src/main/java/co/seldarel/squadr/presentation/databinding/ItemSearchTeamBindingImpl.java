/*
 * Fills a team search row from two inputs. A TeamSearchPresentationEntity supplies the image,
 * users, user count and privacy. The search view model's ResourcesManager supplies the shape,
 * fonts and dark text colour. setEntity sets dirty bit 0x1 and setViewModel sets 0x2, while
 * invalidateAll replaces the flags with 0x4, and each then requests a rebind. executeBindings
 * takes and clears the flags under the lock. It updates the styling views when 0x2 or 0x4 is set
 * and the content views when 0x1 or 0x4 is set, so changing one input leaves the other group
 * untouched.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemSearchTeamBindingImpl extends ItemSearchTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.C, 6);
        // R.id.C and R.id.x fill slots 6 and 7, which become detailsContainer and itemContainer;
        // they are only looked up and never bound.
        sViewsWithIds.put(R.id.x, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public ItemSearchTeamBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are 0 root, 1 avatar, 2 countText, 3 nameText, 4 badge, 5 subtitleText, and
        // 6 and 7 for the two containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x4, so it forces both groups; assigning it rather than
                // OR-ing it also clears the initial -1.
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
        if (BR.K == variableId) {
            // Each id selects a single setter. An id that matches neither returns false, and a
            // value of the wrong type throws ClassCastException.
            setEntity((TeamSearchPresentationEntity) variable);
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
    public void setEntity(@Nullable TeamSearchPresentationEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // OR keeps the view-model bit when both setters run before one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.K);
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
            // Snapshot and clear under the lock; a setter that runs mid-pass sets a new bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamSearchPresentationEntity entity = mEntity;
        String entityUsersCount = null;
        boolean entityIsPrivate = false;
        String entityUsers = null;
        String entityImage = null;
        int entityIsPrivateViewVISIBLEViewGONE = 0;
        SQDShape viewModelGetResourcesManagerGetShape = null;
        ISearchStateViewModel viewModel = mViewModel;
        ResourcesManager viewModelGetResourcesManager = null;
        int viewModelGetResourcesManagerGetMediumFontId = 0;
        int viewModelGetResourcesManagerGetButtonFontId = 0;
        int viewModelGetResourcesManagerGetTextDarkColor = 0;

        // 0x5 is entity bit 0x1 plus invalidate bit 0x4. Example: if only setEntity ran, the flags
        // are 0x1. Then 0x1 & 0x5 = 1, so content updates, and 0x1 & 0x6 = 0, so fonts and colours
        // keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null entity leaves all strings null and isPrivate false, so the badge ends up
                // GONE.
                if (entity != null) {
                    // read entity.getUsersCount()
                    entityUsersCount = entity.getUsersCount();
                    // read entity.isPrivate()
                    entityIsPrivate = entity.isPrivate();
                    // read entity.getUsers()
                    entityUsers = entity.getUsers();
                    // read entity.getImage()
                    entityImage = entity.getImage();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(entityIsPrivate) {
                        // Records in the local copy which branch was taken, 0x10 for a private
                        // team and 0x8 otherwise; mDirtyFlags is not touched.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read entity.isPrivate() ? View.VISIBLE : View.GONE
            entityIsPrivateViewVISIBLEViewGONE = ((entityIsPrivate) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelGetResourcesManager = viewModel.getResourcesManager();
                }

                // If the view model or its manager is null, the shape stays null and colours and
                // fonts stay 0, and those defaults are still applied below.
                if (viewModelGetResourcesManager != null) {
                    // read viewModel.getResourcesManager().getShape()
                    viewModelGetResourcesManagerGetShape = viewModelGetResourcesManager.getShape();
                    // read viewModel.getResourcesManager().getMediumFontId()
                    viewModelGetResourcesManagerGetMediumFontId = viewModelGetResourcesManager.getMediumFontId();
                    // read viewModel.getResourcesManager().getButtonFontId()
                    viewModelGetResourcesManagerGetButtonFontId = viewModelGetResourcesManager.getButtonFontId();
                    // read viewModel.getResourcesManager().getTextDarkColor()
                    viewModelGetResourcesManagerGetTextDarkColor = viewModelGetResourcesManager.getTextDarkColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ShapeBindingAdaptersKt.setImageShape(this.avatar, viewModelGetResourcesManagerGetShape);
            this.nameText.setTextColor(viewModelGetResourcesManagerGetTextDarkColor);
            // nameText and subtitleText use the medium font and countText uses the button font,
            // and all three share the dark colour; this class never sets countText's text.
            TextBindingAdaptersKt.applyFont(this.nameText, viewModelGetResourcesManagerGetMediumFontId);
            this.subtitleText.setTextColor(viewModelGetResourcesManagerGetTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.subtitleText, viewModelGetResourcesManagerGetMediumFontId);
            this.countText.setTextColor(viewModelGetResourcesManagerGetTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.countText, viewModelGetResourcesManagerGetButtonFontId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes a null URL when the entity is null, together with the R.drawable.R drawable
            // resolved with the avatar's own context.
            ImageBindingAdaptersKt.loadImageUrl(this.avatar, entityImage, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.R), null, null);
            this.badge.setVisibility(entityIsPrivateViewVISIBLEViewGONE);
            // nameText shows the users string and subtitleText shows the user count.
            TextViewBindingAdapter.setText(this.nameText, entityUsers);
            TextViewBindingAdapter.setText(this.subtitleText, entityUsersCount);
        }
    }
}
