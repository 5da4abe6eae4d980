/*
 * Holds the views of the onboarding photo screen: two buttons, a divider, two text views and a top
 * bar. It also holds the bindable photo view model, which a subclass writes and getViewModel
 * returns.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo.OnBoardingPhotoStateViewModel;

public abstract class FragmentOnboardingPhotoBinding extends ViewDataBinding {
    @NonNull
    public final SQDButton primaryButton;
    @NonNull
    public final SQDButton secondaryButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final SQRTopBar topBar;

    /**
     * Marked bindable so that notifyPropertyChanged(BR.viewModel) in the subclass refers to this
     * property. It stays null until a view model is set.
     */
    @Bindable
    protected OnBoardingPhotoStateViewModel mViewModel;

    /**
     * The view references are assigned once here and never change. The local field count is passed
     * through to the binding base class.
     */
    protected FragmentOnboardingPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, SQDButton primaryButton, SQDButton secondaryButton, View dividerView, TextView actionText, TextView messageText, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
        this.actionText = actionText;
        this.messageText = messageText;
        this.topBar = topBar;
    }

    @Nullable
    public OnBoardingPhotoStateViewModel getViewModel() {
        return mViewModel;
    }
}
