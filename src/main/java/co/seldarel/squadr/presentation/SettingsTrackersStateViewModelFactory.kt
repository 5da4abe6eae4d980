/*
 * Creates a SettingsTrackersStateViewModel from four scope.get() lookups, each typed by the
 * matching constructor parameter, without reading the ParametersHolder Koin passes in.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsTrackersStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsTrackersStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsTrackersStateViewModel =
        SettingsTrackersStateViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
