/*
 * Binds the course item: a button whose theme, title, icon and click listener are set only on full
 * invalidation, and a title whose colour and font come from the HomeStateViewModel's
 * ResourcesManager. setStateViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * redoes the button setup only for 0x2 and the title styling for either bit. A tap on the button
 * goes through mCallback5 to _internalCallbackOnClick, which calls onCourseButtonClicked on the
 * current view model when one is set.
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

public class ItemHomeActivityCourseBindingImpl extends ItemHomeActivityCourseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image is found by its id and placed in slot 3, which is why it gets no tag clearing
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_image, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    private long mDirtyFlags = -1L;

    public ItemHomeActivityCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeActivityCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.courseTitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the first binding pass
        // attaches it to the button.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1; 0x2 still passes the 0x3
                // mask, so the title is restyled as well.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stateViewModel == variableId) {
            setStateViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel StateViewModel) {
        this.mStateViewModel = StateViewModel;
        synchronized(this) {
            // 0x1 & 0x2 is 0, so a new view model restyles only the title and leaves the button
            // setup untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stateViewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel stateViewModel = mStateViewModel;
        int stateViewModelResourcesManagerButtonFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager stateViewModelResourcesManager = null;
        int stateViewModelResourcesManagerTextDarkColor = 0;

        // Example: dirtyFlags 0x1 passes 0x3 here, while dirtyFlags 0x2 passes both 0x3 and the
        // 0x2 check below. With a null view model the font id and colour stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stateViewModel != null) {
                    // read stateViewModel.getResourcesManager()
                    stateViewModelResourcesManager = stateViewModel.getResourcesManager();
                }


                if (stateViewModelResourcesManager != null) {
                    // read stateViewModel.getResourcesManager().getButtonFontId()
                    stateViewModelResourcesManagerButtonFontId = stateViewModelResourcesManager.getButtonFontId();
                    // read stateViewModel.getResourcesManager().getTextDarkColor()
                    stateViewModelResourcesManagerTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener, the RUN_OUTLINE theme, the course_button_title text and the
            // ic_action_button icon are set only when the full-invalidation bit is present.
            this.actionButton.setOnClickListener(mCallback5);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.RUN_OUTLINE);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTitle(this.actionButton, this.actionButton.getResources().getString(R.string.course_button_title));
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setLargeIcon(this.actionButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.ic_action_button));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.courseTitle.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.courseTitle, stateViewModelResourcesManagerButtonFontId);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel stateViewModel = mStateViewModel;
        // stateViewModel != null
        boolean stateViewModelJavaLangObjectNull = false;



        // A tap with no view model set is ignored, and sourceId is not consulted because this
        // layout has a single callback.
        stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
        if (stateViewModelJavaLangObjectNull) {




            stateViewModel.onCourseButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): stateViewModel
        flag 1 (0x2L): static bindings, set by invalidateAll
    flag mapping end*/
}
