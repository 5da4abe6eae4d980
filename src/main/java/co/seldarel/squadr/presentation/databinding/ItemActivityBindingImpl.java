/*
 * Binds one item_activity row. The title variable sets the subtitle text, and the activity entity
 * decides whether the button is enabled and supplies the id and type for a click. The view model's
 * ResourcesManager supplies the text colours and fonts. Setters set a bit in mDirtyFlags and
 * request a rebind, and executeBindings updates only the views whose inputs changed.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.entities.user.UserActivityStatsPresentationEntity;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel;

public class ItemActivityBindingImpl extends ItemActivityBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the container (R.id.B) is found by id, into slot 4
        // of the 5 slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.B, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;

    public ItemActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and is part of the masks 0xa, 0xc and 0x9, so
                // it forces every view group to rebind. It is also the only bit that attaches the
                // click listener and the button theme.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this row does not declare. For a known id, a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((UserActivityStatsPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserProfileStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // Bits are 0x1 for title, 0x2 for activity and 0x4 for viewModel. setActivity alone leaves
        // 0x2, which matches only the mask 0xa, so only the button's enabled state is rebound.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setActivity(UserActivityStatsPresentationEntity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(UserProfileStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter called during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        co.seldarel.squadr.presentation.entities.user.UserActivityStatsPresentationEntity activity = mActivity;
        co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel viewModel = mViewModel;
        boolean buttonEnable = false;
        int androidxUtilsResourcesManagerFetchTextGrayColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager androidxUtilsResourcesManager = null;
        boolean activityHistoryEmpty = false;
        int androidxUtilsResourcesManagerDesignSystemDimensBodyFont = 0;
        int androidxUtilsResourcesManagerDesignSystemDimensButtonFont = 0;

        // 0xa means activity or full invalidation. A null activity leaves activityHistoryEmpty
        // false, so the button is enabled, but a click then does nothing because the handler needs
        // a non-null activity.
        if ((dirtyFlags & 0xaL) != 0) {


                if (activity != null) {
                    // read activity.isHistoryEmpty()
                    activityHistoryEmpty = activity.isHistoryEmpty();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (activityHistoryEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read !activity.isHistoryEmpty()
                buttonEnable = !activityHistoryEmpty;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    androidxUtilsResourcesManager = viewModel.getResourcesManager();
                }


                // As applied below, getHeadlineFont styles titleView, getCaptionFont styles
                // subtitleView, and getTextColor colours both. With no manager, all three stay 0.
                if (androidxUtilsResourcesManager != null) {
                    androidxUtilsResourcesManagerDesignSystemDimensButtonFont = androidxUtilsResourcesManager.getCaptionFont();
                    androidxUtilsResourcesManagerFetchTextGrayColor = androidxUtilsResourcesManager.getTextColor();
                    androidxUtilsResourcesManagerDesignSystemDimensBodyFont = androidxUtilsResourcesManager.getHeadlineFont();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.button.setEnabled(buttonEnable);
        }
        // The listener and the SMALL theme depend on no variable, so they are set only on a full
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.button, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.SMALL);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleView.setTextColor(androidxUtilsResourcesManagerFetchTextGrayColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, androidxUtilsResourcesManagerDesignSystemDimensBodyFont);
            this.subtitleView.setTextColor(androidxUtilsResourcesManagerFetchTextGrayColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleView, androidxUtilsResourcesManagerDesignSystemDimensButtonFont);
        }
        // 0x9 means title or full invalidation. The title string goes into subtitleView, and
        // titleView gets no text from this binding.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
    /**
     * sourceId is ignored because there is only one callback. openActivityHistory gets the
     * activity's id and type only when both the view model and the activity are non-null;
     * otherwise the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity.getId()
        java.lang.String activityId = null;
        // activity.getType()
        java.lang.String activityType = null;
        // activity
        co.seldarel.squadr.presentation.entities.user.UserActivityStatsPresentationEntity activity = mActivity;





        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                // read activity.getId()
                activityId = activity.getId();
                // read activity.getType()
                activityType = activity.getType();


                viewModel.openActivityHistory(activityId, activityType);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): button disabled
        flag 5 (0x20L): button enabled
    flag mapping end*/
}
