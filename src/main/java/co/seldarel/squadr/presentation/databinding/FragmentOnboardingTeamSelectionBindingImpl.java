/*
 * Binds the team selection layout to a state view model and includes a search form binding that it
 * drives as a child. Dirty bits mark what changed: the search form, the view model, or a full
 * invalidation. executeBindings reapplies colours, fonts and visibilities from the view model's
 * resources manager, then sets up the included form. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the child, so the two bindings update together. Button clicks
 * go back to the current view model through _internalCallbackOnClick.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;

public class FragmentOnboardingTeamSelectionBindingImpl extends FragmentOnboardingTeamSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Covers 13 binding slots. The view in slot 8 includes view_form_search, and that included
        // layout's binding fills slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(8, 
            new String[] {"view_form_search"},
            new int[] {11},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_search});
        sViewsWithIds = new SparseIntArray();
        // teamList has an id but no binding expression, so mapBindings finds it by id and places
        // it in slot 12.
        sViewsWithIds.put(R.id.teamList, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnboardingTeamSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingTeamSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for searchForm observed as field 0. The slot casts decide each
        // public field, for example slot 10 is secondaryButton and slot 5 is primaryButton.
        super(bindingComponent, root, 1
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[10]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) bindings[11]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        // The numeric suffixes of the mbound fields differ from the slots they read. mboundView1
        // is slot 2, mboundView10 is slot 3, mboundView2 is slot 4, and so on.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[6];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[8];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        // Registers searchForm as a child binding of this one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.searchForm);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // Source id 1 is used by mCallback13 on primaryButton. Source id 2 is used by mCallback12
        // on secondaryButton.
        mCallback12 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets 0x8, the bit for a full pass, and also invalidates searchForm so that the included form
     * is reapplied completely.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        searchForm.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included search form has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for a BR id this layout does not declare. Both declared ids are handled even
     * though only one of them affects views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.stateViewModel == variableId) {
            setStateViewModel((co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which the mask 0xc picks up. A null view model hides the search card and sends
     * null resources to searchForm on the next pass.
     */
    public void setStateViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel StateViewModel) {
        this.mStateViewModel = StateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stateViewModel);
        super.requestRebind();
    }

    // not used by any binding expression, so no rebind is requested
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }

    /**
     * Forwards the owner so the included search form uses the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchForm.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is searchForm. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchForm((co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change counts. It sets bit 0x1, and returning true marks this binding for a
     * rebind, in which executeBindingsOn updates the child.
     */
    private boolean onChangeSearchForm(co.seldarel.squadr.presentation.databinding.ViewFormSearchBinding SearchForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during the pass
     * schedules another one instead of being lost. No block tests bit 0x1, but a pass triggered by
     * it still reaches the executeBindingsOn call at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateViewModelResourcesManagerGetSubtitleFontId = 0;
        boolean stateViewModelCanSearchTeams = false;
        co.seldarel.squadr.presentation.utils.ResourcesManager stateViewModelResourcesManager = null;
        int stateViewModelResourcesManagerGetDefaultTextLightColor = 0;
        int stateViewModelResourcesManagerGetDefaultPrimaryColor = 0;
        int flagInt = 0;
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel stateViewModel = mStateViewModel;
        int stateViewModelResourcesManagerGetBodyFontId = 0;
        int stateViewModelResourcesManagerGetTextDarkColor = 0;

        // The mask 0xc is 0x4 or 0x8. Traced for a null view model: stateViewModelCanSearchTeams
        // stays false, so flagInt becomes GONE, and every colour and font id stays 0.
        if ((dirtyFlags & 0xcL) != 0) {



                if (stateViewModel != null) {
                    // read stateViewModel.canSearchTeams()
                    stateViewModelCanSearchTeams = stateViewModel.canSearchTeams();
                    // read stateViewModel.resourcesManager
                    stateViewModelResourcesManager = stateViewModel.getResourcesManager();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(stateViewModelCanSearchTeams) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read stateViewModel.canSearchTeams() ? View.VISIBLE : View.GONE
                flagInt = ((stateViewModelCanSearchTeams) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if (stateViewModelResourcesManager != null) {
                    // read stateViewModel.resourcesManager.defaultTextLightColor
                    stateViewModelResourcesManagerGetDefaultTextLightColor = stateViewModelResourcesManager.getDefaultTextLightColor();
                    // read stateViewModel.resourcesManager.subtitleFontId
                    stateViewModelResourcesManagerGetSubtitleFontId = stateViewModelResourcesManager.getSubtitleFontId();
                    // read stateViewModel.resourcesManager.defaultPrimaryColor
                    stateViewModelResourcesManagerGetDefaultPrimaryColor = stateViewModelResourcesManager.getDefaultPrimaryColor();
                    // read stateViewModel.resourcesManager.bodyFontId
                    stateViewModelResourcesManagerGetBodyFontId = stateViewModelResourcesManager.getBodyFontId();
                    // read stateViewModel.resourcesManager.textDarkColor
                    stateViewModelResourcesManagerGetTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                }
        }

        // Only invalidateAll sets 0x8, so listeners, button themes, the search hint and the title
        // string are applied on the first pass and after later invalidations.
        if ((dirtyFlags & 0x8L) != 0) {

                this.secondaryButton.setOnClickListener(mCallback12);
                co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.secondaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
                this.primaryButton.setOnClickListener(mCallback13);
                co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.primaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
                this.searchForm.setHint(getRoot().getResources().getString(co.seldarel.squadr.presentation.R.string.search_team_hint));
                co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.team_selection_title));
        }
        // mboundView10, the card in slot 3, and mboundView4 share flagInt, so both show only when
        // canSearchTeams is true. As an ARGB int, a colour of 0 gives a transparent background.
        if ((dirtyFlags & 0xcL) != 0) {

                this.mboundView1.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView1, stateViewModelResourcesManagerGetBodyFontId);
                this.mboundView10.setVisibility(flagInt);
                this.mboundView10.setCardBackgroundColor(stateViewModelResourcesManagerGetDefaultTextLightColor);
                this.mboundView2.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView2, stateViewModelResourcesManagerGetSubtitleFontId);
                this.mboundView4.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView4, stateViewModelResourcesManagerGetBodyFontId);
                this.mboundView4.setVisibility(flagInt);
                this.mboundView6.setCardBackgroundColor(stateViewModelResourcesManagerGetDefaultTextLightColor);
                this.mboundView9.setTextColor(stateViewModelResourcesManagerGetTextDarkColor);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView9, stateViewModelResourcesManagerGetSubtitleFontId);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerGetDefaultPrimaryColor));
                // Receives null when the view model or its resources manager is missing.
                this.searchForm.setResources(stateViewModelResourcesManager);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerGetDefaultTextLightColor));
        }
        // Runs the included search form's pending bindings inside this pass, after its hint and
        // resources have been set above.
        executeBindingsOn(searchForm);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // stateViewModel != null
        boolean stateViewModelJavaLangObjectNull = false;
        // stateViewModel
        co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel stateViewModel = mStateViewModel;



        // Case 1 comes from primaryButton and calls navigateForward. Case 2 comes from
        // secondaryButton and calls navigateToTeamSearch. Both do nothing when no view model is
        // set, because the field is read at click time.
        switch(sourceId) {
            case 1: {
                // stateViewModel != null
                stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {
                    // stateViewModel.navigateForward()
                    stateViewModel.navigateForward();
                }
                break;
            }
            case 2: {
                // stateViewModel != null
                stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
                if (stateViewModelJavaLangObjectNull) {
                    // stateViewModel.navigateToTeamSearch()
                    stateViewModel.navigateToTeamSearch();
                }
                break;
            }
        }
    }
}
