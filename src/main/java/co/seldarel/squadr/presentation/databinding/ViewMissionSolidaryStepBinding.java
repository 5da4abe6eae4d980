/*
 * Declares the mission step row's view handles (a root ConstraintLayout, an icon, a circular
 * progress indicator and two text views) together with a resources-manager variable. The
 * constructor only stores the views it is given, and setResourcesManager is left for subclasses to
 * implement.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ViewMissionSolidaryStepBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final CircularProgressIndicator progressIndicator;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Holds the last provider passed to setResourcesManager in the implementing subclass; it is null
   * until one is set.
   */
  protected ResourcesManager mResourcesManager;

  protected ViewMissionSolidaryStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, CircularProgressIndicator progressIndicator,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.progressIndicator = progressIndicator;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setResourcesManager(ResourcesManager resourcesManager);
}
