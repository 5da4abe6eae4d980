/*
 * Binds the team kickout screen's views to a TeamKickoutStateViewModel. Text colors, fonts and
 * backgrounds come from the view model's ResourcesManager, and three click listeners forward taps
 * to the view model. The setter and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and reapplies only the matching groups.
 * No observable fields or included layouts are used, so onFieldChange always reports no change.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class FragmentTeamKickoutBindingImpl extends FragmentTeamKickoutBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; the array passed to mapBindings is filled only from tagged views and
     * from sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * recyclerView has an id but no expressions, so it is mapped to slot 5 and becomes memberList.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view from slot 2 with no public field; it gets listener id 1, which calls close.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Field suffixes do not match listener ids: mCallback3 is id 1 (mboundView2), mCallback1 is id
     * 2 (messageView) and mCallback2 is id 3 (actionButton).
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 6 is the slot count: slots 0 to 4 are tagged views and slot 5 is the recycler.
     */
    public FragmentTeamKickoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTeamKickoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slots used: 4 action button, 5 member list, 3 message view,
        // 1 top bar.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // Clears the lookup tags on each view once it is held in a field.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.messageView.setTag(null);
        this.topBar.setTag(null);
        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mCallback3 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant group; 0x2 & 0x3 is nonzero, so the same pass also applies
                // the resource values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits matter; there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false, so callers can tell the variable belongs elsewhere.
        if (BR.stateViewModel == variableId) {
            setStateViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel StateViewModel) {
        this.stateViewModel = StateViewModel;
        synchronized(this) {
            // ORs in the bit to keep pending bits; 0x2 waiting plus this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stateViewModel);
        // Schedules a rebind; the views change on a later pass, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so nothing can mark flags from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel StateViewModel = stateViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager stateViewModelResourcesManager = null;
        // All values default to 0 when the view model or its manager is null, which gives
        // transparent colors.
        int stateViewModelResourcesManagerTextDarkColorInt = 0;
        int stateViewModelResourcesManagerDefaultTextLightColorInt = 0;
        int stateViewModelResourcesManagerSubtitleFontIdInt = 0;
        int stateViewModelResourcesManagerSmallFontIdInt = 0;
        int stateViewModelResourcesManagerTextDarkColorInt2 = 0;
        int stateViewModelResourcesManagerDefaultTextLightColorInt2 = 0;

        // 0x3 covers the view model bit (0x1) and the invalidate bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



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
                // The copies get the same values as the originals; the color writes below read the
                // copies.
                stateViewModelResourcesManagerTextDarkColorInt2 = stateViewModelResourcesManagerTextDarkColorInt;
                stateViewModelResourcesManagerDefaultTextLightColorInt2 = stateViewModelResourcesManagerDefaultTextLightColorInt;
        }
        // Only after invalidateAll; a view model change alone gives 0x1 & 0x2 = 0, so the
        // listeners, title and theme are not reset.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            // The title is a fixed string resource, looked up through the top bar's own resources.
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.team_kickout_title));
            this.mboundView2.setOnClickListener(mCallback3);
            this.messageView.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The root and the top bar share the light color as background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColorInt2));
                this.mboundView2.setTextColor(stateViewModelResourcesManagerTextDarkColorInt2);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView2, stateViewModelResourcesManagerSmallFontIdInt);
                // The message view uses the subtitle font, while mboundView2 above uses the small
                // font; both use the dark text color.
                this.messageView.setTextColor(stateViewModelResourcesManagerTextDarkColorInt2);
                co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.messageView, stateViewModelResourcesManagerSubtitleFontIdInt);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColorInt2));

        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listener constructors: 1 is mboundView2, 2 is messageView, 3 is
        // actionButton.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // stateViewModel
                co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel StateViewModel = stateViewModel;
                // stateViewModel != null
                boolean StateViewModelJavaLangObjectNull = false;



                // Reads the field once into a local, so the check and the call use the same
                // object; with no view model set, a tap does nothing.
                StateViewModelJavaLangObjectNull = (StateViewModel) != (null);
                if (StateViewModelJavaLangObjectNull) {




                    StateViewModel.close();
                }
                break;
            }
            // Tapping the message view also calls close, the same as case 1.
            case 2: {
                // localize variables for thread safety
                // stateViewModel
                co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel StateViewModel = stateViewModel;
                // stateViewModel != null
                boolean StateViewModelJavaLangObjectNull = false;



                StateViewModelJavaLangObjectNull = (StateViewModel) != (null);
                if (StateViewModelJavaLangObjectNull) {




                    StateViewModel.close();
                }
                break;
            }
            // Only the action button triggers onKickoutClick.
            case 3: {
                // localize variables for thread safety
                // stateViewModel != null
                boolean StateViewModelJavaLangObjectNull = false;
                // stateViewModel
                co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel StateViewModel = stateViewModel;



                StateViewModelJavaLangObjectNull = (StateViewModel) != (null);
                if (StateViewModelJavaLangObjectNull) {




                    StateViewModel.onKickoutClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
