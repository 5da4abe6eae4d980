/*
 * Declares the binding for the global ranking header, which holds a RecyclerView and title and
 * subtitle text views. A RankingStateViewModel and a header entity are its variables, and the
 * implementation provides their setters. Unlike the other item bindings here, it also exposes
 * getters that return whatever the protected fields currently hold. bind attaches the binding to
 * an already inflated item_ranking_global_default_header view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.ranking.RankingGlobalDefaultHeaderPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public abstract class ItemRankingGlobalDefaultHeaderBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Written by the implementation's setters; the getters below return them unchanged.
     */
    protected RankingStateViewModel mViewModel;
    protected RankingGlobalDefaultHeaderPresentationEntity mEntity;
    protected ItemRankingGlobalDefaultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(RankingStateViewModel ViewModel);
    public abstract void setEntity(RankingGlobalDefaultHeaderPresentationEntity Entity);
    /**
     * Returns the stored field directly, so the result is whatever was last assigned, possibly
     * null.
     */
    public RankingStateViewModel getViewModel() {
        return mViewModel;
    }
    public RankingGlobalDefaultHeaderPresentationEntity getEntity() {
        return mEntity;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static ItemRankingGlobalDefaultHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated item_ranking_global_default_header layout; the result is cast to this type.
     */
    public static ItemRankingGlobalDefaultHeaderBinding bind(View view, Object component) {
        return (ItemRankingGlobalDefaultHeaderBinding)ViewDataBinding.bind(component, view, R.layout.item_ranking_global_default_header);
    }
}
