package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

/**
 * Binding for layout R.layout.pager_item_ranking_saison_2. It exposes the single RecyclerView. The view model is held, but
 * nothing in the layout is bound from it.
 */
public abstract class PagerItemRankingSaison2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RankingStateViewModel mViewModel;

  protected PagerItemRankingSaison2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RankingStateViewModel viewModel);

  /**
   * Uses the default binding component. The view must be the root of an inflated R.layout.pager_item_ranking_saison_2
   * layout, or the cast fails.
   */
  public static PagerItemRankingSaison2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PagerItemRankingSaison2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (PagerItemRankingSaison2Binding)bind(component, view, R.layout.pager_item_ranking_saison_2);
  }
}
