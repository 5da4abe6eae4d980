/*
 * Koin definition function that constructs a LaunchViewModel from three dependencies found in the
 * given scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LaunchViewModelDefinition : (Scope, ParametersHolder) -> LaunchViewModel {
    /**
     * If any of the three types has no definition, the matching get() throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LaunchViewModel =
            LaunchViewModel(
                    resourcesManager = scope.get(),
                    launchUseCase = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
