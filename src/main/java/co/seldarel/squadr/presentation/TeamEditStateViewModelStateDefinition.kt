package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [TeamEditStateViewModelState] object DI injection provider
 */
val TeamEditStateViewModelStateDefinition: Scope.(ParametersHolder) -> TeamEditStateViewModelState = { _ ->

    TeamEditStateViewModelState(
        resourcesManager = get<ResourcesManager>(),
        imageManager = get<ImageManager>(),
        teamUseCase = get<TeamUseCase>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
