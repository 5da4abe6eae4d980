/*
 * Declares the view fields of the global ranking page: two ranking lists, a rank-value text and a
 * name text, plus a bindable view model slot. The concrete binding maps the inflated views and
 * hands them to the constructor, which stores each once in a final, non-null field.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

public abstract class PagerItemRankingGlobalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstRankingList;

  @NonNull
  public final RecyclerView secondRankingList;

  @NonNull
  public final TextView rankValueText;

  @NonNull
  public final TextView nameText;

  /**
   * Written by the subclass's setViewModel, which then marks the binding dirty.
   */
  @Bindable
  protected RankingStateViewModel mViewModel;

  protected PagerItemRankingGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstRankingList, RecyclerView secondRankingList, TextView rankValueText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRankingList = firstRankingList;
    this.secondRankingList = secondRankingList;
    this.rankValueText = rankValueText;
    this.nameText = nameText;
  }
}
