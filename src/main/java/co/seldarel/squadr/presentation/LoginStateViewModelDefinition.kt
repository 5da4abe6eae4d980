/*
 * Koin definition function that creates a LoginStateViewModel with a resources manager, auth use
 * case and analytics use case taken from the scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.auth.login.LoginStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginStateViewModelDefinition : (Scope, ParametersHolder) -> LoginStateViewModel {
    /**
     * Builds a new instance per invocation.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginStateViewModel =
            LoginStateViewModel(
                    resourcesManager = scope.get(),
                    authUseCase = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
