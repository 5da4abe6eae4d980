/*
 * Koin definition function that builds a SearchOnBoardingStateViewModel from a resources manager,
 * team use case and preferences, all resolved by type from the calling scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.search.onboarding.SearchOnBoardingStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchOnBoardingStateViewModelDefinition : (Scope, ParametersHolder) -> SearchOnBoardingStateViewModel {
    /**
     * No analytics use case is injected here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchOnBoardingStateViewModel =
            SearchOnBoardingStateViewModel(
                    resourcesManager = scope.get(),
                    teamUseCase = scope.get(),
                    preferences = scope.get()
            )
}
