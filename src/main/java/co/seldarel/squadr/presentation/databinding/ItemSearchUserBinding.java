/*
 * Declares the item_search_user row's avatar, two text views and badge, and its two variables, a
 * user entity and a search view model. A subclass supplies the views and implements the setters.
 * The bind methods attach a binding to a view that is already inflated.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.user.UserSearchPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badge;

  /**
   * These fields keep the last values given to setEntity and setViewModel, and the subclass reads
   * them when binding.
   */
  protected UserSearchPresentationEntity mEntity;

  protected ISearchStateViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and the implementation in this
   * document passes 0.
   */
  protected ItemSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView nameText, TextView subtitleText, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.badge = badge;
  }

  /**
   * The implementation in this document binds null text and a null image URL when the entity is
   * null.
   */
  public abstract void setEntity(@Nullable UserSearchPresentationEntity entity);

  public abstract void setViewModel(@Nullable ISearchStateViewModel viewModel);

  public static ItemSearchUserBinding bind(@NonNull View view) {
    // Uses the library's default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.item_search_user, or the cast of the result fails.
   */
  public static ItemSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchUserBinding)bind(component, view, R.layout.item_search_user);
  }
}
