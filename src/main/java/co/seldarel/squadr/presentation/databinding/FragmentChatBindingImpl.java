/*
 * Concrete chat binding that fills five slots from the inflated layout, nests the view_form_search
 * binding as the child searchForm, and themes the screen from the view model's ResourcesManager.
 * Bit 0x1 marks a change reported by searchForm, 0x2 a new view model and 0x4 a full refresh.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to searchForm so parent
 * and child stay in step. executeBindings always ends by running the child's own pending bindings,
 * and a single click listener on actionText calls openRanking.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel;

public class FragmentChatBindingImpl extends FragmentChatBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes "view_form_search" (R.layout.view_form_search), and its binding goes into
        // slot 3. The array has 5 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_search"},
            new int[] {3},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_search});
        // Only the recycler view, found by R.id.N1, is located by id; it takes slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.N1, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the text views, 3 is the included search form and
        // 4 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for searchForm, which is the id that
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers searchForm as a child binding, so its property changes reach onFieldChange
        // with local id 0.
        setContainedBinding(this.searchForm);
        this.actionText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // As in the other bindings, 0x4 alone selects every refresh block; the child is
                // invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        searchForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts, so this binding reports pending work until both have bound.
        if (searchForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted, mapped to the view model; any other id returns false.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child gets the same owner so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search form, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchForm((co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchForm(ViewFormSearchBinding SearchForm, int fieldId) {
        // Only field id BR.a from the search form raises bit 0x1 and returns true; other field ids
        // are ignored.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        ChatStateViewModel viewModel = mViewModel;
        ResourcesManager viewModelResourcesManager1 = null;
        int viewModelResourcesManagerTextDarkColor = 0;
        int viewModelResourcesManagerPrimaryColor = 0;
        int viewModelResourcesManagerDefaultTextLightColor = 0;
        int viewModelResourcesManagerButtonFontId = 0;

        // Either a new view model (0x2) or a full refresh (0x4) rereads the manager; a null view
        // model or manager leaves every color and font id at 0.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.resourcesManager
                viewModelResourcesManager1 = viewModel.getResourcesManager();
            }


            if (viewModelResourcesManager1 != null) {
                // read viewModel.resourcesManager.buttonFontId
                viewModelResourcesManagerButtonFontId = viewModelResourcesManager1.getButtonFontId();
                // read viewModel.resourcesManager.textDarkColor
                viewModelResourcesManagerTextDarkColor = viewModelResourcesManager1.getTextDarkColor();
                // read viewModel.resourcesManager.defaultTextLightColor
                viewModelResourcesManagerDefaultTextLightColor = viewModelResourcesManager1.getDefaultTextLightColor();
                // read viewModel.resourcesManager.primaryColor
                viewModelResourcesManagerPrimaryColor = viewModelResourcesManager1.getPrimaryColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            // The child receives the manager object itself, which may be null.
            this.searchForm.setResources(viewModelResourcesManager1);
            this.actionText.setTextColor(viewModelResourcesManagerPrimaryColor);
            TextBindingAdaptersKt.applyFont(actionText, viewModelResourcesManagerButtonFontId);
            this.detailText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(detailText, viewModelResourcesManagerButtonFontId);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The hint string and the click listener depend on no variable, so they are set only
            // on a full refresh.
            this.searchForm.setHint(getRoot().getResources().getString(R.string.w));
            this.actionText.setOnClickListener(mCallback1);
        }
        // Runs last, so the resources and hint just pushed into searchForm are applied in this
        // same pass.
        executeBindingsOn(searchForm);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // There is only one click proxy, so the source id is not checked; a tap while no view
        // model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.openRanking();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchForm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
