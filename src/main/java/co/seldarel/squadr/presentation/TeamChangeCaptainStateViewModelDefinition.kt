package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [TeamChangeCaptainStateViewModel] object DI injection provider
 */
val TeamChangeCaptainStateViewModelDefinition: Scope.(ParametersHolder) -> TeamChangeCaptainStateViewModel = { _ ->

    TeamChangeCaptainStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        teamUseCase = get<TeamUseCase>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
