/*
 * Declares the views and the single bindable variable of the item_ranking_global_medal_header
 * layout: an image view and a label view in public final fields, and a ranking state view model
 * that a subclass sets through the abstract setViewModel. The inflate overloads all reach
 * inflateInternal with R.layout.item_ranking_global_medal_header, and those without a component
 * first take DataBindingUtil.getDefaultComponent(). The bind overloads wrap a root that was
 * already inflated.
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
 * Binding for layout item_ranking_global_medal_header, with one variable, viewModel.
 */
public abstract class ItemRankingGlobalMedalHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView labelView;

    /**
     * Assigned by the subclass setter and returned by getViewModel; it may be null.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel mViewModel;

    /**
     * The base class receives the local field count; the two views are stored as passed and never
     * reassigned.
     */
    protected ItemRankingGlobalMedalHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.labelView = labelView;
    }

    public abstract void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel viewModel);

    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemRankingGlobalMedalHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGlobalMedalHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the freshly inflated layout; with attachToRoot true, the root is
        // also added to the given parent, as in LayoutInflater.
        return ViewDataBinding.<ItemRankingGlobalMedalHeaderBinding>inflateInternal(inflater, R.layout.item_ranking_global_medal_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRankingGlobalMedalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGlobalMedalHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is unattached and the caller adds it to a
        // container.
        return ViewDataBinding.<ItemRankingGlobalMedalHeaderBinding>inflateInternal(inflater, R.layout.item_ranking_global_medal_header, null, false, component);
    }

    @NonNull
    public static ItemRankingGlobalMedalHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGlobalMedalHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_ranking_global_medal_header layout.
        return (ItemRankingGlobalMedalHeaderBinding)bind(component, view, R.layout.item_ranking_global_medal_header);
    }
}
