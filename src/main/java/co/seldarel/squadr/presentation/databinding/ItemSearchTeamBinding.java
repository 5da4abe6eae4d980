/*
 * Declares the item_search_team row's seven view references and its two bound variables, a team
 * entity and a search view model. A subclass passes the views to the constructor and implements
 * the setters, which store the variables and schedule a rebind. The static bind methods attach a
 * binding to a view that is already inflated, and the one-argument form uses the library's default
 * component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSearchTeamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * mEntity and mViewModel keep the last values given to the setters, and the subclass reads them
   * when it binds.
   */
  protected TeamSearchPresentationEntity mEntity;

  protected ISearchStateViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and the implementation in this
   * document passes 0.
   */
  protected ItemSearchTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer, LinearLayout detailsContainer, ShapeableImageView avatar,
      ImageView badge, TextView nameText, TextView subtitleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.detailsContainer = detailsContainer;
    this.avatar = avatar;
    this.badge = badge;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  /**
   * The implementation in this document turns a null entity into null text, a GONE badge and a
   * null image URL.
   */
  public abstract void setEntity(@Nullable TeamSearchPresentationEntity entity);

  public abstract void setViewModel(@Nullable ISearchStateViewModel viewModel);

  /**
   * Uses the default DataBindingComponent. The view must be the root of R.layout.item_search_team, or the cast
   * of the result fails.
   */
  public static ItemSearchTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from.
    return (ItemSearchTeamBinding)bind(component, view, R.layout.item_search_team);
  }
}
