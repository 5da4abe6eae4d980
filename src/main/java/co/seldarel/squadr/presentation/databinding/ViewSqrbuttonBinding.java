/*
 * Holds the button's start icon, end icon and title text, plus a resources-manager field for
 * subclasses; the constructor only stores the three views.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ViewSqrbuttonBinding extends ViewDataBinding {
  public final ImageView startIcon;

  public final ImageView endIcon;

  public final TextView titleText;

  /**
   * Written by the subclass's setResourcesManager; no getter or abstract setter is declared here.
   */
  protected ResourcesManager mResourcesManager;

  protected ViewSqrbuttonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startIcon, ImageView endIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
  }
}
