/*
 * Koin definition function that builds a SportGpsEndStateViewModel from a resources manager,
 * activity use case, preferences and analytics use case pulled from the calling scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end.SportGpsEndStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportGpsEndStateViewModelDefinition : (Scope, ParametersHolder) -> SportGpsEndStateViewModel {
    /**
     * A missing binding for any of these makes its get() throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SportGpsEndStateViewModel =
            SportGpsEndStateViewModel(
                    resourcesManager = scope.get(),
                    activityUseCase = scope.get(),
                    preferences = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
