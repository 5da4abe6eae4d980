/*
 * Binds the team edit screen to a TeamPresentationEntity and a TeamEditStateViewModelState, and
 * drives the two included register-form bindings. The setters and invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then applies up to
 * three groups: the avatar image URL (0x14), resource colours, fonts and shape (0x18), and
 * one-time setup (0x10). It then runs any pending bindings of both forms. Clicks on the outline
 * button and mboundView2 go through one dispatcher to onBackPressed or close on the current
 * view-model state. Lifecycle owner and invalidation are forwarded to both forms.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState;

/**
 * Implements OnClickListener.Listener so each OnClickListener built with an id routes its clicks
 * into _internalCallbackOnClick.
 */
public class FragmentTeamEditBindingImpl extends FragmentTeamEditBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    static {
        // Declares two view_form_register layouts included under the root (index 0), placed at
        // slots 12 and 13 of the 17-slot array. The constructor casts them to firstForm and
        // secondForm.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_form_register", "view_form_register"},
            new int[] {12, 13},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_form_register,
                    co.seldarel.squadr.presentation.R.layout.view_form_register});
        // Three views are looked up by id: R.id.A fills slot 14 (containerLayout), R.id.J1 fills
        // slot 15 (radioGroup) and R.id.l2 fills slot 16 (separatorView). None of them receives
        // bindings in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.A, 14);
        sViewsWithIds.put(R.id.J1, 15);
        sViewsWithIds.put(R.id.l2, 16);
    }

    public FragmentTeamEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentTeamEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves field ids 0 and 1, which onFieldChange maps to
        // firstForm and secondForm.
        super(bindingComponent, root, 2
                , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[10]
                , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[11]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[9]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[12]
                , (co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) bindings[13]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (android.widget.RadioGroup) bindings[15]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.outlineButton.setTag(null);
        this.primaryButton.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        // Makes this binding the container of each included form binding. executeBindingsOn then
        // drives them at the end of each pass.
        setContainedBinding(this.firstForm);
        setContainedBinding(this.secondForm);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.topBar.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the setup bit 0x10. Both the 0x14 and 0x18 masks include it, so a full
                // invalidate also reloads the image and the resources. The forms are invalidated
                // too, so their own bindings rerun.
                mDirtyFlags = 0x10L;
        }
        firstForm.invalidateAll();
        secondForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstForm.hasPendingBindings()) {
            return true;
        }
        if (secondForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.K == variableId) {
            setTeamEntity((co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setViewModelState((co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamEntity(@Nullable co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity TeamEntity) {
        this.teamEntity = TeamEntity;
        synchronized (this) {
            // For example, after setTeamEntity alone the flags are 0x4. Then 0x4 & 0x14 is nonzero
            // and the image reloads, while 0x4 & 0x18 is 0 and the resources are not reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.K);
        super.requestRebind();
    }
    @Override
    public void setViewModelState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState ViewModelState) {
        this.viewModelState = ViewModelState;
        synchronized (this) {
            // Bit 0x8 matches only the 0x18 mask, so a new state reapplies colours, fonts, shape
            // and the forms' resources but not the image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstForm.setLifecycleOwner(lifecycleOwner);
        secondForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is firstForm and field 1 is secondForm. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
            case 1 :
                return onChangeSecondForm((co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding FirstForm, int fieldId) {
        // Only a BR.a change counts: it raises bit 0x1 and returns true to report a change. Any
        // other field id is ignored.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondForm(co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding SecondForm, int fieldId) {
        // Same as onChangeFirstForm but raises bit 0x2.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass raises
        // its bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamEntityImageUrl = null;
        int viewModelStateResourcesManagerSmallFontId = 0;
        int viewModelStateResourcesManagerButtonFontId = 0;
        int viewModelStateResourcesManagerDefaultTextLightColor = 0;
        TeamEditStateViewModelState viewModelState = this.viewModelState;
        int viewModelStateResourcesManagerTextDarkColor = 0;
        int viewModelStateResourcesManagerDefaultPrimaryColor = 0;
        SQDShape shapeVal = null;
        TeamPresentationEntity teamEntity = this.teamEntity;
        int viewModelStateResourcesManagerLabelFontId = 0;
        ResourcesManager viewModelStateResourcesManager = null;
        int viewModelStateResourcesManagerMediumFontId = 0;

        // 0x14 is the team-entity bit 0x4 plus the setup bit 0x10. A null teamEntity leaves the
        // URL null, and that null URL is still passed to loadImageUrl.
        if ((dirtyFlags & 0x14L) != 0) {
                if (teamEntity != null) {
                    // read teamEntity.imageURL
                    teamEntityImageUrl = teamEntity.getImageURL();
                }
        }
        // 0x18 is the state bit 0x8 plus the setup bit 0x10. A null state or resourcesManager
        // leaves shapeVal and the manager null and every colour and font id 0, and these values
        // are still applied below.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelState != null) {
                    // read viewModelState.resourcesManager
                    viewModelStateResourcesManager = viewModelState.getResourcesManager();
                }

                if (viewModelStateResourcesManager != null) {
                    // read viewModelState.resourcesManager.shape
                    shapeVal = viewModelStateResourcesManager.getShape();
                    // read viewModelState.resourcesManager.defaultTextLightColor
                    viewModelStateResourcesManagerDefaultTextLightColor = viewModelStateResourcesManager.getDefaultTextLightColor();
                    // read viewModelState.resourcesManager.defaultPrimaryColor
                    viewModelStateResourcesManagerDefaultPrimaryColor = viewModelStateResourcesManager.getDefaultPrimaryColor();
                    // read viewModelState.resourcesManager.buttonFontId
                    viewModelStateResourcesManagerButtonFontId = viewModelStateResourcesManager.getButtonFontId();
                    // read viewModelState.resourcesManager.smallFontId
                    viewModelStateResourcesManagerSmallFontId = viewModelStateResourcesManager.getSmallFontId();
                    // read viewModelState.resourcesManager.labelFontId
                    viewModelStateResourcesManagerLabelFontId = viewModelStateResourcesManager.getLabelFontId();
                    // read viewModelState.resourcesManager.mediumFontId
                    viewModelStateResourcesManagerMediumFontId = viewModelStateResourcesManager.getMediumFontId();
                    // read viewModelState.resourcesManager.textDarkColor
                    viewModelStateResourcesManagerTextDarkColor = viewModelStateResourcesManager.getTextDarkColor();
                }
        }
        // One-time setup, reached only through invalidateAll's 0x10 bit. It sets themes, a
        // transparent outline background, form hints from R.string.V2 and R.string.X2, single-line
        // forms, the mboundView2 listener and the title from R.string.n3.
        if ((dirtyFlags & 0x10L) != 0) {
            this.outlineButton.setOnClickListener(mCallback6);
            SQDButtonKt.setButtonTheme(this.outlineButton, SQDButtonTheme.LARGE_OUTLINE);
            SQDButtonKt.setButtonBackgroundColor(this.outlineButton, getColorFromResource(this.outlineButton, android.R.color.transparent));
            SQDButtonKt.setButtonTheme(this.primaryButton, SQDButtonTheme.LARGE);
            this.firstForm.setHint(getRoot().getResources().getString(R.string.V2));
            this.firstForm.setMultiLine(false);
            this.secondForm.setHint(getRoot().getResources().getString(R.string.X2));
            this.secondForm.setMultiLine(false);
            this.mboundView2.setOnClickListener(mCallback7);
            SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(R.string.n3));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstRadio.setTextColor(viewModelStateResourcesManagerTextDarkColor);
            this.secondRadio.setTextColor(viewModelStateResourcesManagerTextDarkColor);
            // Both forms get the same manager, which may be null when no state is set; the forms
            // apply it in their own pass at the end of this method.
            this.firstForm.setResources(viewModelStateResourcesManager);
            this.secondForm.setResources(viewModelStateResourcesManager);
            ShapeBindingAdaptersKt.setImageShape(this.avatarImage, shapeVal);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelStateResourcesManagerDefaultTextLightColor));
            this.mboundView2.setTextColor(viewModelStateResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.mboundView2, viewModelStateResourcesManagerSmallFontId);

            this.firstTextView.setTextColor(viewModelStateResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.firstTextView, viewModelStateResourcesManagerLabelFontId);

            this.secondTextView.setTextColor(viewModelStateResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.secondTextView, viewModelStateResourcesManagerMediumFontId);

            this.thirdTextView.setTextColor(viewModelStateResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.thirdTextView, viewModelStateResourcesManagerButtonFontId);

            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(viewModelStateResourcesManagerDefaultTextLightColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(viewModelStateResourcesManagerDefaultPrimaryColor));
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.firstRadio.setButtonTintList(Converters.convertColorToColorStateList(viewModelStateResourcesManagerTextDarkColor));
                this.secondRadio.setButtonTintList(Converters.convertColorToColorStateList(viewModelStateResourcesManagerTextDarkColor));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The drawable R.drawable.R is resolved from the avatar's context and passed along
            // with the URL. The two trailing arguments are always null here.
            ImageBindingAdaptersKt.loadImageUrl(this.avatarImage, teamEntityImageUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.R), null, null);
        }
        // Runs after this binding has pushed hints, multi-line flags and resources into the forms,
        // so their pending bindings pick up those values in the same pass.
        executeBindingsOn(firstForm);
        executeBindingsOn(secondForm);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState viewModelState = this.viewModelState;
                boolean viewModelStateJavaLangObjectNull = false;
                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {
                    viewModelState.onBackPressed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState viewModelState = this.viewModelState;
                boolean viewModelStateJavaLangObjectNull = false;
                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {
                    viewModelState.close();
                }
                break;
            }
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x10 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstForm
        flag 1 (0x2L): secondForm
        flag 2 (0x4L): teamEntity
        flag 3 (0x8L): viewModelState
        flag 4 (0x10L): null
        flag mapping end*/
}
