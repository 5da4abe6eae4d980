package co.seldarel.squadr.presentation

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [TeamPointsDetailsStateViewModel] object DI injection provider
 */
val TeamPointsDetailsStateViewModelDefinition: Scope.(ParametersHolder) -> TeamPointsDetailsStateViewModel = { _ ->

    TeamPointsDetailsStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        teamUseCase = get<TeamUseCase>(),
        preferences = get<SQRPreferences>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
