/*
 * Constructs a SettingsDeleteAccountStateViewModel on each Koin invocation from three scope
 * lookups, one per constructor parameter in declaration order, and ignores any parameters supplied
 * at injection.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsDeleteAccountStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsDeleteAccountStateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsDeleteAccountStateViewModel =
        SettingsDeleteAccountStateViewModel(scope.get(), scope.get(), scope.get())
}
