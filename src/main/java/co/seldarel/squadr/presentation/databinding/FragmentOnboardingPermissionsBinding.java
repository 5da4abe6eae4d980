/*
 * Declares the public face of the onboarding permissions screen binding. Final fields expose the
 * layout's action button, dividers, two switches, text views and top bar. A protected field holds
 * the only variable, an OnBoardingPermissionsStateViewModel, and the abstract setter leaves
 * storing it and scheduling a rebind to a subclass. The static bind methods attach a binding to an
 * already inflated view by resolving it against the fragment_onboarding_permissions layout.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.R;

public abstract class FragmentOnboardingPermissionsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final co.seldarel.squadr.presentation.custom.button.SQDButton actionButton;
    @NonNull
    public final android.view.View firstDivider;
    @NonNull
    public final android.view.View secondDivider;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchFirst;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchSecond;
    @NonNull
    public final android.widget.TextView textPermissionDescription;
    @NonNull
    public final android.widget.TextView textPermissionTitle;
    @NonNull
    public final android.widget.TextView textSecondPermissionTitle;
    @NonNull
    public final android.widget.TextView titleText;
    @Nullable
    protected co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel mViewModel;
    @NonNull
    public final co.seldarel.squadr.presentation.custom.SQRTopBar topBar;

    /**
     * Parameter order differs from field order: titleText comes sixth, before the three permission
     * text views. A subclass must pass views in this parameter order.
     */
    protected FragmentOnboardingPermissionsBinding(@Nullable java.lang.Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull co.seldarel.squadr.presentation.custom.button.SQDButton actionButton
        , @NonNull android.view.View firstDivider
        , @NonNull android.view.View secondDivider
        , @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchFirst
        , @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchSecond
        , @NonNull android.widget.TextView titleText
        , @NonNull android.widget.TextView textPermissionDescription
        , @NonNull android.widget.TextView textPermissionTitle
        , @NonNull android.widget.TextView textSecondPermissionTitle
        , @NonNull co.seldarel.squadr.presentation.custom.SQRTopBar topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.titleText = titleText;
        this.textPermissionDescription = textPermissionDescription;
        this.textPermissionTitle = textPermissionTitle;
        this.textSecondPermissionTitle = textSecondPermissionTitle;
        this.topBar = topBar;
    }
    /**
     * Only the setter is abstract. getViewModel below reads mViewModel directly, so it returns
     * whatever the subclass setter last stored, or null before any call.
     */
    public abstract void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel viewModel);
    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentOnboardingPermissionsBinding bind(@NonNull android.view.View view) {
        // Uses the app-wide default component from DataBindingUtil, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboardingPermissionsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Looks up the binding for fragment_onboarding_permissions; the cast assumes the view was
        // inflated from that layout.
        return (FragmentOnboardingPermissionsBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_onboarding_permissions);
    }
    
}
