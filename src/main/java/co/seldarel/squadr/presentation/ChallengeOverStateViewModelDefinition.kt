package co.seldarel.squadr.presentation

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.ChallengeUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [ChallengeOverStateViewModel] object DI injection provider
 */
val ChallengeOverStateViewModelDefinition: Scope.(ParametersHolder) -> ChallengeOverStateViewModel = { _ ->

    ChallengeOverStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        challengeUseCase = get<ChallengeUseCase>(),
        preferences = get<SQRPreferences>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
