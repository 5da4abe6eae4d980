/*
 * Declares the abstract binding for a screen with a button and an image, exposing both views as
 * final fields and holding a bindable ResourcesManager whose colour and font the implementation
 * applies to the button.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ActivityImageFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button fullScreenButton;

  @NonNull
  public final ImageView fullScreenImage;

  @Bindable
  protected ResourcesManager mResources;

  protected ActivityImageFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fullScreenButton, ImageView fullScreenImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenButton = fullScreenButton;
    this.fullScreenImage = fullScreenImage;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setResources(@Nullable ResourcesManager resources);
}
