/*
 * Holds the views of the onboarding profile screen: a next button, two checkboxes, five nested
 * form bindings, a scroll view, five text views and a top bar, plus the bindable profile view
 * model. Subclasses supply setViewModel. The static bind methods attach a binding to a view that
 * was already inflated from the profile layout, using either the default binding component or a
 * given one.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile.OnBoardingProfileStateViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class FragmentOnboardingProfileBinding extends ViewDataBinding {
    @NonNull
    public final SQDButton nextButton;
    @NonNull
    public final MaterialCheckBox firstCheckBox;
    @NonNull
    public final MaterialCheckBox secondCheckBox;
    /**
     * Each form field is a binding of its own, one per included register-form layout. The five of
     * them are separate instances.
     */
    @NonNull
    public final ViewFormRegisterBinding registerFormOne;
    @NonNull
    public final ViewFormRegisterBinding registerFormTwo;
    @NonNull
    public final ViewFormRegisterBinding registerFormThree;
    @NonNull
    public final ViewFormRegisterBinding registerFormFour;
    @NonNull
    public final ViewFormRegisterBinding registerFormFive;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final SQRTopBar topBar;

    /**
     * Bindable, so a subclass can notify BR.viewModel changes. It stays null until setViewModel is
     * called.
     */
    @Bindable
    protected OnBoardingProfileStateViewModel mViewModel;

    /**
     * All fifteen view and binding references are assigned once and are final afterwards.
     */
    protected FragmentOnboardingProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, SQDButton nextButton, MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox, ViewFormRegisterBinding registerFormOne, ViewFormRegisterBinding registerFormTwo, ViewFormRegisterBinding registerFormThree, ViewFormRegisterBinding registerFormFour, ViewFormRegisterBinding registerFormFive, ScrollView scrollView, TextView headerText, TextView subtitleText, TextView hintText, TextView linkText, TextView footerText, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.registerFormOne = registerFormOne;
        this.registerFormTwo = registerFormTwo;
        this.registerFormThree = registerFormThree;
        this.registerFormFour = registerFormFour;
        this.registerFormFive = registerFormFive;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.footerText = footerText;
        this.topBar = topBar;
    }

    /**
     * Subclasses store the view model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable OnBoardingProfileStateViewModel viewModel);

    @NonNull
    public static FragmentOnboardingProfileBinding bind(@NonNull View view) {
        // Uses whatever default binding component is currently set in DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboardingProfileBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up or creates the binding for this view by the profile layout id. The cast assumes
        // the view was inflated from that layout.
        return (FragmentOnboardingProfileBinding)ViewDataBinding.bind(component, view, R.layout.fragment_onboarding_profile);
    }
}
