/*
 * Fills a tag row: the chip shows the entity's name and the text view shows its points, while
 * colours and styles come from the ResourcesManager reached through the view model. setEntity sets
 * bit 0x1 and setViewModel bit 0x2, then request a rebind. executeBindings takes and clears the
 * bits and runs the text block under mask 0x5 and the styling block under mask 0x6. Bit 0x4, set
 * by invalidateAll, lies in both masks. No observable fields are tracked, so only the setters and
 * invalidateAll cause work.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.chip.SQDChipKt;
import co.seldarel.squadr.presentation.entities.socialwall.SocialTagPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel;

import com.google.android.material.chip.Chip;

public class ItemSocialTagBindingImpl extends ItemSocialTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public ItemSocialTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the tag text view and 2 the chip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSocialTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (Chip) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, once the views
        // are captured.
        this.chip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both the 0x5 and 0x6 masks, so a full pass sets the
                // texts and the styling.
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
        // Routes by BR id. Unknown ids return false, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.entity == variableId) {
            setEntity((SocialTagPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SocialTagsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(SocialTagPresentationEntity Entity) {
        // A null entity is allowed; the next pass then sets both texts to null.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SocialTagsStateViewModel ViewModel) {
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
        SocialTagPresentationEntity entity = mEntity;
        SocialTagsStateViewModel viewModel = mViewModel;
        ResourcesManager resourcesManager = null;
        String entityName = null;
        String entityDescription = null;
        int chipBackgroundColor = 0;
        int textStyle = 0;
        int textColor = 0;
        int chipStyle = 0;

        // Mask 0x5 is entity (0x1) or full invalidation (0x4). For example, setEntity after the
        // first pass leaves 0x1: 0x1 & 0x5 is 1, so the texts update, while 0x1 & 0x6 is 0, so the
        // styling is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (entity != null) {
                    entityName = entity.getName();
                    // The points string feeds the tag text view, while the name goes to the chip.
                    entityDescription = entity.getPoints();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // If the view model or its manager is null, all four style values stay 0 and are
                // still applied.
                if (viewModel != null) {
                    resourcesManager = viewModel.getResourcesManager();
                }

                if (resourcesManager != null) {
                    chipBackgroundColor = resourcesManager.getChipBackgroundColor();
                    textStyle = resourcesManager.getBodyTextStyle();
                    // One text colour is read here and later set on both the chip and the tag
                    // text.
                    textColor = resourcesManager.getChipTextColor();
                    chipStyle = resourcesManager.getChipStyle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.chip, entityName);
            TextViewBindingAdapter.setText(this.tagText, entityDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.chip.setTextColor(textColor);
            SQDChipKt.setChipStyle(this.chip, chipStyle);
            // The colour int is wrapped in a single-colour ColorStateList, since the chip's
            // background setter takes a state list.
            this.chip.setChipBackgroundColor(Converters.convertColorToColorStateList(chipBackgroundColor));
            this.tagText.setTextColor(textColor);
            TextBindingAdaptersKt.setTextStyle(this.tagText, textStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
