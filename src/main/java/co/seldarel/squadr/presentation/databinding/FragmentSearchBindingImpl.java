/*
 * Binds the search fragment layout to an ISearchStateViewModel and two plain strings, query and
 * placeholder, and keeps an included search form binding in step with it. Each setter stores its
 * value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits and reapplies only the views whose inputs changed. Colors and fonts come from
 * the view model's ResourcesManager, the query becomes the form hint and the placeholder becomes
 * the top bar title. A click on emptyView calls the view model's close().
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include at the root (slot 0) puts the view_form_search binding into slot 4 of the
        // six-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_search"},
            new int[] {4},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView is found by its id rather than by a binding tag and lands in slot 5; no
        // binding expression here touches it.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.recyclerView, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * The only click listener; it routes to _internalCallbackOnClick with source id 1 and is
     * attached to emptyView only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback;

    /**
     * Bits: 0x1 form binding changed, 0x2 query, 0x4 placeholder, 0x8 viewModel, 0x10 full rebind.
     * It starts with all bits set, but the constructor's invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = -1;

    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 topBar, 2 emptyView, 3 progressBar, 4 included form, 5 recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included form binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the views that take bound values once they have been resolved.
        this.constraintRoot.setTag(null);
        this.progressBar.setTag(null);
        // Makes the form a child of this binding, so a rebind requested by the form goes through
        // this one.
        setContainedBinding(this.formBinding);
        this.emptyView.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets every view, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask in executeBindings, so this
                // bit alone reapplies all views.
                mDirtyFlags = 0x10L;
        }
        // The included form is reset as well, so a full rebind also redraws it.
        formBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the form-changed bit 0x1. With no bits set,
            // the answer falls back to the included form.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (formBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare. A value of the wrong type for a known
     * id throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.query == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (BR.placeholder == variableId) {
            setPlaceholder((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included form's lifecycle-aware bindings use the same owner.
        formBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field; any other id returns false and causes no
                // rebind.
                return onChangeFormBinding((co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormBinding(co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding FormBinding, int fieldId) {
        // Only a change reported for all of the form's properties counts; a single-property change
        // returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings, so it only leads to the
                    // pass that ends with executeBindingsOn(formBinding).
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
            // Reading and clearing under the lock means a setter running during this pass sets
            // fresh bits and queues another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String query = mQuery;
        java.lang.String placeholder = mPlaceholder;
        co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel viewModel = mViewModel;
        // These zero defaults are what the views get when viewModel or its ResourcesManager is
        // null; as an ARGB color, 0 is fully transparent.
        int viewModelResourcesManagerTextColor = 0;
        int viewModelResourcesManagerBackgroundColor = 0;
        int viewModelResourcesManagerBodyFont = 0;
        int viewModelResourcesManagerAccentColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // 0x18 is the viewModel bit 0x8 or the full-rebind bit 0x10. For example, after setQuery
        // alone the flags are 0x2, and this block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    viewModelResourcesManagerTextColor = viewModelResourcesManager.getTextColor();
                    viewModelResourcesManagerBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                    viewModelResourcesManagerBodyFont = viewModelResourcesManager.getBodyFont();
                    viewModelResourcesManagerAccentColor = viewModelResourcesManager.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));
            // The form receives the manager itself, which is null when no view model is set.
            this.formBinding.setResources(viewModelResourcesManager);
            this.emptyView.setTextColor(viewModelResourcesManagerTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.emptyView, viewModelResourcesManagerBodyFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesManagerBackgroundColor));

            // setIndeterminateTintList exists from API 21; on older devices the progress bar keeps
            // its default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelResourcesManagerAccentColor));
            }
        }
        // 0x12 is the query bit or a full rebind; the query string is used as the form's hint.
        if ((dirtyFlags & 0x12L) != 0) {

            this.formBinding.setHint(query);
        }
        // The listener object never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.emptyView.setOnClickListener(mCallback);
        }
        // 0x14 is the placeholder bit or a full rebind; placeholder becomes the top bar title.
        if ((dirtyFlags & 0x14L) != 0) {

            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, placeholder);
        }
        // Runs the included form's pending bindings last, after the hint and resources above have
        // been handed to it.
        executeBindingsOn(formBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel was read once into a local, so a concurrent setViewModel(null) cannot slip
        // between this check and close(). With no view model the click does nothing, and sourceId
        // is not checked because mCallback is the only listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
    @Override
    public void setQuery(java.lang.String Query) {
        // Stores the value, marks bit 0x2 and schedules a pass rather than binding at once, so
        // several setters called in a row share one executeBindings run.
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.query);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(java.lang.String Placeholder) {
        // Same pattern with bit 0x4; notifyPropertyChanged tells observers of this binding that
        // placeholder changed.
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.placeholder);
        super.requestRebind();
    }
    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel ViewModel) {
        // Bit 0x8 reapplies every color and font, because each of them is read from the view
        // model's ResourcesManager.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
