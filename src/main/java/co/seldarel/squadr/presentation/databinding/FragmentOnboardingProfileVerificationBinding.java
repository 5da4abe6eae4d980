/*
 * Holds the views and the view-model slot for the onboarding profile verification layout, leaving
 * the view lookup and the binding logic to a subclass that passes each view in from its binding
 * slots.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

public abstract class FragmentOnboardingProfileVerificationBinding extends androidx.databinding.ViewDataBinding {
    public final co.seldarel.squadr.presentation.custom.button.SQDButton nextButton;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding registerFormOne;
    public final co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding registerFormTwo;
    public final android.widget.ImageView imageView;
    public final android.view.View accentView;
    public final android.widget.TextView titleText;
    public final co.seldarel.squadr.presentation.custom.SQRTopBar topBar;
    public final android.view.View footerView;
    /**
     * Null until a view model is set; the subclass reads it both when binding views and when
     * handling the next button's click.
     */
    protected co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel mViewModel;

    protected FragmentOnboardingProfileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , co.seldarel.squadr.presentation.custom.button.SQDButton nextButton
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
            , co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding registerFormOne
            , co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding registerFormTwo
            , android.widget.ImageView imageView
            , android.view.View accentView
            , android.widget.TextView titleText
            , co.seldarel.squadr.presentation.custom.SQRTopBar topBar
            , android.view.View footerView
    ) {
        // The local field count tells the base binding how many observed fields to track; the
        // subclass passes 2, one per nested form.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.constraintLayout = constraintLayout;
        this.registerFormOne = registerFormOne;
        this.registerFormTwo = registerFormTwo;
        this.imageView = imageView;
        this.accentView = accentView;
        this.titleText = titleText;
        this.topBar = topBar;
        this.footerView = footerView;
    }
}
