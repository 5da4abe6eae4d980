/*
 * Declares the forgot-password layout's views, an included form binding and a
 * ForgotPasswordViewModel holder, which a subclass fills through the protected constructor.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    public final SQDButton submitButton;

    /**
     * Unlike the other fields, this is the binding of an included layout, not a view, so the
     * form's own views are reached through it.
     */
    public final ViewFormRegisterBinding formBinding;

    public final View separator;

    public final TextView messageText;

    public final SQRTopBar topBar;

    protected ForgotPasswordViewModel mStateViewModel;

    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SQDButton submitButton, ViewFormRegisterBinding formBinding, View separator, TextView messageText,
        SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.formBinding = formBinding;
        this.separator = separator;
        this.messageText = messageText;
        this.topBar = topBar;
    }
}
