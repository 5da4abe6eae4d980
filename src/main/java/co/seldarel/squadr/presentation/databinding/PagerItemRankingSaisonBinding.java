/*
 * Declares the season ranking page's views: an avatar image, the ranking list, and rank, name and
 * points texts, along with a bindable view model slot. The implementing binding casts the mapped
 * views and passes them in, and the constructor stores each in a final field.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PagerItemRankingSaisonBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  /**
   * Set by the subclass's setViewModel, which also flags the binding for a rebind.
   */
  @Bindable
  protected RankingStateViewModel mViewModel;

  protected PagerItemRankingSaisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, RecyclerView rankingList, TextView rankText,
      TextView nameText, TextView pointsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.rankingList = rankingList;
    this.rankText = rankText;
    this.nameText = nameText;
    this.pointsText = pointsText;
  }
}
