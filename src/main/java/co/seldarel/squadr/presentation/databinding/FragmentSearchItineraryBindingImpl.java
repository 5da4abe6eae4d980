/*
 * Keeps the itinerary search screen and its included search form in step with the view model
 * through three dirty bits, which executeBindings acts on. Setting the view model marks bit 0x2, a
 * change to the whole form marks 0x1, and invalidateAll sets 0x4. The view model's
 * ResourcesManager supplies colors and a font.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;

/**
 * Binds fragment_search_itinerary to a SearchItineraryStateViewModel. The form hint and top bar
 * title come from string resources, and a click on textView calls the view model's close().
 */
public class FragmentSearchItineraryBindingImpl extends FragmentSearchItineraryBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 topBar, 2 textView, 3 the included view_form_search binding, and 4
        // recyclerView, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_search"},
            new int[] {3},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.recyclerView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Routes textView clicks to _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 form changed, 0x2 viewModel, 0x4 full rebind. The starting value of -1 is replaced
     * by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1;

    public FragmentSearchItineraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchItineraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the included form.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) bindings[3]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // Clears the lookup tags on the bound views once they have been resolved.
        this.textView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // Makes the form a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.formSearch);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in every mask in executeBindings, so it alone reapplies all views.
                mDirtyFlags = 0x4L;
        }
        formSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form also counts.
        if (formSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * viewModel is the only variable here; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included form the same lifecycle owner.
        formSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormSearch((co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormSearch(co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding FormSearch, int fieldId) {
        // Only whole-object changes of the form set bit 0x1. That bit matches neither mask in
        // executeBindings and only leads to the final executeBindingsOn.
        if (fieldId == BR._all) {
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
            // Reads and clears under the lock, so bits set by a concurrent setter start a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel viewModel = mViewModel;
        // These zero defaults apply when viewModel or its ResourcesManager is null; as a color, 0
        // is fully transparent.
        int viewModelResourcesManagerTextColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        int viewModelResourcesManagerBackgroundColor = 0;
        int viewModelResourcesManagerButtonFont = 0;

        // 0x6 is the viewModel bit 0x2 or the full bit 0x4; a form-only change (0x1) skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    viewModelResourcesManagerTextColor = viewModelResourcesManager.getTextColor();
                    viewModelResourcesManagerBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                    viewModelResourcesManagerButtonFont = viewModelResourcesManager.getButtonFont();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.textView.setTextColor(viewModelResourcesManagerTextColor);
            // On this screen textView is styled with the button font.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.textView, viewModelResourcesManagerButtonFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
            // The form gets the manager itself, which can be null.
            this.formSearch.setResources(viewModelResourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
        }
        // The listener and resource strings are applied only on a full rebind, so setting a new
        // view model does not reset the hint or title.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback1);
            this.formSearch.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.search_itinerary_query));
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.search_itinerary_title));
        }
        // Runs last so the form sees the resources manager and hint set above in the same pass.
        executeBindingsOn(formSearch);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once, so close() runs only when a view model is set at click time.
        // sourceId is ignored because mCallback1 is the only listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel ViewModel) {
        // Marks bit 0x2 and schedules a rebind; several calls before the next pass share one
        // executeBindings run.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
