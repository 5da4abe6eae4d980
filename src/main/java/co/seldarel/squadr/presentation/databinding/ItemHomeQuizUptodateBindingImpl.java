/*
 * Applies the caption font and the default light text color from the home state's resources
 * manager to the title view. setState or invalidateAll sets a dirty bit and requests a rebind, and
 * executeBindings then reads the manager and styles the title. The image receives no bound value
 * here.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel;

public class ItemHomeQuizUptodateBindingImpl extends ItemHomeQuizUptodateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2, the image, has no expression bound to it and is found by id. Slots 0 and 1 come
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.k0, 2);
    }

    private final ConstraintLayout mboundView0;
    // 0x1: state, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeQuizUptodateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeQuizUptodateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the state is observed. onFieldChange
        // therefore returns false, and only setState or invalidateAll trigger a pass.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so a full invalidation
                // restyles the title even while the state is null.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted. Any other id returns false so the caller knows this layout lacks
        // that variable.
        if (BR.Y == variableId) {
            setState((HomeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(HomeStateViewModel State) {
        this.mState = State;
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
        // The bits are copied and cleared together under the lock, so a setState during the pass
        // marks a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateResourcesManagerDefaultTextLightColor = 0;
        HomeStateViewModel state = mState;
        int stateResourcesManagerCaptionFontId = 0;
        ResourcesManager stateResourcesManager = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.resourcesManager
                    stateResourcesManager = state.getResourcesManager();
                }

                // With a null state or manager, both values stay 0, so the title receives color 0
                // and font id 0.
                if (stateResourcesManager != null) {
                    // read state.resourcesManager.captionFontId
                    stateResourcesManagerCaptionFontId = stateResourcesManager.getCaptionFontId();
                    // read state.resourcesManager.defaultTextLightColor
                    stateResourcesManagerDefaultTextLightColor = stateResourcesManager.getDefaultTextLightColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(stateResourcesManagerDefaultTextLightColor);
            TextBindingAdaptersKt.applyFont(this.titleView, stateResourcesManagerCaptionFontId);
        }
    }
}
