/*
 * Koin calls this to create a SettingsStateViewModel, filling its three constructor parameters
 * from scope lookups and leaving params untouched.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsStateViewModel =
        SettingsStateViewModel(scope.get(), scope.get(), scope.get())
}
