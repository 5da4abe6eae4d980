/*
 * Declares the item_social_post row's thirteen view references and its two variables, a
 * SocialPostDetailsPresentationEntity and a ResourcesManager. Here the styling source is a
 * ResourcesManager passed in directly rather than one read from a view model. A subclass supplies
 * the views through the constructor and implements both setters. The bind methods attach a binding
 * to a view that is already inflated.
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
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSocialPostBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView banner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView caption;

  /**
   * These fields keep the last values given to setEntity and setResourcesManager, and an
   * implementing class reads them when binding.
   */
  protected SocialPostDetailsPresentationEntity mEntity;

  protected ResourcesManager mResourcesManager;

  /**
   * Many parameters share a type, such as seven TextViews and two ShapeableImageViews, so the
   * compiler cannot catch views passed in the wrong order; the order must match the field list.
   */
  protected ItemSocialPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip, LinearLayout container, ImageView thumbnail, ImageView icon,
      ShapeableImageView avatar, ShapeableImageView banner, TextView titleText, TextView authorText,
      TextView dateText, TextView likeCountText, TextView commentCountText, TextView shareCountText,
      TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
    this.container = container;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.avatar = avatar;
    this.banner = banner;
    this.titleText = titleText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.caption = caption;
  }

  /**
   * Accepts null.
   */
  public abstract void setEntity(@Nullable SocialPostDetailsPresentationEntity entity);

  /**
   * Accepts null, so implementing classes must handle a missing manager.
   */
  public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);

  public static ItemSocialPostBinding bind(@NonNull View view) {
    // Uses the library's default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.item_social_post, or the cast of the result fails.
   */
  public static ItemSocialPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSocialPostBinding)bind(component, view, R.layout.item_social_post);
  }
}
