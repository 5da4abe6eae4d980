/*
 * Declares the item_settings_tracker row's icon, switch and label, and its two variables, a
 * tracker entity and the settings trackers view model. A subclass supplies the views and
 * implements the setters. The bind methods attach a binding to a view that is already inflated.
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
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersStateViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemSettingsTrackerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final TextView label;

  /**
   * These fields keep the last values given to the setters, and the subclass reads them during
   * binding.
   */
  protected TrackerPresentationEntity mEntity;

  protected SettingsTrackersStateViewModel mViewModel;

  /**
   * _localFieldCount is forwarded unchanged, and the implementation in this document passes 0.
   */
  protected ItemSettingsTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SwitchMaterial toggle, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toggle = toggle;
    this.label = label;
  }

  /**
   * The implementation in this document shows null label text when the entity is null.
   */
  public abstract void setEntity(@Nullable TrackerPresentationEntity entity);

  public abstract void setViewModel(@Nullable SettingsTrackersStateViewModel viewModel);

  public static ItemSettingsTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.item_settings_tracker, or the cast of the result fails.
   */
  public static ItemSettingsTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingsTrackerBinding)bind(component, view, R.layout.item_settings_tracker);
  }
}
