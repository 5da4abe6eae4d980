/*
 * Koin definition function that builds a SearchStateViewModel from five dependencies (resources
 * manager, team and user use cases, preferences and analytics use case), resolved by type from the
 * scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.search.SearchStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchStateViewModelDefinition : (Scope, ParametersHolder) -> SearchStateViewModel {
    /**
     * Each call constructs a new view model.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchStateViewModel =
            SearchStateViewModel(
                    resourcesManager = scope.get(),
                    teamUseCase = scope.get(),
                    userUseCase = scope.get(),
                    preferences = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
