/*
 * Abstract binding for the item_ranking_group layout. It holds the three label TextViews found in
 * that layout and a RankingStateViewModel variable, whose setter a subclass supplies. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.item_ranking_group, and
 * that layout id decides which concrete binding is created. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;

/**
 * Binding for layout item_ranking_group, with one variable, viewModel.
 */
public abstract class ItemRankingGroupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstLabel;

    @NonNull
    public final android.widget.TextView secondLabel;

    @NonNull
    public final android.widget.TextView thirdLabel;

    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel mViewModel;

    /**
     * Subclasses pass labels they have already located. _localFieldCount is the number of
     * observable fields the binding will track.
     */
    protected ItemRankingGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstLabel, android.widget.TextView secondLabel, android.widget.TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel viewModel);

    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel getViewModel() {
        // Returns null until setViewModel has stored a value in mViewModel.
        return mViewModel;
    }

    @NonNull
    public static ItemRankingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When root is non-null,
        // it also supplies the layout params for the item's top view.
        return ViewDataBinding.<ItemRankingGroupBinding>inflateInternal(inflater, R.layout.item_ranking_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRankingGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the top view gets no layout params from a parent until it is
        // added to one.
        return ViewDataBinding.<ItemRankingGroupBinding>inflateInternal(inflater, R.layout.item_ranking_group, null, false, component);
    }

    @NonNull
    public static ItemRankingGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_ranking_group. The cast narrows the returned
        // ViewDataBinding to this type.
        return (ItemRankingGroupBinding)bind(component, view, R.layout.item_ranking_group);
    }
}
