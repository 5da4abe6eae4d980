/*
 * Shows a section label in one text view, styled with the caption text style and label colour from
 * the view model's ResourcesManager. setViewModel sets bit 0x1 and setLabel bit 0x2, and
 * invalidateAll sets 0x4. executeBindings takes and clears them, setting the text under mask 0x6
 * and the colour and style under mask 0x5. Nothing is observed, so only the setters and
 * invalidateAll start a pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel;

public class ItemSocialTagSectionBindingImpl extends ItemSocialTagSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    public ItemSocialTagSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the root and 1 the label text view. The label view is not exposed publicly,
        // so it is kept in mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSocialTagSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, so a full pass sets the text and the styling.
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
        // Unknown ids return false and store nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SocialTagsStateViewModel) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SocialTagsStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        // A null label is allowed and clears the shown text on the next pass.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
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
        ResourcesManager resourcesManager = null;
        SocialTagsStateViewModel viewModel = mViewModel;
        String label = mLabel;
        int labelTextColor = 0;
        int labelTextStyle = 0;

        // Mask 0x5 is view model (0x1) or full (0x4). For example, setLabel alone leaves 0x2: 0x2
        // & 0x5 is 0, so the styling is skipped, while 0x2 & 0x6 is 2, so only the text is set.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    resourcesManager = viewModel.getResourcesManager();
                }

                // With no view model or manager, colour and style stay 0 and are still applied.
                if (resourcesManager != null) {
                    labelTextStyle = resourcesManager.getCaptionTextStyle();
                    labelTextColor = resourcesManager.getLabelTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Bits 0x2 or 0x4 reach here, so the text is set on a full pass even when the label is
            // null.
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(labelTextColor);
            TextBindingAdaptersKt.setTextStyle(this.mboundView1, labelTextStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): label
    flag mapping end*/
}
