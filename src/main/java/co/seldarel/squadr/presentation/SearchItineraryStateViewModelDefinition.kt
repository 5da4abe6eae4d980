/*
 * Koin definition function that creates a SearchItineraryStateViewModel from only a resources
 * manager and an analytics use case.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchItineraryStateViewModelDefinition : (Scope, ParametersHolder) -> SearchItineraryStateViewModel {
    /**
     * Both are resolved from the passed scope on each call, so a missing definition fails here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchItineraryStateViewModel =
            SearchItineraryStateViewModel(resourcesManager = scope.get(), analyticsUseCase = scope.get())
}
