/*
 * Binds the team invitation screen's views to a TeamInvitationStateViewModel. Colors and fonts
 * come from the view model's ResourcesManager, and three click listeners pass taps back to the
 * view model. Setting the view model, or invalidating, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, then reapplies only
 * the groups whose bits are set. The included search form is a nested binding: it shares the
 * lifecycle owner, counts toward pending bindings and is rebound at the end of every pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentTeamInvitationBindingImpl extends FragmentTeamInvitationBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * Maps included layouts by position: root slot 0 contains the view_form_search include, and
     * that include's binding is placed in slot 5 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions; recyclerView goes into slot 6, so the
     * superclass constructor can receive it from the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the slot count the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_search"},
            new int[] {5},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view from slot 2 with no public field; executeBindings attaches listener id 1 to it,
     * which calls close on the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Field suffixes do not match listener ids: mCallback10 is id 1 (mboundView2), mCallback11 is
     * id 2 (titleView) and mCallback12 is id 3 (button). _internalCallbackOnClick switches on
     * these ids.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view and fills a 7-slot array using sIncludes and sViewsWithIds,
     * then the private constructor takes views from that array by slot.
     */
    public FragmentTeamInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTeamInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only entry, local field 0, is
        // searchForm, which onFieldChange handles. Slots used here: 4 button, 6 recycler, 5 search
        // form, 3 title, 1 top bar.
        super(bindingComponent, root, 1
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, now that the views are held in
        // fields.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included search form as a child binding so that its changes can reach
        // onFieldChange as local field 0.
        setContainedBinding(this.searchForm);
        this.titleView.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        mCallback12 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mCallback10 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Starts with the constant group dirty, so the first pass sets listeners, button theme and
        // search hint as well as the resource values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 matches both masks in executeBindings (0x4 & 0x6 =
                // 0x4 and 0x4 & 0x4 = 0x4), so a full pass runs.
                mDirtyFlags = 0x4L;
        }
        // The included form is invalidated too, so that its own bindings are reapplied on the next
        // pass.
        searchForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the view model (0x2), the search form (0x1) or invalidation (0x4),
            // means work is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included search form also counts, because executeBindings runs
        // it through executeBindingsOn.
        if (searchForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only stateViewModel is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.stateViewModel == variableId) {
            setStateViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStateViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel StateViewModel) {
        // Stores into viewModel, the field that executeBindings and the click handler read.
        this.viewModel = StateViewModel;
        synchronized(this) {
            // ORs in the bit so other pending bits are kept; for example, 0x4 still pending plus
            // this bit gives 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this property, then asks for a rebind, so the views update on a
        // later pass and not inside this call.
        notifyPropertyChanged(BR.stateViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included form so that its bindings follow the same
        // lifecycle.
        searchForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (searchForm) is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchForm((co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchForm(co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding SearchForm, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; other field ids return false and leave
        // the flags alone. 0x1 matches neither 0x6 nor 0x4, so that pass does nothing but
        // executeBindingsOn(searchForm).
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
            // Copies and clears the flags under the lock, so a setter called during the pass sets
            // fresh bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel StateViewModel = viewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager stateViewModelResourcesManager = null;
        // These stay 0 when the view model or its resources manager is null; color 0 is fully
        // transparent, so both backgrounds and both text colors become transparent.
        int stateViewModelResourcesManagerTextDarkColorInt = 0;
        int stateViewModelResourcesManagerDefaultTextLightColorInt = 0;
        int stateViewModelResourcesManagerSubtitleFontIdInt = 0;
        int stateViewModelResourcesManagerSmallFontIdInt = 0;

        // 0x6 covers the view model bit (0x2) and the invalidate bit (0x4); either one means the
        // resource values are read again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (StateViewModel != null) {
                    // read stateViewModel.resourcesManager
                    stateViewModelResourcesManager = StateViewModel.getResourcesManager();
                }


                if (stateViewModelResourcesManager != null) {
                    // read stateViewModel.resourcesManager.textDarkColor
                    stateViewModelResourcesManagerTextDarkColorInt = stateViewModelResourcesManager.getTextDarkColor();
                    // read stateViewModel.resourcesManager.defaultTextLightColor
                    stateViewModelResourcesManagerDefaultTextLightColorInt = stateViewModelResourcesManager.getDefaultTextLightColor();
                    // read stateViewModel.resourcesManager.subtitleFontId
                    stateViewModelResourcesManagerSubtitleFontIdInt = stateViewModelResourcesManager.getSubtitleFontId();
                    // read stateViewModel.resourcesManager.smallFontId
                    stateViewModelResourcesManagerSmallFontIdInt = stateViewModelResourcesManager.getSmallFontId();
                }
        }
        // The constant group runs only after invalidateAll; a view model change alone gives 0x2 &
        // 0x4 = 0, so listeners, theme and hint are not reset.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback12);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.button, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            this.mboundView2.setOnClickListener(mCallback10);
            // The hint is a fixed string resource, looked up through the root view's resources.
            this.searchForm.setHint(getRoot().getResources().getString(R.string.team_invitation_search_hint));
            this.titleView.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The root and the top bar use the same light color as background, and the title
                // and mboundView2 share the dark text color.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColorInt));
                this.mboundView2.setTextColor(stateViewModelResourcesManagerTextDarkColorInt);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView2, stateViewModelResourcesManagerSmallFontIdInt);
                // Passes the manager on to the search form, null included, so that the form can
                // style itself.
                this.searchForm.setResources(stateViewModelResourcesManager);
                this.titleView.setTextColor(stateViewModelResourcesManagerTextDarkColorInt);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, stateViewModelResourcesManagerSubtitleFontIdInt);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColorInt));

        }
        // Runs on every pass, even when no bit matched, so that pending changes in the included
        // form are applied here.
        executeBindingsOn(searchForm);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listener constructors: 1 is mboundView2, 2 is titleView, 3 is
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // stateViewModel
                co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel StateViewModel = viewModel;
                // stateViewModel != null
                boolean StateViewModelJavaLangObjectNull = false;



                // Reads the field once into a local, so the null check and the call use the same
                // object; a tap with no view model set does nothing.
                StateViewModelJavaLangObjectNull = (StateViewModel) != (null);
                if (StateViewModelJavaLangObjectNull) {




                    StateViewModel.close();
                }
                break;
            }
            // Tapping the title does the same as case 1 and calls close.
            case 2: {
                // localize variables for thread safety
                // stateViewModel
                co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel StateViewModel = viewModel;
                // stateViewModel != null
                boolean StateViewModelJavaLangObjectNull = false;



                StateViewModelJavaLangObjectNull = (StateViewModel) != (null);
                if (StateViewModelJavaLangObjectNull) {




                    StateViewModel.close();
                }
                break;
            }
            // Only the button calls onCloseClick and not close.
            case 3: {
                // localize variables for thread safety
                // stateViewModel != null
                boolean StateViewModelJavaLangObjectNull = false;
                // stateViewModel
                co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel StateViewModel = viewModel;



                StateViewModelJavaLangObjectNull = (StateViewModel) != (null);
                if (StateViewModelJavaLangObjectNull) {




                    StateViewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchForm
        flag 1 (0x2L): stateViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
