package co.seldarel.squadr.presentation

import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [QuizStateViewModel] object DI injection provider
 */
val QuizStateViewModelDefinition: Scope.(ParametersHolder) -> QuizStateViewModel = { _ ->

    QuizStateViewModel(
        resourcesManager = get<ResourcesManager>(),
        activityUseCase = get<ActivityUseCase>(),
        analyticsUseCase = get<AnalyticsUseCase>()
    )
}
