package co.seldarel.squadr.presentation

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [TeamStateViewModel] object DI injection provider
 */
val TeamStateViewModelDefinition: Scope.(ParametersHolder) -> TeamStateViewModel = { _ ->

    TeamStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        teamUseCase = get<TeamUseCase>(),
        userUseCase = get<UserUseCase>(),
        preferences = get<SQRPreferences>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
