/*
 * Exposes the views of the default activity item layout as public final fields, including two
 * ViewHomeActivityTimerBinding instances for the included timer layouts. It also holds a bindable
 * ResourcesManager that subclasses store through setResourcesManager. The protected constructor
 * takes the views in an order that differs from the field order and stores each argument in the
 * field of the same name. The static bind methods attach the binding to a view already inflated
 * from R.layout.item_home_activity_default.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ItemHomeActivityDefaultBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Nested binding of an included timer layout, so the timer's views and variables are reached
   * through it rather than through fields of this class.
   */
  @NonNull
  public final ViewHomeActivityTimerBinding timerFirst;

  @NonNull
  public final ViewHomeActivityTimerBinding timerSecond;

  /**
   * Colours and font ids for every styled view in the item are read from this object.
   */
  @Bindable
  protected ResourcesManager mResourcesManager;

  protected ItemHomeActivityDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SQDButton actionButton, LinearLayout container,
      ConstraintLayout rootLayout, View divider, ExpandableLayout expandableLayout,
      ImageView iconStart, ImageView iconEnd, ImageView iconMore, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, TextView detailText, TextView timeText,
      TextView statusText, ViewHomeActivityTimerBinding timerFirst,
      ViewHomeActivityTimerBinding timerSecond) {
    // _localFieldCount tells the base class how many observed local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.iconEnd = iconEnd;
    this.iconMore = iconMore;
    this.iconStart = iconStart;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.timerFirst = timerFirst;
    this.timerSecond = timerSecond;
  }

  public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);

  public static ItemHomeActivityDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeActivityDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the base bind creates, and the result is cast to
    // this type.
    return (ItemHomeActivityDefaultBinding)bind(component, view, R.layout.item_home_activity_default);
  }
}
