/*
 * Styles the full-screen button from a ResourcesManager: its light text colour and its button font
 * id. setResources stores the manager and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings reacts to either bit through the mask 0x3 by reading both values and writing
 * them to the button. The mask is copied and zeroed under the lock before any view work, so a
 * setter called during a pass schedules another pass rather than being lost.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ActivityImageFullScreenBindingImpl extends ActivityImageFullScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.M lands in slot 2, the ImageView handed to the parent; no bound
        // value is ever written to it.
        sViewsWithIds.put(R.id.M, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityImageFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the button, 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImageFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            );
        this.fullScreenButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; executeBindings tests 0x3, so it triggers the
                // same reads as a resources change.
                mDirtyFlags = 0x2L;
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
        if (BR.resources == variableId) {
            setResources((ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResources(@Nullable ResourcesManager Resources) {
        this.mResources = Resources;
        synchronized(this) {
            // OR keeps bits already pending: after the constructor's 0x2, a call here leaves 0x3
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resources);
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
        ResourcesManager resources = mResources;
        int androidxDatabindingViewDataBindingSafeUnboxResourcesManagerButtonFontId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResourcesManagerTextLightColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null manager both ints keep their default 0, so the button gets text
                // colour 0 and font id 0.
                if (resources != null) {
                    // read resources.buttonFontId
                    androidxDatabindingViewDataBindingSafeUnboxResourcesManagerButtonFontId = resources.getButtonFontId();
                    // read resources.textLightColor
                    androidxDatabindingViewDataBindingSafeUnboxResourcesManagerTextLightColor = resources.getTextLightColor();
                }
        }
        // Uses the same 0x3 mask as the read block, so the button is only written with values just
        // read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.fullScreenButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxResourcesManagerTextLightColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.fullScreenButton, androidxDatabindingViewDataBindingSafeUnboxResourcesManagerButtonFontId);
        }
    }
}
