/*
 * Declares the views of the toast_unlock_button layout, an icon and a label, plus a bindable
 * resources manager. A subclass supplies its setter, and it has a getter here. The inflate methods
 * create an instance with the default component or with a given one.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ToastUnlockButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected ResourcesManager mResourcesManager;

  protected ToastUnlockButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);

  /**
   * Returns the last value passed to setResourcesManager, or null before any call.
   */
  @Nullable
  public ResourcesManager getResourcesManager() {
    return mResourcesManager;
  }

  @NonNull
  public static ToastUnlockButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToastUnlockButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached to any view group.
    return (ToastUnlockButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toast_unlock_button, null, false, component);
  }
}
