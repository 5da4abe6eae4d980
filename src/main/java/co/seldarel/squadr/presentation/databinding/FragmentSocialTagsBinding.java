/*
 * Holds the social tags screen's views, namely a loading animation, a progress bar, a list, an
 * empty-state text and a title, plus a protected SocialTagsStateViewModel slot. The constructor
 * stores each view argument in its matching final field and passes the local field count on to
 * ViewDataBinding.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags.SocialTagsStateViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentSocialTagsBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final LottieAnimationView loadingAnimation;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * This type declares no setter or bind method, so how the model gets set is left to a
     * subclass.
     */
    protected SocialTagsStateViewModel mStateViewModel;

    protected FragmentSocialTagsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LottieAnimationView loadingAnimation, ProgressBar progressBar,
        RecyclerView recyclerView, TextView emptyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }
}
