/*
 * Binds the post details screen to a SocialPostDetailsStateViewModel and drives the included form
 * binding as a child. Model changes and full invalidation restyle the divider, root, title, top
 * bar, progress bar and form from the model's ResourcesManager. Full invalidation alone also sets
 * the form's hint and single-line mode, the top bar title and the title click listener.
 * Invalidation, pending checks, the lifecycle owner and each pass reach the child as well, and a
 * child change reported under BR.a marks bit 0x1. A title click calls showPostOptions on the
 * current model.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails.SocialPostDetailsStateViewModel;

public class FragmentSocialPostDetailsBindingImpl extends FragmentSocialPostDetailsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, contains one include whose binding lands in slot 5 of the 8-slot
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_multi_line"},
            new int[] {5},
            new int[] {R.layout.view_form_multi_line});
        // Slots 6 and 7, the recycler view and the image view, are found by view id rather than by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.N1, 6);
        sViewsWithIds.put(R.id.k, 7);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener titleTextClickListener;

    public FragmentSocialPostDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSocialPostDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case 0 in onFieldChange, which handles the
        // included form.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (View) bindings[3]
            , (ViewFormMultiLineBinding) bindings[5]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (SQRTopBar) bindings[1]
            );
        this.divider.setTag(null);
        // Registers formLayout as contained in this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.formLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        titleTextClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A bare 0x4 still satisfies both the 0x6 styling mask and the 0x4 one-time block,
                // so dropping a pending 0x1 or 0x2 loses nothing.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so both rebind everything in the pass that follows.
        formLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included form has unapplied changes.
        if (formLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted; any other id returns false.
        if (BR.Y == variableId) {
            setModel((SocialPostDetailsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and flags bit 0x2. A null model leads the next pass to apply colors of 0
     * and hand a null ResourcesManager to the form.
     */
    @Override
    public void setModel(SocialPostDetailsStateViewModel Model) {
        this.mStateViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    /**
     * Gives the included form the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        formLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the included form; any other field id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormLayout((ViewFormMultiLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported under BR.a marks bit 0x1 and returns true, which makes the base class
     * schedule a rebind; other property ids are ignored.
     */
    private boolean onChangeFormLayout(ViewFormMultiLineBinding FormLayout, int fieldId) {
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
        SocialPostDetailsStateViewModel stateViewModel = mStateViewModel;
        int stateViewModelResourcesManagerTextDarkColor = 0;
        int stateViewModelResourcesManagerTextLightColor = 0;
        java.lang.String formLayoutHint = null;
        int stateViewModelResourcesManagerSecondaryColor = 0;
        java.lang.Boolean formLayoutMultiLine = null;
        int stateViewModelResourcesManagerPrimaryColor = 0;
        int stateViewModelResourcesManagerNumberFontId = 0;
        ResourcesManager stateViewModelResourcesManager = null;

        // Mask 0x6 selects a model change (0x2) or full invalidation (0x4). A form-only change
        // leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so nothing here is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (stateViewModel != null) {
                    stateViewModelResourcesManager = stateViewModel.getResourcesManager();
                }

                // Without a ResourcesManager every color and the font id stay 0.
                if (stateViewModelResourcesManager != null) {
                    stateViewModelResourcesManagerTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                    stateViewModelResourcesManagerTextLightColor = stateViewModelResourcesManager.getTextLightColor();
                    stateViewModelResourcesManagerSecondaryColor = stateViewModelResourcesManager.getDefaultSecondaryColor();
                    stateViewModelResourcesManagerPrimaryColor = stateViewModelResourcesManager.getPrimaryColor();
                    stateViewModelResourcesManagerNumberFontId = stateViewModelResourcesManager.getNumberFontId();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateViewModelResourcesManagerSecondaryColor));
            // The form receives the ResourcesManager itself, possibly null, rather than individual
            // colors.
            this.formLayout.setResources(stateViewModelResourcesManager);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(stateViewModelResourcesManagerTextLightColor));
            this.titleText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.setFontResourceId(this.titleText, stateViewModelResourcesManagerNumberFontId);
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(stateViewModelResourcesManagerTextLightColor));
            // setIndeterminateTintList exists only from API 21, so older devices keep the progress
            // bar's default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(stateViewModelResourcesManagerPrimaryColor));
            }
        }
        // Hint, single-line mode, title listener and top bar title depend on no model value, so
        // they are set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            formLayoutHint = this.getRoot().getResources().getString(R.string.d2);
            formLayoutMultiLine = Boolean.FALSE;

            this.formLayout.setHint(formLayoutHint);
            this.formLayout.setMultiLine(formLayoutMultiLine);
            this.titleText.setOnClickListener(titleTextClickListener);
            SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.c2));
        }
        // Runs on every pass whatever bits were set, so a form change flagged only as 0x1 is still
        // applied to the child.
        executeBindingsOn(formLayout);
    }

    /**
     * Only one listener exists, with id 1, so sourceId is not checked; a click while no model is
     * set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        SocialPostDetailsStateViewModel stateViewModel = mStateViewModel;
        if (stateViewModel != null) {
            stateViewModel.showPostOptions();
        }
    }

    // 0x1L: formLayout changed, 0x2L: stateViewModel changed, 0x4L: all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
