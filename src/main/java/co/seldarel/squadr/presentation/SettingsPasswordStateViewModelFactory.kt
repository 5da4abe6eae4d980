/*
 * Acts as the Koin definition for SettingsPasswordStateViewModel: three scope.get() lookups fill
 * the constructor in order, and runtime params are never passed through.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.password.SettingsPasswordStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsPasswordStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsPasswordStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsPasswordStateViewModel =
        SettingsPasswordStateViewModel(scope.get(), scope.get(), scope.get())
}
