/*
 * Declares the view fields and model slot of the social post details screen; a subclass fills them
 * through the protected constructor and supplies setModel. The static bind methods attach to an
 * already inflated view. The one-argument form passes DataBindingUtil's default component to the
 * two-argument form, which looks up the binding for fragment_social_post_details and casts it to
 * this type.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails.SocialPostDetailsStateViewModel;

public abstract class FragmentSocialPostDetailsBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final View divider;
    /**
     * A binding of an included layout rather than a plain view; the subclass forwards
     * invalidation, pending checks and the lifecycle owner to it.
     */
    public final ViewFormMultiLineBinding formLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final SQRTopBar topBar;
    /**
     * Written by setModel and read during binding and click handling; it may be null.
     */
    protected SocialPostDetailsStateViewModel mStateViewModel;

    protected FragmentSocialPostDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView, View divider,
        ViewFormMultiLineBinding formLayout, ProgressBar progressBar, RecyclerView recyclerView,
        TextView titleText, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; null is accepted.
     */
    public abstract void setModel(SocialPostDetailsStateViewModel model);

    public static FragmentSocialPostDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSocialPostDetailsBinding bind(View view,
        Object component) {
        // The view must have been inflated from R.layout.fragment_social_post_details, since the result is cast to this type.
        return (FragmentSocialPostDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_social_post_details);
    }
}
