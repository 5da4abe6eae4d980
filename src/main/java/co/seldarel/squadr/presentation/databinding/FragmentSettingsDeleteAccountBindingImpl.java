/*
 * Themes the delete-account screen from SettingsDeleteAccountStateViewModel's ResourcesManager and
 * turns taps on the delete button into showDeletePopup calls. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2. In executeBindings, 0x2 alone attaches the click listener, sets the
 * button theme and sets the title, while either bit re-applies colours and fonts. With a single
 * click listener, the click handler does not check which view was tapped.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountStateViewModel;

public class FragmentSettingsDeleteAccountBindingImpl extends FragmentSettingsDeleteAccountBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no bound values; it fills slot 5 of the 6 slots.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the only click listener in the layout, and it is created with source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSettingsDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 6 slots; indices 1 to 5 are cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 exists, so the first pass can attach it to deleteButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; 0x2 & 0x3 is non-zero, so colours are applied too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsDeleteAccountStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SettingsDeleteAccountStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll; together they give 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change made during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBodyFont = 0;
        int viewModelButtonColor = 0;
        int viewModelTextColor = 0;
        int viewModelBackgroundColor = 0;
        int viewModelTitleFont = 0;
        co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;

        // Mask 0x3 is either a new view model or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                // With no manager, every colour and font stays 0.
                if (viewModelResourcesManager != null) {
                    // read viewModel.getResourcesManager().getBodyFont()
                    viewModelBodyFont = viewModelResourcesManager.getBodyFont();
                    // read viewModel.getResourcesManager().getButtonColor()
                    viewModelButtonColor = viewModelResourcesManager.getButtonColor();
                    // read viewModel.getResourcesManager().getTextColor()
                    viewModelTextColor = viewModelResourcesManager.getTextColor();
                    // read viewModel.getResourcesManager().getBackgroundColor()
                    viewModelBackgroundColor = viewModelResourcesManager.getBackgroundColor();
                    // read viewModel.getResourcesManager().getTitleFont()
                    viewModelTitleFont = viewModelResourcesManager.getTitleFont();
                }
        }
        // This runs only on a full invalidation, so a new view model does not re-attach the
        // listener or reset the theme and title.
        if ((dirtyFlags & 0x2L) != 0) {

            this.deleteButton.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.deleteButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.settings_delete_account_title));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button fill takes the button colour.
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonColor(this.deleteButton, viewModelButtonColor);
            // The button label takes the screen's background colour, not the text colour.
            this.deleteButton.setTextColor(viewModelBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            this.messageText.setTextColor(viewModelTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.messageText, viewModelBodyFont);
            this.titleText.setTextColor(viewModelTextColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.setFont(this.titleText, viewModelTitleFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not examined; mCallback1 is the only listener, so every click here came from
        // deleteButton. With no view model set, the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.showDeletePopup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
