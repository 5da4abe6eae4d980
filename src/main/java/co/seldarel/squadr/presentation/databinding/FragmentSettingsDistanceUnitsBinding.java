/*
 * Holds the distance-units screen's views and its SettingsDistanceUnitsStateViewModel, and offers
 * static bind methods that return the binding for a view already inflated from
 * fragment_settings_distance_units.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits.SettingsDistanceUnitsStateViewModel;

public abstract class FragmentSettingsDistanceUnitsBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel.
     */
    protected SettingsDistanceUnitsStateViewModel mViewModel;

    public final RadioGroup unitsGroup;
    public final ScrollView scrollView;
    public final SQRTopBar topBar;

    protected FragmentSettingsDistanceUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup unitsGroup, ScrollView scrollView, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unitsGroup = unitsGroup;
        this.scrollView = scrollView;
        this.topBar = topBar;
    }
    /**
     * A subclass stores the view model and schedules a rebind.
     */
    public abstract void setViewModel(SettingsDistanceUnitsStateViewModel viewModel);
    /**
     * Uses the app-wide default binding component, which may be null if none was set.
     */
    public static FragmentSettingsDistanceUnitsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsDistanceUnitsBinding bind(View view, Object component) {
        // Looks up the binding for this layout id. The cast relies on the view having been
        // inflated from fragment_settings_distance_units.
        return (FragmentSettingsDistanceUnitsBinding)bind(component, view, R.layout.fragment_settings_distance_units);
    }
}
