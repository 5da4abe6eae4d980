/*
 * Binds the change-captain screen to its view model and resources. Setting the view model or
 * calling invalidateAll raises bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and applies only the groups they select. The 0x2 bit
 * drives one-time setup: click listeners, button theme and top bar title. The 0x1 or 0x2 bit
 * drives the colours and fonts read from the view model's ResourcesManager. Three click listeners
 * share one dispatcher that calls close or changeCaptain on whatever view model is current at tap
 * time.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel;

/**
 * Implements OnClickListener.Listener so each OnClickListener built with an id routes its clicks
 * into _internalCallbackOnClick.
 */
public class FragmentTeamChangeCaptainBindingImpl extends FragmentTeamChangeCaptainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback3;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        // Only R.id.N1 is looked up by id; it fills slot 5 of the bindings array, which the
        // constructor casts to the RecyclerView. Slots 0 to 4 hold the views this class binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.N1, 5);
    }

    public FragmentTeamChangeCaptainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTeamChangeCaptainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
        );
        // Clears the tag of each bound view once it has been found and cast.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleView.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 3);
        // Sets only the 0x2 bit, replacing the all-ones initial value, so the first
        // executeBindings runs both the one-time setup and the resource group.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1 comes from mboundView2.
                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 comes from subtitleView.
                    viewModel.close();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 3 comes from the button, the only view here that calls changeCaptain.
                    viewModel.changeCaptain();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel ViewModel) {
        // The field is written before the flag is raised, so a rebind that sees bit 0x1 also sees
        // the new value. notifyPropertyChanged(BR.Y) informs property listeners, and requestRebind
        // schedules executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during this pass raises
        // its bit again and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelResourcesManagerDefaultTextLightColor = 0;
        int viewModelResourcesManagerTextDarkColor = 0;
        int viewModelResourcesManagerSubtitleFontId = 0;
        int viewModelResourcesManagerSmallFontId = 0;
        TeamChangeCaptainStateViewModel viewModel = this.viewModel;
        ResourcesManager viewModelResourcesManager = null;

        // 0x3 is the view-model bit 0x1 plus the setup bit 0x2. If the view model or its
        // resourcesManager is null, all four ints stay 0, so the views get colour 0 and font id 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }

                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.textDarkColor
                    viewModelResourcesManagerTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    // read viewModel.resourcesManager.defaultTextLightColor
                    viewModelResourcesManagerDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    // read viewModel.resourcesManager.subtitleFontId
                    viewModelResourcesManagerSubtitleFontId = viewModelResourcesManager.getSubtitleFontId();
                    // read viewModel.resourcesManager.smallFontId
                    viewModelResourcesManagerSmallFontId = viewModelResourcesManager.getSmallFontId();
                }
        }
        // Only the 0x2 bit from invalidateAll reaches this block, so listeners, the LARGE theme
        // and the title from R.string.i3 are not reapplied when just the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback2);
            SQDButtonKt.setButtonTheme(this.button, SQDButtonTheme.LARGE);
            this.mboundView2.setOnClickListener(mCallback1);
            this.subtitleView.setOnClickListener(mCallback3);
            SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.i3));
        }
        // The root and top bar take defaultTextLightColor as a ColorDrawable background.
        // mboundView2 and subtitleView share textDarkColor but use different fonts (small and
        // subtitle).
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            this.mboundView2.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.mboundView2, viewModelResourcesManagerSmallFontId);

            this.subtitleView.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.subtitleView, viewModelResourcesManagerSubtitleFontId);

            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x2 left by invalidateAll before the first pass, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. The 0x1 bit is not needed, because the 0x3 mask in
            // executeBindings already matches 0x2 and rereads the resources.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.Y is recognised. Any other id returns false without touching state, which tells
        // the caller the variable does not belong to this layout.
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field initialiser runs right after the super constructor returns, so this all-ones value
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
