/*
 * Declares the views of the onboarding space-code registration layout, one nested
 * ViewFormRegisterBinding, and two bound variables: a view model and a space-code String. A
 * subclass implements setViewModel; the static bind methods attach a binding to a view inflated
 * from that layout.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import co.seldarel.squadr.presentation.R;

public abstract class FragmentOnboardingRegisterSpaceCodeBinding extends androidx.databinding.ViewDataBinding {
    public final co.seldarel.squadr.presentation.custom.button.SQDButton nextButton;
    public final co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding registerForm;
    public final android.widget.Space spacer;
    public final android.widget.TextView headerText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView hintText;
    public final co.seldarel.squadr.presentation.custom.SQRTopBar topBar;
    protected co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel mViewModel;
    /**
     * Holds a second bound variable, a String, kept next to the view model for the subclass to
     * read.
     */
    protected String mSpaceCode;

    protected FragmentOnboardingRegisterSpaceCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , co.seldarel.squadr.presentation.custom.button.SQDButton nextButton
            , co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding registerForm
            , android.widget.Space spacer
            , android.widget.TextView headerText
            , android.widget.TextView subtitleText
            , android.widget.TextView hintText
            , co.seldarel.squadr.presentation.custom.SQRTopBar topBar
    ) {
        // The local field count passed here is chosen by the subclass and sets how many observed
        // fields the base binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.registerForm = registerForm;
        this.spacer = spacer;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.topBar = topBar;
    }

    /**
     * Implementations store the view model and mark the binding for a rebind.
     */
    public abstract void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register.OnBoardingRegisterSpaceCodeStateViewModel viewModel);

    public static FragmentOnboardingRegisterSpaceCodeBinding bind(View view) {
        // Uses the app-wide default binding component, which may be null when none was set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingRegisterSpaceCodeBinding bind(View view, Object component) {
        // The view must have been inflated from R.layout.fragment_onboarding_register_space_code. The cast assumes the binding created
        // for that layout.
        return (FragmentOnboardingRegisterSpaceCodeBinding)bind(component, view, R.layout.fragment_onboarding_register_space_code);
    }

}
