/*
 * Base type of the not-started ranking-challenge pager page binding. It exposes an image, a
 * RecyclerView and four stat TextViews, and it stores a RankingStateViewModel whose resources
 * manager the subclass uses for styling. The static bind methods attach this binding to an already
 * inflated pager_item_ranking_challenge_not_started view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public abstract class PagerItemRankingChallengeNotStartedBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstStatView;
    @NonNull
    public final TextView fourthStatView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView secondStatView;
    @NonNull
    public final TextView thirdStatView;

    /**
     * The only variable in this layout; everything that is bound is read through its resources
     * manager.
     */
    protected RankingStateViewModel mViewModel;

    /**
     * The parameters arrive as image, list, then stats one to four, which differs from the field
     * order; each one is assigned to the field of the same name.
     */
    protected PagerItemRankingChallengeNotStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, RecyclerView recyclerView, TextView firstStatView, TextView secondStatView,
        TextView thirdStatView, TextView fourthStatView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstStatView = firstStatView;
        this.fourthStatView = fourthStatView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.secondStatView = secondStatView;
        this.thirdStatView = thirdStatView;
    }

    /**
     * Subclasses store the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable RankingStateViewModel viewModel);

    public static PagerItemRankingChallengeNotStartedBinding bind(@NonNull View view) {
        // Falls back to the process-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PagerItemRankingChallengeNotStartedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout id.
        return (PagerItemRankingChallengeNotStartedBinding)bind(component, view, R.layout.pager_item_ranking_challenge_not_started);
    }
}
