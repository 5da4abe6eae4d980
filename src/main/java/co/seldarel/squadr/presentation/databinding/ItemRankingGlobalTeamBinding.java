/*
 * Declares the views and bindable variable of item_ranking_global_team: an image, two labels and a
 * recycler view in public final fields, plus a ranking state view model. Getters return the stored
 * values, while setViewModel is abstract, leaving flag handling to a subclass. The inflate
 * variants end in inflateInternal with R.layout.item_ranking_global_team, and those without a
 * component use DataBindingUtil.getDefaultComponent(). The bind variants wrap an already inflated
 * root.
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
 * Binding for layout item_ranking_global_team, with one variable, viewModel.
 */
public abstract class ItemRankingGlobalTeamBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView firstLabel;

    @NonNull
    public final android.widget.TextView secondLabel;

    /**
     * Nothing in this class configures it; it is only handed in and exposed.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Held for subclasses and getViewModel, and null until a setter runs.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class, and each view is stored exactly as passed.
     */
    protected ItemRankingGlobalTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView firstLabel, android.widget.TextView secondLabel, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel viewModel);

    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemRankingGlobalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGlobalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_ranking_global_team and returns its binding; attachToRoot
        // has the same meaning as in LayoutInflater.
        return ViewDataBinding.<ItemRankingGlobalTeamBinding>inflateInternal(inflater, R.layout.item_ranking_global_team, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRankingGlobalTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGlobalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached.
        return ViewDataBinding.<ItemRankingGlobalTeamBinding>inflateInternal(inflater, R.layout.item_ranking_global_team, null, false, component);
    }

    @NonNull
    public static ItemRankingGlobalTeamBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankingGlobalTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_ranking_global_team layout for the cast to hold.
        return (ItemRankingGlobalTeamBinding)bind(component, view, R.layout.item_ranking_global_team);
    }
}
