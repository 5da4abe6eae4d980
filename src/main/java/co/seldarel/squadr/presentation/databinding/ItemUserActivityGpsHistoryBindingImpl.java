/*
 * Binds a GPS activity history row and turns taps on its action button into a selection call on
 * the view model. The entity feeds the name, date and distance texts, and the view model's
 * resources manager feeds the text colour and a font id for the date. Setters store a variable,
 * raise dirty bit 0x1 or 0x2 and request a rebind. The click listener, button theme and icon are
 * set only on a full refresh (bit 0x4). Taps reach _internalCallbackOnClick through mCallback15,
 * which reads the current fields at tap time.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class ItemUserActivityGpsHistoryBindingImpl extends ItemUserActivityGpsHistoryBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container LinearLayout has an id but no expression, so it is registered by id and
        // lands in slot 5.
        sViewsWithIds.put(R.id.B, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback15;

    public ItemUserActivityGpsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is the root, 1 to 4 are the tagged date, name, distance and
        // button views, and 5 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserActivityGpsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.distanceView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // The click listener, built with source id 1, must exist before this call, because the
        // full refresh it triggers attaches mCallback15 to the action button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 triggers the one-time button setup, so this call is the path that
                // attaches the click listener, theme and icon.
                mDirtyFlags = 0x4L;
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
        // BR.b selects the entity and BR.Y the view model. A value of the wrong class fails the
        // cast with ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.b == variableId) {
            setGpsHistoryEntity((co.seldarel.squadr.presentation.entities.activity.history.ActivityGpsHistoryPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setUserActivityHistoryViewModel((co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGpsHistoryEntity(@Nullable co.seldarel.squadr.presentation.entities.activity.history.ActivityGpsHistoryPresentationEntity GpsHistoryEntity) {
        // The new entity affects taps at once, because the callback reads mGpsHistoryEntity at tap
        // time, while the texts only change after the requested rebind.
        this.mGpsHistoryEntity = GpsHistoryEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setUserActivityHistoryViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel UserActivityHistoryViewModel) {
        // Replacing the view model changes right away which object receives markActivitySelected;
        // bit 0x2 restyles the texts on the next pass.
        this.mUserActivityHistoryViewModel = UserActivityHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // raises a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gpsHistoryEntityValue = null;
        java.lang.String gpsHistoryEntityDate = null;
        java.lang.String gpsHistoryEntityPoints = null;
        co.seldarel.squadr.presentation.entities.activity.history.ActivityGpsHistoryPresentationEntity gpsHistoryEntity = mGpsHistoryEntity;
        co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel userActivityHistoryViewModel = mUserActivityHistoryViewModel;
        int userActivityHistoryViewModelResourcesManagerButtonFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager userActivityHistoryViewModelResourcesManager = null;
        int userActivityHistoryViewModelResourcesManagerTextDarkColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves all three strings null, which clears the texts on the next
                // update.
                if (gpsHistoryEntity != null) {
                    // read gpsHistoryEntity.value
                    gpsHistoryEntityValue = gpsHistoryEntity.getValue();
                    // read gpsHistoryEntity.date
                    gpsHistoryEntityDate = gpsHistoryEntity.getDate();
                    // read gpsHistoryEntity.points
                    gpsHistoryEntityPoints = gpsHistoryEntity.getPoints();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (userActivityHistoryViewModel != null) {
                    // read userActivityHistoryViewModel.resourcesManager
                    userActivityHistoryViewModelResourcesManager = userActivityHistoryViewModel.getResourcesManager();
                }


                // Without a view model or resources manager, the colour and font id stay 0 and are
                // applied as such.
                if (userActivityHistoryViewModelResourcesManager != null) {
                    // read userActivityHistoryViewModel.resourcesManager.buttonFontId
                    userActivityHistoryViewModelResourcesManagerButtonFontId = userActivityHistoryViewModelResourcesManager.getButtonFontId();
                    // read userActivityHistoryViewModel.resourcesManager.textDarkColor
                    userActivityHistoryViewModelResourcesManagerTextDarkColor = userActivityHistoryViewModelResourcesManager.getTextDarkColor();
                }
        }
        // Worked case: after invalidateAll the flags are 0x4, which passes this check and both
        // masks below. After only setGpsHistoryEntity they are 0x1, so the button setup here and
        // the styling further down are skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback15);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.SMALL);
            // The icon drawable is resolved from the button's context each time this block runs.
            // The theme is the fixed SMALL variant and is not read from any variable.
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setSmallIcon(this.actionButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.f));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, gpsHistoryEntityValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, gpsHistoryEntityDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, gpsHistoryEntityPoints);
        }
        // All three texts take the dark colour, but only the date view receives a font id here.
        if ((dirtyFlags & 0x6L) != 0) {

            this.nameView.setTextColor(userActivityHistoryViewModelResourcesManagerTextDarkColor);
            this.dateView.setTextColor(userActivityHistoryViewModelResourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.dateView, userActivityHistoryViewModelResourcesManagerButtonFontId);
            this.distanceView.setTextColor(userActivityHistoryViewModelResourcesManagerTextDarkColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // gpsHistoryEntity
        co.seldarel.squadr.presentation.entities.activity.history.ActivityGpsHistoryPresentationEntity gpsHistoryEntity = mGpsHistoryEntity;
        // userActivityHistoryViewModel != null
        boolean userActivityHistoryViewModelJavaLangObjectNull = false;
        // userActivityHistoryViewModel
        co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel userActivityHistoryViewModel = mUserActivityHistoryViewModel;
        // gpsHistoryEntity.id
        java.lang.String gpsHistoryEntityId = null;
        // gpsHistoryEntity != null
        boolean gpsHistoryEntityJavaLangObjectNull = false;
        // userActivityHistoryViewModel != null && gpsHistoryEntity != null



        userActivityHistoryViewModelJavaLangObjectNull = (userActivityHistoryViewModel) != (null);
        gpsHistoryEntityJavaLangObjectNull = (gpsHistoryEntity) != (null);
        userActivityHistoryViewModelJavaLangObjectNull = userActivityHistoryViewModelJavaLangObjectNull && gpsHistoryEntityJavaLangObjectNull;
        // The selection call runs only when both the view model and the entity are non-null. For
        // example, with a view model set but a null entity, the combined flag is false and the tap
        // does nothing. With both set, the entity's id is passed to markActivitySelected.
        if (userActivityHistoryViewModelJavaLangObjectNull) {


            // read gpsHistoryEntity.id
            gpsHistoryEntityId = gpsHistoryEntity.getId();

            userActivityHistoryViewModel.markActivitySelected(gpsHistoryEntityId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gpsHistoryEntity
        flag 1 (0x2L): userActivityHistoryViewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
