/*
 * Exposes the views of fragment_settings_trackers, including the binding of an included
 * item_settings_tracker layout, and holds the SettingsTrackersStateViewModel that styles them. The
 * bind methods attach to an already inflated view, and FragmentSettingsTrackersBindingImpl
 * supplies the setter and the writes into the views.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersStateViewModel;

public abstract class FragmentSettingsTrackersBinding extends ViewDataBinding {
  /**
   * Binding of the included tracker item layout; its pending bindings run as part of this
   * binding's pass.
   */
  @NonNull
  public final ItemSettingsTrackerBinding itemTrackerBinding;

  @NonNull
  public final RecyclerView trackersList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final SQRTopBar topBar;

  @Bindable
  protected SettingsTrackersStateViewModel stateViewModel;

  /**
   * _localFieldCount counts observed fields; the subclass passes 1 so the included item binding
   * can be watched.
   */
  protected FragmentSettingsTrackersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSettingsTrackerBinding itemTrackerBinding,
      RecyclerView trackersList, TextView titleText, TextView subtitleText, TextView summaryText,
      SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTrackerBinding = itemTrackerBinding;
    this.trackersList = trackersList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.topBar = topBar;
  }

  public abstract void setStateViewModel(@Nullable SettingsTrackersStateViewModel stateViewModel);

  @NonNull
  public static FragmentSettingsTrackersBinding bind(@NonNull View view) {
    // Falls back to the library-wide default data binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsTrackersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created, so the view must be inflated from
    // fragment_settings_trackers.
    return (FragmentSettingsTrackersBinding)bind(component, view, R.layout.fragment_settings_trackers);
  }
}
