package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [TeamKickoutStateViewModel] object DI injection provider
 */
val TeamKickoutStateViewModelDefinition: Scope.(ParametersHolder) -> TeamKickoutStateViewModel = { _ ->

    TeamKickoutStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        teamUseCase = get<TeamUseCase>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
