/*
 * Declares the views of a toast, an icon and two text views, as final fields, plus a bindable
 * resources manager whose setter a subclass supplies.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ToastBoostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected ResourcesManager mResourcesManager;

  /**
   * The views are passed in by a subclass after it has mapped the layout, and they are assigned
   * only here.
   */
  protected ToastBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);
}
