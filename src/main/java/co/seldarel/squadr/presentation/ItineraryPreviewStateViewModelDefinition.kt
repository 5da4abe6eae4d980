/*
 * Koin definition function that builds an ItineraryPreviewStateViewModel, pulling its resources
 * manager, GPS manager and analytics use case from the calling scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ItineraryPreviewStateViewModelDefinition : (Scope, ParametersHolder) -> ItineraryPreviewStateViewModel {
    /**
     * The constructor runs on every invocation, so each call yields a new view model.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ItineraryPreviewStateViewModel =
            ItineraryPreviewStateViewModel(
                    resourcesManager = scope.get(),
                    gpsManager = scope.get(),
                    analyticsUseCase = scope.get()
            )
}
