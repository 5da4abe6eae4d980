/*
 * Declares the public face of the login screen binding. Final fields expose the layout's views,
 * including two nested form bindings, and protected fields hold the image URL, view model and top
 * bar visibility variables. The abstract setters leave storing values and rebinding to a subclass.
 * The static bind methods attach a binding to an already inflated view by resolving it against the
 * fragment_login layout.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.R;

public abstract class FragmentLoginBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final co.seldarel.squadr.presentation.custom.button.SQDButton actionButton;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * include and include2 share one form binding type, giving two independent instances of the
     * same nested layout.
     */
    @NonNull
    public final co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding include;
    @NonNull
    public final co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding include2;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeImage;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final android.view.View spacer;
    /**
     * Protected so subclass setters can write it; unlike mViewModel it has no getter here.
     */
    @Nullable
    protected java.lang.String mImageUrl;
    @NonNull
    public final co.seldarel.squadr.presentation.custom.UnderlinedTextView linkText;
    @NonNull
    public final android.widget.TextView registerText;
    @Nullable
    protected co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel mViewModel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final co.seldarel.squadr.presentation.custom.SQRTopBar topBar;
    /**
     * Boxed and nullable; the implementation unboxes null as false, which hides the top bar.
     */
    @Nullable
    protected java.lang.Boolean mTopBarVisible;

    /**
     * Only stores the views. localFieldCount goes to ViewDataBinding and sets how many observed
     * fields the subclass may use.
     */
    protected FragmentLoginBinding(@Nullable java.lang.Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull co.seldarel.squadr.presentation.custom.button.SQDButton actionButton
        , @NonNull android.widget.FrameLayout frameContainer
        , @NonNull co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding include
        , @NonNull co.seldarel.squadr.presentation.databinding.ViewFormRegisterBinding include2
        , @NonNull com.google.android.material.imageview.ShapeableImageView shapeImage
        , @NonNull androidx.core.widget.ContentLoadingProgressBar progressBar
        , @NonNull android.view.View spacer
        , @NonNull co.seldarel.squadr.presentation.custom.UnderlinedTextView linkText
        , @NonNull android.widget.TextView registerText
        , @NonNull android.widget.TextView titleText
        , @NonNull co.seldarel.squadr.presentation.custom.SQRTopBar topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.include = include;
        this.include2 = include2;
        this.shapeImage = shapeImage;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.linkText = linkText;
        this.registerText = registerText;
        this.titleText = titleText;
        this.topBar = topBar;
    }
    public abstract void setImageUrl(@Nullable java.lang.String imageUrl);
    public abstract void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel viewModel);
    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setTopBarVisible(@Nullable java.lang.Boolean topBarVisible);
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        // Uses the app-wide default component from DataBindingUtil, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Looks up the binding for fragment_login; the cast assumes the view was inflated from
        // that layout.
        return (FragmentLoginBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_login);
    }
    
}
