package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount.SettingsEditAccountStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsEditAccountStateViewModelFactory : Function2<Scope, ParametersHolder, SettingsEditAccountStateViewModel> {
    /**
     * All five arguments resolve through scope.get() by parameter type, so each needs its own Koin
     * definition or this call fails; params is ignored.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SettingsEditAccountStateViewModel =
        SettingsEditAccountStateViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
