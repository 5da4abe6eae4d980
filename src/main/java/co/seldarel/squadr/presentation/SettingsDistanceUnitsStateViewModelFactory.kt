package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits.SettingsDistanceUnitsStateViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsDistanceUnitsStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsDistanceUnitsStateViewModel> {
    /**
     * The first argument uses scope.androidContext() rather than get(), so it must stay aligned with that
     * constructor parameter.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsDistanceUnitsStateViewModel =
        SettingsDistanceUnitsStateViewModel(scope.androidContext(), scope.get(), scope.get(), scope.get())
}
