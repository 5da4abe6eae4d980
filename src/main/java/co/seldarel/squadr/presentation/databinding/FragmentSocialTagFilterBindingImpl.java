/*
 * Binds the tag filter screen to a SocialTagFilterStateViewModel. Styling of the root, the top bar
 * and the clear and apply buttons follows the model's ResourcesManager. Listeners and the top bar
 * title are applied only on full invalidation. setStateViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits. Clear and apply
 * clicks reach _internalCallbackOnClick with ids 1 and 2, which call resetTags and applyFilter on
 * the current model.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter.SocialTagFilterStateViewModel;

public class FragmentSocialTagFilterBindingImpl extends FragmentSocialTagFilterBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5, the scroll view and the radio group, are found by view id and receive no
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.V1, 4);
        sViewsWithIds.put(R.id.J1, 5);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clearButtonClickListener;
    private final View.OnClickListener applyButtonClickListener;

    public FragmentSocialTagFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 are tagged views, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSocialTagFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[5]
            , (ScrollView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SQRTopBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        this.applyButton.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Id 1 marks the clear button and id 2 the apply button; _internalCallbackOnClick switches
        // on these values.
        clearButtonClickListener = new OnClickListener(this, 1);
        applyButtonClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A bare 0x2 falls inside both masks in executeBindings, so a full invalidation
                // reapplies styling, listeners and title.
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
        // Any id other than BR.Y returns false without touching the model.
        if (BR.Y == variableId) {
            setStateViewModel((SocialTagFilterStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override, because the base type declares no setter. Code holding only the base type
     * sets the model through setVariable. A null model makes the next pass apply color 0 and font
     * id 0.
     */
    public void setStateViewModel(SocialTagFilterStateViewModel StateViewModel) {
        this.mStateViewModel = StateViewModel;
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
        // Flags are read and cleared together under the lock, so bits set by a later setter call
        // lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialTagFilterStateViewModel stateViewModel = mStateViewModel;
        ResourcesManager stateViewModelResourcesManager = null;
        int stateViewModelResourcesManagerNumberFontId = 0;
        int stateViewModelResourcesManagerTextDarkColor = 0;
        int stateViewModelResourcesManagerTextLightColor = 0;

        // Mask 0x3 covers a model change (0x1) and full invalidation (0x2). After
        // setStateViewModel alone, 0x1 & 0x3 is 1, so styling reruns, while the 0x2 block below
        // does not.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stateViewModel != null) {
                    stateViewModelResourcesManager = stateViewModel.getResourcesManager();
                }

                // A null model or ResourcesManager leaves both colors and the font id at 0, so the
                // backgrounds become transparent ColorDrawables.
                if (stateViewModelResourcesManager != null) {
                    stateViewModelResourcesManagerTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                    stateViewModelResourcesManagerTextLightColor = stateViewModelResourcesManager.getTextLightColor();
                    stateViewModelResourcesManagerNumberFontId = stateViewModelResourcesManager.getNumberFontId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(stateViewModelResourcesManagerTextLightColor));
            this.clearButton.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.clearButton, stateViewModelResourcesManagerNumberFontId);
            this.applyButton.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.applyButton, stateViewModelResourcesManagerNumberFontId);
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(stateViewModelResourcesManagerTextLightColor));
        }
        // Listeners and the title from R.string.J do not depend on the model, so they are set only
        // on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearButton.setOnClickListener(clearButtonClickListener);
            this.applyButton.setOnClickListener(applyButtonClickListener);
            SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.J));
        }
    }

    /**
     * Reads the model at click time; with no model set either click does nothing, and ids other
     * than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        SocialTagFilterStateViewModel stateViewModel;
        switch(sourceId) {
            case 1: {
                stateViewModel = mStateViewModel;
                if (stateViewModel != null) {
                    stateViewModel.resetTags();
                }
                break;
            }
            case 2: {
                stateViewModel = mStateViewModel;
                if (stateViewModel != null) {
                    stateViewModel.applyFilter();
                }
                break;
            }
        }
    }

    // 0x1L: stateViewModel changed, 0x2L: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
