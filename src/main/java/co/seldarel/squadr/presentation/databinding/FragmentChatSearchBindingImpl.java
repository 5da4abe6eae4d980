/*
 * Binds the chat search layout to a ChatSearchStateViewModel. The constructor maps the inflated
 * views into a five-slot array, links the included search form as a child binding and requests a
 * full rebind. Setting the view model, or a change the form reports, only sets bits in dirtyFlags.
 * executeBindings later snapshots and clears those bits, then applies the view model's
 * ResourcesManager colors and fonts to the root, the form and the two text views. It finishes by
 * running the form's own pending bindings. Every read and write of dirtyFlags is synchronized on
 * this binding, so bits set by setters are merged rather than lost.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.chat.search.ChatSearchStateViewModel;

public class FragmentChatSearchBindingImpl extends FragmentChatSearchBinding {
    /**
     * Slot 0, the root, includes view_form_search, and that layout's binding lands in slot 3 of
     * the bindings array; the count 5 matches the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: included search form changed, 0x2: state view model changed, 0x4: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_form_search"}, new int[]{3}, new int[]{R.layout.view_form_search});
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.N1 is found by id and stored in slot 4, which the constructor
        // hands to the superclass as its RecyclerView.
        sViewsWithIds.put(R.id.N1, 4);
    }

    public FragmentChatSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentChatSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; localFieldId 0 is the included form, which onFieldChange
        // routes to onChangeMessage. Slots 1 and 2 are the two TextViews.
        super(bindingComponent, root, 1, (RecyclerView) bindings[4], (ViewFormSearchBinding) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the form as a child binding; the methods below also forward pending checks,
        // invalidation, the lifecycle owner and each binding pass to it explicitly.
        setContainedBinding(this.searchForm);
        this.actionText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with only the full-rebind bit 0x4, so the first pass applies
        // resources and the hint.
        invalidateAll();
    }

    /**
     * Only field id BR.a sets bit 0x1 and reports the change as handled; any other id returns
     * false and leaves dirtyFlags as it was.
     */
    private boolean onChangeMessage(ViewFormSearchBinding Message, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public void setStateViewModel(ChatSearchStateViewModel StateViewModel) {
        // The field is written before bit 0x2 is set and a rebind is requested, so the next
        // executeBindings reads the new view model.
        this.mViewModel = StateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means any bit set while this pass runs
            // survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResourcesManager stateViewModelResourcesManager = null;
        ChatSearchStateViewModel stateViewModel = mViewModel;
        // The mask 0x6 covers the view model bit 0x2 and the full-rebind bit 0x4. After
        // invalidateAll the flags are 0x4, and 0x6 & 0x4 = 0x4, so resources are applied. After a
        // form change alone the flags are 0x1, and 0x6 & 0x1 = 0, so only the form's own bindings
        // run at the end.
        long stateViewModelDirty = 0x6L & dirtyFlags;
        int stateViewModelResourcesManagerDefaultTextLightColor = 0;
        int stateViewModelResourcesManagerSmallFontId = 0;
        int stateViewModelResourcesManagerTextDarkColor = 0;
        int stateViewModelResourcesManagerMediumFontId = 0;
        if (stateViewModelDirty != 0L) {
            // If the view model or its ResourcesManager is null, the four values stay 0 and the
            // form receives null resources.
            if (stateViewModel != null) {
                stateViewModelResourcesManager = stateViewModel.getResourcesManager();
            }
            if (stateViewModelResourcesManager != null) {
                stateViewModelResourcesManagerMediumFontId = stateViewModelResourcesManager.getMediumFontId();
                stateViewModelResourcesManagerSmallFontId = stateViewModelResourcesManager.getSmallFontId();
                stateViewModelResourcesManagerTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                stateViewModelResourcesManagerDefaultTextLightColor = stateViewModelResourcesManager.getDefaultTextLightColor();
            }
        }
        if (stateViewModelDirty != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0,
                    Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColor));
            this.searchForm.setResources(stateViewModelResourcesManager);
            this.actionText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.actionText, stateViewModelResourcesManagerSmallFontId);
            this.detailText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.detailText, stateViewModelResourcesManagerMediumFontId);
        }
        // The hint is a fixed string resource that depends on no variable, so it is set only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.searchForm.setHint(getRoot().getResources().getString(R.string.o3));
        }
        // This runs last, after setResources and setHint, so the form applies those values in the
        // same pass; it runs on every pass, including one raised only by bit 0x1.
        ViewDataBinding.executeBindingsOn(searchForm);
    }

    @Override
    public boolean hasPendingBindings() {
        // The form's pending work counts too, because its bindings are executed from this
        // binding's executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (searchForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs: the 0x4 pass already reapplies resources and runs the
            // form, which covers what 0x1 and 0x2 would do.
            dirtyFlags = 0x4L;
        }
        searchForm.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeMessage((ViewFormSearchBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.Y is accepted; any other id returns false and nothing is stored.
        if (BR.Y == variableId) {
            setStateViewModel((ChatSearchStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
