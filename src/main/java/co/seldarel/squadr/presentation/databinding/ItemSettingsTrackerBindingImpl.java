/*
 * Fills a settings tracker row. The view model's ResourcesManager sets the row background, the
 * label colour and the label font, and the tracker entity's name becomes the label text.
 * setViewModel sets dirty bit 0x1 and setEntity sets 0x2, the reverse of the search rows, while
 * invalidateAll replaces the flags with 0x4. executeBindings clears the flags under the lock. It
 * restyles when 0x1 or 0x4 is set and rewrites the label text when 0x2 or 0x4 is set.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersStateViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ItemSettingsTrackerBindingImpl extends ItemSettingsTrackerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q0, 2);
        // R.id.q0 and R.id.n2 fill slots 2 and 3, which become icon and toggle; this class only
        // looks them up.
        sViewsWithIds.put(R.id.n2, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public ItemSettingsTrackerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are 0 root, 1 label, 2 icon and 3 toggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingsTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (SwitchMaterial) bindings[3]
            , (TextView) bindings[1]
            );
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is outside both setter bits, so it triggers both groups and also
                // replaces the initial -1.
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
        // BR.Y goes to the view model and BR.S to the entity. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (BR.Y == variableId) {
            setViewModel((SettingsTrackersStateViewModel) variable);
        }
        else if (BR.S == variableId) {
            setEntity((TrackerPresentationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable TrackerPresentationEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // The entity uses bit 0x2 here, so the masks below differ from those in the search
            // rows.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.S);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsTrackersStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        SettingsTrackersStateViewModel viewModel = mViewModel;
        TrackerPresentationEntity entity = mEntity;
        int viewModelGetResourcesManagerGetDefaultTextLightColor = 0;
        ResourcesManager viewModelGetResourcesManager = null;
        int viewModelGetResourcesManagerGetButtonFontId = 0;
        int viewModelGetResourcesManagerGetTextDarkColor = 0;
        String entityName = null;

        // 0x5 is view-model bit 0x1 plus invalidate bit 0x4. Example: if only setEntity ran, the
        // flags are 0x2. Then 0x2 & 0x5 = 0, so styling is skipped, and 0x2 & 0x6 = 2, so only the
        // label text changes.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelGetResourcesManager = viewModel.getResourcesManager();
                }

                // With no view model or manager, colours and font stay 0 and are still applied.
                if (viewModelGetResourcesManager != null) {
                    // read viewModel.getResourcesManager().getButtonFontId()
                    viewModelGetResourcesManagerGetButtonFontId = viewModelGetResourcesManager.getButtonFontId();
                    // read viewModel.getResourcesManager().getTextDarkColor()
                    viewModelGetResourcesManagerGetTextDarkColor = viewModelGetResourcesManager.getTextDarkColor();
                    // read viewModel.getResourcesManager().getDefaultTextLightColor()
                    viewModelGetResourcesManagerGetDefaultTextLightColor = viewModelGetResourcesManager.getDefaultTextLightColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null entity leaves entityName null, and that null is then set as the label
                // text.
                if (entity != null) {
                    // read entity.getName()
                    entityName = entity.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The light colour is wrapped in a ColorDrawable and set as the root row's background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelGetResourcesManagerGetDefaultTextLightColor));
            this.label.setTextColor(viewModelGetResourcesManagerGetTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.label, viewModelGetResourcesManagerGetButtonFontId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.label, entityName);
        }
    }
}
