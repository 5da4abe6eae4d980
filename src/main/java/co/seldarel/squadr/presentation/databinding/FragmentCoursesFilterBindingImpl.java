/*
 * Binds the courses filter screen to a CoursesFilterStateViewModel and wires its two text buttons
 * to view model actions. The constructor maps nine views, clears tags on the bound ones, creates
 * two OnClickListener instances with source ids 2 and 1, and requests a full rebind.
 * executeBindings applies resource colors and fonts whenever either dirty bit is set. It attaches
 * the listeners and the top bar title only on a full rebind. A click then arrives in
 * _internalCallbackOnClick, which calls the view model held at that moment.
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
import co.seldarel.squadr.presentation.viewmodelstate.home.course.filter.CoursesFilterStateViewModel;

/**
 * OnClickListener.Listener supplies _internalCallbackOnClick, which switches on the source id each
 * listener was constructed with.
 */
public class FragmentCoursesFilterBindingImpl extends FragmentCoursesFilterBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: state view model changed, 0x2: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    static {
        // Slots 6 to 8 are found by id: the ScrollView and the two RadioGroups. executeBindings
        // touches none of them.
        sViewsWithIds.put(R.id.V1, 6);
        sViewsWithIds.put(R.id.K1, 7);
        sViewsWithIds.put(R.id.L1, 8);
    }

    public FragmentCoursesFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCoursesFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: topBar is slot 1, clearButton slot 2 and
        // applyButton slot 3.
        super(bindingComponent, root, 0, (RadioGroup) bindings[7], (RadioGroup) bindings[8],
                (ScrollView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (SQRTopBar) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearButton.setTag(null);
        this.applyButton.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Both listeners are built before invalidateAll, so the full-rebind pass it requests
        // attaches non-null listeners.
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read when the click happens. If none is set, the click is ignored, and
        // an unknown source id matches no case and does nothing.
        switch (sourceId) {
            case 2: {
                CoursesFilterStateViewModel stateViewModel = mStateViewModel;
                boolean stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {
                    stateViewModel.resetFilters();
                }
                break;
            }
            case 1: {
                CoursesFilterStateViewModel stateViewModel = mStateViewModel;
                boolean stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {
                    stateViewModel.showBack();
                }
                break;
            }
        }
    }

    @Override
    public void setStateViewModel(CoursesFilterStateViewModel StateViewModel) {
        this.mStateViewModel = StateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResourcesManager stateViewModelResourcesManager = null;
        CoursesFilterStateViewModel stateViewModel = mStateViewModel;
        // 0x3 covers both bits. After the constructor's invalidateAll the flags are 0x2, and 0x3 &
        // 0x2 = 0x2, so resources are applied in the first pass along with the listeners. A later
        // setStateViewModel sets 0x1, which reapplies resources but skips the listener block.
        long stateViewModelDirty = 0x3L & dirtyFlags;
        int stateViewModelResourcesManagerDefaultTextLightColor = 0;
        int stateViewModelResourcesManagerSmallFontId = 0;
        int stateViewModelResourcesManagerNumberFontId = 0;
        int stateViewModelResourcesManagerTextDarkColor = 0;
        if (stateViewModelDirty != 0L) {
            // With no view model or ResourcesManager, the colors and font ids stay 0 and are still
            // applied to the views.
            if (stateViewModel != null) {
                stateViewModelResourcesManager = stateViewModel.getResourcesManager();
            }
            if (stateViewModelResourcesManager != null) {
                stateViewModelResourcesManagerTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                stateViewModelResourcesManagerDefaultTextLightColor = stateViewModelResourcesManager.getDefaultTextLightColor();
                stateViewModelResourcesManagerSmallFontId = stateViewModelResourcesManager.getSmallFontId();
                stateViewModelResourcesManagerNumberFontId = stateViewModelResourcesManager.getNumberFontId();
            }
        }
        // Both buttons use the number font and both texts the small font, all in the dark color;
        // the root and the top bar take the light color as background.
        if (stateViewModelDirty != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0,
                    Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColor));
            this.clearButton.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.clearButton, stateViewModelResourcesManagerNumberFontId);
            this.applyButton.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.applyButton, stateViewModelResourcesManagerNumberFontId);
            this.titleText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.titleText, stateViewModelResourcesManagerSmallFontId);
            this.labelText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.labelText, stateViewModelResourcesManagerSmallFontId);
            ViewBindingAdapter.setBackground(this.topBar,
                    Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColor));
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // clearButton gets mCallback5 (id 2, resetFilters) and applyButton gets mCallback6 (id 1,
            // showBack). The listeners fetch the view model at click time, so they need no
            // rebind when it changes.
            this.clearButton.setOnClickListener(mCallback5);
            this.applyButton.setOnClickListener(mCallback6);
            // The title is a fixed string resource, so it is set with the other full-rebind work.
            SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.J));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no contained bindings, so only this binding's bits count.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1, but the 0x2 pass still passes the 0x3 mask and
            // reapplies resources.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.Y == variableId) {
            setStateViewModel((CoursesFilterStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
